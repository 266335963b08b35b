/*
 * Shows the logged-in user's name by chaining two requests. The first lists the user's cards using
 * the token and passes the first card's sfzh on. The second sends that value as sbid and returns
 * an info object, from which only the yhxm field becomes a row. Failures in either step arrive as
 * ApiException in the subscriber's onError and are shown as a toast. The token is read once in
 * onCreate.
 */
package com.briravel.yxsi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvetix.ui.ScrollListView;
import com.melvetix.util.LogUtil;
import com.melvetix.util.StringUtil;
import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.adapter.BasicInfoAdapter;
import com.briravel.yxsi.common.BaseFragment;
import com.briravel.yxsi.constant.ApiContant;
import com.briravel.yxsi.model.BasicInfoEntry;
import com.briravel.yxsi.model.SbCard;
import com.briravel.yxsi.service.ApiException;
import com.briravel.yxsi.service.ApiSubscriber;
import com.briravel.yxsi.service.NetworkHelper;
import com.briravel.yxsi.service.ProcessException;
import com.briravel.yxsi.service.Service;
import com.briravel.yxsi.util.MyPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SbcxInfoFragment extends BaseFragment {

    private ScrollListView lv;
    private BasicInfoAdapter adapter;
    private ArrayList<BasicInfoEntry> datas = new ArrayList<>();
    private Gson gson = new Gson();
    private MyPreference mp = MyPreference.getInstance();

    private final static String tag = SbcxInfoFragment.class.getName();

    /**
     * Stays empty when the user is not logged in. The requests are still sent, carrying that empty
     * token.
     */
    private String token = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment, so a login that happens after onCreate is not seen until the
        // fragment is created again.
        if (MyPreference.getInstance().isLogin()) {
            token = MyPreference.getInstance().getToken();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_basicinfo, container, false);
        lv = v.findViewById(R.id.listview);
        // The adapter wraps datas, and onNext clears and refills that same list in place, so the
        // adapter never has to be replaced.
        adapter = new BasicInfoAdapter(getActivity(), datas);
        lv.setAdapter(adapter);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called once the activity exists, because the results use getActivity for the adapter and
        // toasts.
        getInfo();
    }

    private void getInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        String json = gson.toJson(params);
        // For example, token "abc" gives URL + "&method=/sbic/cardList&data={\"token\":\"abc\"}".
        // The JSON is appended to the URL as Gson produced it.
        String url = ApiContant.URL +
                "&method=" + "/sbic/cardList"
                + "&data=" + json;
        // the data part carries the token, so it is left out of the log
        LogUtil.e(tag, "====>url=" + ApiContant.URL + "&method=" + "/sbic/cardList");
        Service.getCardApi().getCard(url)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String requestResult) {
                        NetworkHelper helper = new NetworkHelper(requestResult);
                        LogUtil.e(tag, "<====" + requestResult);
                        // Only a result of 0 with a non-null, non-empty card list continues,
                        // carrying the first card's sfzh. A non-zero result, a null list or an
                        // empty list all fall through to the error below.
                        if (helper.getResult() == 0) {
                            //查询查询数据
                            Type type = new TypeToken<List<SbCard>>() { }.getType();
                            List<SbCard> sbCards = helper.getData(type);
                            if (sbCards != null && sbCards.size() != 0) {
                                SbCard card = sbCards.get(0);
                                return Observable.just(card.getSfzh());
                            }
                        }
                        // The server message is passed on only if StringUtil.isChineseChar accepts
                        // it. Otherwise the generic error text is used.
                        if (StringUtil.isChineseChar(helper.getMessage())) {
                            return Observable.error(new ProcessException(1000, helper.getMessage()));
                        } else {
                            return Observable.error(new ProcessException(1000, "系统错误"));
                        }
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String sfzh) {
                        Map<String, String> params = new HashMap<>();
                        params.put("token", token);
                        // The sfzh from the first step is sent under the key sbid, next to the
                        // same token.
                        params.put("sbid", sfzh);
                        String json = gson.toJson(params);
                        String url = ApiContant.URL +
                                "&method=" + "/sbcx/getInfo"
                                + "&data=" + json;
                        LogUtil.e(tag, "====>url=" + ApiContant.URL + "&method=" + "/sbcx/getInfo");
                        return Service.getInfoApi().getInfo(url);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showText(getActivity(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String requestResult) {
                        LogUtil.e(tag, "<====requestResult=" + requestResult);
                        NetworkHelper helper = new NetworkHelper(requestResult);
                        if (helper.getResult() == 0) {
                            //查询查询数据
                            String jsonData = helper.getData();
                            // Drops the first and last characters of the data, so
                            // "[{\"yhxm\":\"x\"}]" becomes "{\"yhxm\":\"x\"}". The data must be at
                            // least two characters long, or substring throws.
                            jsonData = jsonData.substring(1, jsonData.length() - 1);
                            LogUtil.e(tag, "<====" + jsonData);
                            JSONObject jo = null;
                            try {
                                jo = new JSONObject(jsonData);
                                Iterator<String> itt = jo.keys();
                                // The list is cleared only after the JSON has parsed, so a parse
                                // failure leaves the earlier rows in place.
                                datas.clear();
                                while (itt.hasNext()) {
                                    // one row, for the name key; no other key has a label here
                                    if (itt.next().equals("yhxm")) {
                                        datas.add(new BasicInfoEntry("姓名", jo.getString("yhxm")));
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A parse failure is rethrown as a ProcessException carrying the
                                // generic error text.
                                throw new ProcessException(1000, "系统错误");
                            }
                        } else {
                            String message = "";
                            // An empty message gives the no-data text. A message that
                            // StringUtil.isChineseChar accepts is shown as it is, and any other
                            // message becomes the generic error text.
                            if (helper.getMessage().equals("")) {
                                message = "没有数据";
                            } else {
                                if (StringUtil.isChineseChar(helper.getMessage())) {
                                    message = helper.getMessage();
                                } else {
                                    message = "系统错误";
                                }
                            }
                            throw new ProcessException(1000, message);
                        }
                    }
                });
    }
}
