/*
 * Builds the JSON body for a profile update request. It reads the stored user JSON into a
 * UserInfo, copies the saved token and all twelve profile fields into a map, and overwrites only
 * the field named by the tag with the new value. Before the map is serialized with Gson, an empty
 * or "0" birthday is replaced by a formatted date. The result therefore always carries the full
 * profile, not just the edited field.
 */
package com.briravel.yxsi.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.briravel.yxsi.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UpdateUserInfoHelper {
	private static final String TAG_NICKNAME = "nickname";
	private static final String TAG_SIGNATURE = "signature";
	private static final String TAG_DESCRIPTION = "description";
	private static final String TAG_NAME = "name";
	private static final String TAG_SEX = "sex";
	private static final String TAG_BIRTHDAY = "birthday";
	private static final String TAG_EMAIL = "email";
	private static final String TAG_QQ = "qq";
	private static final String TAG_WEIXIN = "weixin";
	private static final String TAG_WEIBO = "weibo";
	private static final String TAG_ADDRESS = "address";
	private static final String TAG_PHONE = "phone";

	/**
	 * The tag must equal one of the TAG_ constants to change anything. Any other tag sends the
	 * stored values unchanged, and a null tag throws NullPointerException from the String switch.
	 */
	public static String genUpdateParams(String tag, String value) {
		// Every field starts from the saved profile, so unchanged values are sent again alongside
		// the edited one.
		UserInfo userInfo = new Gson().fromJson(MyPreference.getInstance().getUserJson(), UserInfo.class);
		Map<String, String> params = new HashMap<>();
		params.put("token", MyPreference.getInstance().getToken());
		params.put(TAG_NICKNAME, userInfo.getNickname());
		params.put(TAG_SIGNATURE, userInfo.getSignature());
		params.put(TAG_DESCRIPTION, userInfo.getDescription());
		params.put(TAG_NAME, userInfo.getName());
		params.put(TAG_SEX, userInfo.getSex());
		params.put(TAG_BIRTHDAY, userInfo.getBirthday());
		params.put(TAG_EMAIL, userInfo.getEmail());
		params.put(TAG_QQ, userInfo.getQq());
		params.put(TAG_WEIXIN, userInfo.getWeixin());
		params.put(TAG_WEIBO, userInfo.getWeibo());
		params.put(TAG_ADDRESS, userInfo.getAddress());
		params.put(TAG_PHONE, userInfo.getPhone());
		// Only the one matching entry is overwritten. The value is stored as given, including null
		// or empty.
		switch (tag) {
			case TAG_NICKNAME:
				params.put(TAG_NICKNAME, value);
				break;
			case TAG_SIGNATURE:
				params.put(TAG_SIGNATURE, value);
				break;
			case TAG_DESCRIPTION:
				params.put(TAG_DESCRIPTION, value);
				break;
			case TAG_NAME:
				params.put(TAG_NAME, value);
				break;
			case TAG_SEX:
				params.put(TAG_SEX, value);
				break;
			case TAG_BIRTHDAY:
				params.put(TAG_BIRTHDAY, value);
				break;
			case TAG_EMAIL:
				params.put(TAG_EMAIL, value);
				break;
			case TAG_QQ:
				params.put(TAG_QQ, value);
				break;
			case TAG_WEIXIN:
				params.put(TAG_WEIXIN, value);
				break;
			case TAG_WEIBO:
				params.put(TAG_WEIBO, value);
				break;
			case TAG_ADDRESS:
				params.put(TAG_ADDRESS, value);
				break;
			case TAG_PHONE:
				params.put(TAG_PHONE, value);
				break;
		}

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		// An empty or "0" birthday becomes the epoch Date(0) formatted as yyyy-MM-dd in the
		// device's default time zone. For example, UTC and zones east of it give "1970-01-01",
		// while zones west of UTC give "1969-12-31".
		if (TextUtils.isEmpty(params.get(TAG_BIRTHDAY)) || params.get(TAG_BIRTHDAY).equals("0")) {
			String bd = df.format(new Date(0));
			params.put(TAG_BIRTHDAY, bd);
		} else {
			// Any other birthday text passes through as is and is not parsed or checked against
			// the pattern.
			params.put(TAG_BIRTHDAY, params.get(TAG_BIRTHDAY));
		}
		return new Gson().toJson(params);
	}
}
