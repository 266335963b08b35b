/*
 * Fetches one voucher record from the server using the number passed in the fragment arguments,
 * then shows its fields as label/value rows in a list. onCreate reads the number. onCreateView
 * binds the adapter to the shared datas list. onActivityCreated sends the request, so the adapter
 * already exists when a response arrives. The response callback refills datas in place and
 * notifies the adapter, which works because the adapter holds that same list. A failed request, a
 * non-zero result and unparsable data all end in the same failure toast.
 */
package com.briravel.yxsi.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.melvetix.ui.ScrollListView;
import com.melvetix.util.LogUtil;
import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.adapter.BasicInfoAdapter;
import com.briravel.yxsi.common.BaseFragment;
import com.briravel.yxsi.constant.ApiContant;
import com.briravel.yxsi.model.BasicInfoEntry;
import com.briravel.yxsi.model.UserInfo;
import com.briravel.yxsi.service.NetworkHelper;
import com.briravel.yxsi.service.Service;
import com.briravel.yxsi.util.MyPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoucherFragment extends BaseFragment{
    private final static String tag=VoucherFragment.class.getName();
    private Gson gson=new Gson();
    private MyPreference mp=MyPreference.getInstance();
    /**
     * The token is read once, when the fragment instance is constructed, so a change to the stored
     * user afterwards is not seen by this instance.
     */
    private String token=gson.fromJson(mp.getUserJson(),UserInfo.class).getToken();
    /**
     * Starts as an empty string and keeps that value when the fragment gets no arguments.
     */
    private String pzhm="";
    private ScrollListView lv;
    /**
     * The adapter holds this exact list, so the list is cleared and refilled, never replaced.
     */
    private ArrayList<BasicInfoEntry> datas=new ArrayList<BasicInfoEntry>();
    private BasicInfoAdapter adapter;
    /**
     * Each pair is a JSON field name followed by the label shown for it; rows appear in the order
     * of this array.
     */
    private String[][] keys={
            {"jyrq","交易日期"},
            {"jysj","交易时间"},
            {"jylx","交易类型"},
            {"shbh","商户编号"},
            {"shmc","商户名称"},
            {"zdbh","终端编号"},
            {"lxbh","流水号"},
            {"xtck","系统参考号"},
            {"sbkh","社保卡号"},
            {"jyje","交易金额"},
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            // The value stored under "pzhm" is sent later as the request field "pzbh".
            pzhm=getArguments().getString("pzhm");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_basicinfo,container,false);
        lv=view.findViewById(R.id.listview);
        adapter=new BasicInfoAdapter(getActivity(),datas);
        lv.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request starts here rather than in onCreate, so lv and adapter are already set when
        // the response fills datas.
        getInfo();
    }
    private void getInfo(){
        Map<String,String> map=new HashMap<String, String>();
        map.put("token",token);
        map.put("pzbh", pzhm);

        String data=gson.toJson(map);
        // The map goes into the data query parameter as percent-encoded JSON text.
        String url= ApiContant.URL +"&method=/sbic/voucher&data="+Uri.encode(data);
        // the request data carries the session token, so it is left out of the log
        LogUtil.e(tag,"====>url="+ApiContant.URL +"&method=/sbic/voucher");
        // The request runs on an io thread and the callbacks run on the main thread, which is
        // where datas and the adapter may be touched.
        Service.sbicVoucher().voucher(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showText(getActivity(),"查询失败");
                    }

                    @Override
                    public void onNext(String requestResult) {
                        NetworkHelper response=new NetworkHelper(requestResult);
                        LogUtil.e(tag,"<===="+requestResult);
                        // A result of 0 is treated as success; any other value only shows the
                        // failure toast.
                        if(response.getResult()==0) {
                            String jsonData=response.getData();
                            // strip the enclosing brackets around the single result object
                            jsonData=jsonData.substring(1,jsonData.length()-1);
                            LogUtil.e(tag,"<===="+jsonData);
                            try {
                                // For example, data of [{"jyje":"12.50"}] becomes {"jyje":"12.50"}
                                // after the cut and parses into a single-field object.
                                JSONObject jo = new JSONObject(jsonData);
                                // Cleared first so a repeated response replaces the rows instead
                                // of appending duplicates.
                                datas.clear();
                                for (String[] key : keys) {
                                    // A field missing from the response throws here and skips only
                                    // its own row, so fewer than ten rows can be shown.
                                    try {
                                        BasicInfoEntry entry = new BasicInfoEntry(key[1], jo.getString(key[0]));
                                        datas.add(entry);
                                    } catch (JSONException ex) {
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                // Reached when the cut text as a whole is not a JSON object; the
                                // rows already in datas are left unchanged.
                                e.printStackTrace();
                                ToastUtil.showText(getActivity(),"查询失败");
                            }
                        }else{
                            ToastUtil.showText(getActivity(),"查询失败");
                        }
                    }
                });
    }
}
