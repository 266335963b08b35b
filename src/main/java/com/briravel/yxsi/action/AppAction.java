/*
 * Creates the app-level actions: the home index, fetched from the network or from a local DB
 * cache, and the startup version check. Each public method sends a START action for its type and
 * later a NEXT action on the main thread. The NEXT action's error flag and payload carry either
 * the result or a display message. Network work runs on the io scheduler. For the form-posting
 * requests, a JSON object is serialized into one form field and sent through doRequestByKV from
 * the base class, which parses the reply into a typed list.
 */
package com.briravel.yxsi.action;

import android.content.Context;
import android.os.Build;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melvetix.db.DBManager;
import com.melvetix.network.SimpleSubscriber;
import com.melvetix.redux.Action;
import com.melvetix.util.PkgUtil;
import com.melvetix.util.StringUtil;
import com.briravel.yxsi.BuildConfig;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.model.AppUpgradeInfo;
import com.briravel.yxsi.service.ApiException;
import com.briravel.yxsi.service.ApiSubscriber;
import com.briravel.yxsi.service.Service;
import com.briravel.yxsi.util.MyPreference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AppAction extends CommonActionCreater {


    /**
     * Sends START itself, then calls request, which sends the NEXT action with the raw response
     * string as an unparsed payload.
     */
    public void fetchIndex() {
        dispatch(new Action(ActionType.FETCH_APP_INDEX, Action.START));
        request(ActionType.FETCH_APP_INDEX);
    }

    /**
     * Unlike fetchIndex, this posts through doRequestByKV, which sends START on its own and parses
     * a 200 response into a List<JsonObject> payload; any other result code becomes an error
     * payload holding the server message.
     */
    public void fetchIndex2() {
        JSONObject data = new JSONObject();
        Map<String, String> params = new HashMap<>();
        try {
            data.put("appType", BuildConfig.APPTYPE);
            data.put("district", "4413");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON object travels as the string value of a single form field named data.
        params.put("data", data.toString());

        doRequestByKV("app/index?version=v1&appid=111111", params, new TypeToken<List<JsonObject>>(){}.getType(), ActionType.FETCH_APP_INDEX);
    }

    /**
     * Emits one NEXT action with the cached ad and news strings as the sliders and articles hash
     * params; no error action is dispatched from this method.
     */
    public void loadIndexCache(final Context context) {
        dispatch(new Action(ActionType.LOAD_INDEX_CACHE, Action.START));

        // observeOn comes after flatMap, so the database reads below run on the io thread.
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<String[]>>() {
                    @Override
                    public Observable<String[]> call(String s) {
                        DBManager dbManager = new DBManager(context);
                        String strAd = dbManager.getIndexAd();
                        String strNews = dbManager.getIndexNews();
                        // A fresh DBManager is opened for each call and closed once both reads
                        // finish.
                        dbManager.closeDB();
                        return Observable.just(new String[]{strAd, strNews});
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String[]>() {
            @Override
            public void onNext(String[] strings) {
                String strAd = strings[0];
                String strNews = strings[1];

                Action action = new Action(ActionType.LOAD_INDEX_CACHE, Action.NEXT);
                action.setError(false).appendHashParam("sliders", strAd).appendHashParam("articles", strNews);
                dispatch(action);
            }
        });


    }

    public void verfCd() {
    }


    /**
     * START is sent by the caller and NEXT here, both with the same type. An ApiException becomes
     * an error action carrying its display message, and a success carries the raw string. Unlike
     * doRequest in the base class, no delay is added.
     */
    private void request(final int action_type) {
        Service.appIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onError(ApiException ex) {
                        Action action = new Action(action_type, Action.NEXT);
                        action.setError(true).setPayload(ex.getDisplayMessage());
                        dispatch(action);
                    }

                    @Override
                    public void onNext(String result) {
                            Action action = new Action(action_type, Action.NEXT);
                            action.setError(false).setPayload(result);
                            dispatch(action);
                    }
                });
    }


    /**
     * Collects device and session details, stamps the local time as yyyy-MM-dd HH:mm:ss and posts
     * them to app/startup. The CHECK_VERSION NEXT payload is a List<AppUpgradeInfo> on result code
     * 200; otherwise it is the server message with the error flag set.
     */
    public void checkVersion(final Context context) {

        String token = MyPreference.getInstance().getToken();
        JSONObject data = new JSONObject();
        String deviceId = MyPreference.getInstance().getRegistrationID();
        String deviceType = "Android";
        String osVersion = android.os.Build.VERSION.RELEASE;
        String appVersion = PkgUtil.getAppVersion(context);

        Map<String, String> params = new HashMap<>();
        try {
            String time = StringUtil.dateToStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            data.put("deviceId", deviceId);
            data.put("deviceType", deviceType);
            data.put("osVersion", osVersion);
            data.put("appVersion", appVersion);
            data.put("deviceTime", time);
            data.put("token", token);
            data.put("appType", BuildConfig.APPTYPE);
            data.put("district", "4413");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("data", data.toString());

        doRequestByKV("app/startup?version=1.0.0", params, new TypeToken<List<AppUpgradeInfo>>(){}.getType(), ActionType.CHECK_VERSION);
    }
}
