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
import com.briravel.yxsi.R;
import com.briravel.yxsi.activity.BasicInfoActivity;
import com.briravel.yxsi.adapter.BasicInfoAdapter;
import com.briravel.yxsi.common.BaseFragment;
import com.briravel.yxsi.constant.ApiContant;
import com.briravel.yxsi.model.BasicInfoEntry;
import com.briravel.yxsi.model.SbCard;
import com.briravel.yxsi.model.UserInfo;
import com.briravel.yxsi.service.NetworkHelper;
import com.briravel.yxsi.service.Service;
import com.briravel.yxsi.util.MyPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Shows basic insurance details for the signed-in user in a list. On creation it requests the card
 * list with the stored session token and takes the first card's ID number. It then queries
 * personal info with that number. Back on the main thread, a result code of 0 replaces the
 * placeholder rows with name, ID number and card number, where each is present. Until that
 * response arrives, the list shows the sample rows added when the view is built. The host must be
 * a BasicInfoActivity, since onAttach casts the context to it.
 */
public class InfosFragment extends BaseFragment {
    private static final String tag = InfosFragment.class.getName();
    private ArrayList<BasicInfoEntry> datas = new ArrayList<>();
    private ScrollListView lv;
    private BasicInfoAdapter adapter;
    /**
     * Pairs of response field key and display label, in the order the rows are shown.
     */
    private String[][] keys = {{"yhxm", "姓名"}, {"sfzh", "身份证号"}, {"sbkh", "社保卡号"}};
    private int queryType;
    private Gson gson = new Gson();
    private MyPreference mp = MyPreference.getInstance();
    /**
     * Parsed from the saved user JSON when the fragment object is constructed, so a user record
     * must already be stored by then.
     */
    private String token = gson.fromJson(mp.getUserJson(), UserInfo.class).getToken();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        BasicInfoActivity activity = (BasicInfoActivity) context;
        queryType = activity.getQueryType();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fetch starts once per fragment creation, before onCreateView builds the list.
        getInfo();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.e(tag,"====>onCreateView");
        View view = inflater.inflate(R.layout.fragment_basicinfo, container, false);
        lv = view.findViewById(R.id.listview);

        // Placeholder rows that stay visible until a successful query clears the list and fills
        // it.
        datas.add(new BasicInfoEntry("所属机构", "惠州市社保局"));
        datas.add(new BasicInfoEntry("社保登记号", "1234567890123456"));
        datas.add(new BasicInfoEntry("单位名称", "示例有限公司"));
        datas.add(new BasicInfoEntry("姓名", "张三"));
        datas.add(new BasicInfoEntry("性别", "女"));
        datas.add(new BasicInfoEntry("民族", "汉"));
        datas.add(new BasicInfoEntry("文件程度", "本科"));
        datas.add(new BasicInfoEntry("出生日期", "1985-02-28"));
        datas.add(new BasicInfoEntry("婚姻状况", ""));
        adapter = new BasicInfoAdapter(getActivity(), datas);
        lv.setAdapter(adapter);

        return view;
    }


    private void getInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        String data = gson.toJson(params);
        // The parameter map is JSON-encoded straight into the data query parameter, e.g.
        // data={"token":<token>}.
        String url = ApiContant.URL + "&method=/sbic/cardList&data=" + data;
        // the request data carries the session token, so it is left out of the log
        LogUtil.e(tag, "====>url=" + ApiContant.URL + "&method=/sbic/cardList");
        // Two chained requests run on the IO scheduler: the card list, then the info query using
        // the ID number from the first response.
        Service.getCardApi().getCard(url).subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String requestResult) {
                        NetworkHelper helper = new NetworkHelper(requestResult);
                        LogUtil.e(tag, "<====" + helper.getResult() + helper.getMessage());
                        // Any result other than -1 counts as success at this step, while the final
                        // step accepts only 0.
                        if (helper.getResult() != -1) {//成功
                            Type type = new TypeToken<List<SbCard>>() {
                            }.getType();
                            List<SbCard> cards = helper.getData(type);
                            SbCard card = cards != null && !cards.isEmpty() ? cards.get(0) : null;
                            if (card != null) {
                                return Observable.just(card.getSfzh());
                            }
                        }
                        // With no card, or a failed first call, the chain goes on with an empty ID
                        // number instead of stopping.
                        return Observable.just("");
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String sfzh) {
                        Map<String, String> params = new HashMap<>();
                        params.put("token", token);
                        params.put("startrow", "0");
                        params.put("sfzh", sfzh);
                        String url = ApiContant.URL + "&method=/sbcx/getInfo&data=" + gson.toJson(params);
                        LogUtil.e(tag, "====>url=" + ApiContant.URL + "&method=/sbcx/getInfo");
                        return Service.getInfoApi().getInfo(url);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.e(tag, "====>onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from either request end up here and are only printed, so the list
                        // keeps its current rows.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String requestResult) {
                        NetworkHelper helper = new NetworkHelper(requestResult);
                        if (helper.getResult() == 0) {//成功
                            List<Map<String, String>> records = helper.getData(new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            if (records != null && !records.isEmpty()) {
                                // Only the first record is used, and keys missing from it are
                                // skipped. For example, a record with yhxm and sbkh but no sfzh
                                // yields two rows.
                                Map<String, String> record = records.get(0);
                                datas.clear();
                                for (String[] key : keys) {
                                    if (record.get(key[0]) != null) {
                                        datas.add(new BasicInfoEntry(key[1], record.get(key[0])));
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                        LogUtil.e(tag, "====>" + helper.getResult());
                        LogUtil.e(tag, "====>" + helper.getMessage());
                    }
                });
    }

}
