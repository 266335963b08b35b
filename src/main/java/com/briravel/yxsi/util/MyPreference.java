/*
 * Keeps login details, the push registration id, selected and bound social security ids, and the
 * default card in one private SharedPreferences file. init must run once, typically in the
 * Application, before getInstance is used, or getInstance throws. Each setter writes through one
 * shared Editor and commits at once, and objects are stored as Gson JSON strings.
 */
package com.briravel.yxsi.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briravel.yxsi.model.BindSbid;
import com.briravel.yxsi.model.UserInfo;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 本地数据的存储
 */
public class MyPreference {
    private static final String tag = MyPreference.class.getName();
    private SharedPreferences sp;
    /**
     * One Editor is reused for every write; commit writes synchronously before the setter returns.
     */
    private SharedPreferences.Editor editor;

    private static MyPreference instance;

    private MyPreference(Context context) {
        sp = context.getSharedPreferences("my_preference",
                Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * A second call keeps the first instance and only logs a warning, so a later Context is
     * ignored.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new MyPreference(context);
        } else {
            Log.w(tag, "MyPreference has inited already");
        }
    }

    public static MyPreference getInstance() {
        if (instance == null) {
            throw new RuntimeException("must init MyPreference in your Applicaion");
        }
        return instance;
    }

    public void clear() {
        // The registration id is read before clearing and written back afterwards, so clear()
        // wipes everything else but keeps it.
        String id = getRegistrationID();//save registration id
        editor.clear().commit();
        setRegistrationID(id);
    }

    public String getDeviceId(Context context) {
        TelephonyManager TelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return TelephonyMgr.getDeviceId();
    }

    /**
     * All three of password, username and token must be non-empty; clear() empties them, which
     * makes this false.
     */
    public boolean isLogin(){
        return !TextUtils.isEmpty(getPw()) && !TextUtils.isEmpty(getUn()) &&
                !TextUtils.isEmpty(getToken());
    }

    public void setUn(String un) {
        editor.putString("username", un);
        editor.commit();
    }

    public String getUn() {
        return sp.getString("username", "");
    }

    public void setPw(String pw) {
        editor.putString("password", pw);
        editor.commit();
    }

    public String getPw() {
        return sp.getString("password", "");
    }

    public void setUserJson(String userJson) {
        editor.putString("userjson", userJson);
        editor.commit();
    }

    public String getUserJson() {
        return sp.getString("userjson", "");
    }

    public UserInfo getUserInfo(){
        Gson gson = new Gson();
        // Parses whatever JSON setUserJson stored into a new UserInfo on each call.
        return gson.fromJson(getUserJson(), UserInfo.class);
    }
    /**
     * Overload that serialises the object with Gson and stores it through the String version,
     * under the same key.
     */
    public void setUserJson(UserInfo userInfo) {
        Gson gson=new Gson();
        String json = gson.toJson(userInfo);
        setUserJson(json);
    }
    public void setToken(String token) {
        editor.putString("token", token);
        editor.commit();
    }

    public String getToken() {
        return sp.getString("token", "");
    }

    public void setRegistrationID(String id) {
        editor.putString("registration_id", id);
        editor.commit();
    }

    public String getRegistrationID() {
        return sp.getString("registration_id", "");
    }

    public String getSelBindSbid() {
        return sp.getString("bind_sbid_sel", "");
    }

    public void setSelBindSbid(String sbid) {
        editor.putString("bind_sbid_sel", sbid);
        editor.commit();
    }

    public List<BindSbid> getBindSbids() {
        // Defaults to an empty JSON array, so with nothing stored the result is an empty list.
        String json = sp.getString("bind_sbids", "[]");
        Type listType = new TypeToken<List<BindSbid>>(){}.getType();
        return new Gson().fromJson(json, listType);
    }

    public void setBindSbids(List<BindSbid> sbids) {
        // Replaces the whole stored list with this one; there is no per-item update.
        String json = new Gson().toJson(sbids);
        editor.putString("bind_sbids", json);
        editor.commit();
    }

    /**
     * @return default pay card, 0 if none is stored
     */
    public int getDefaultPayCard() {
        return sp.getInt("default_pay_card", 0);
    }

    public void setDefaultPayCard(int id) {
        editor.putInt("default_pay_card", id);
        editor.commit();
    }
}
