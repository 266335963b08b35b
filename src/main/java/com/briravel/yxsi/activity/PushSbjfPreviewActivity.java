/*
 * Lists the payable records returned for the CBH number passed in the intent, one card per record,
 * and lets the user pay each one. onCreate fills the labels and calls queryArrears. queryArrears
 * fetches the records through Service.getMedicalQf and copies each one's server fields into a
 * detail map keyed by keys. Card, popup and payment handling follow the same pattern of a card
 * button, a shared popup and the payDetail field. Here only the payWithSbpay path does work.
 */
package com.briravel.yxsi.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melvetix.util.LogUtil;
import com.melvetix.util.StringUtil;
import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.adapter.BasicInfoAdapter;
import com.briravel.yxsi.common.GXBaseActivity;
import com.briravel.yxsi.model.BasicInfoEntry;
import com.briravel.yxsi.service.NetworkHelper;
import com.briravel.yxsi.service.Service;
import com.briravel.yxsi.util.MyPreference;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PushSbjfPreviewActivity extends GXBaseActivity implements View.OnClickListener{
    private static String tag = PushSbjfPreviewActivity.class.getName();

    private LinearLayout llPayList;
    private ProgressDialog progressDialog = null;

    private PopupWindow popWin = null;
    private HashMap<String, String> payDetail;

    /**
     * Display order of a card's rows. Each entry lines up by position with the fields array in
     * queryArrears and is also the lookup key into values.
     */
    private String[] keys = {"wtxh","jfdj","yjje","znje","jfrs","sbbh","xzdm","sbjg","dwmc","sfzh","hzxm","qsny","zzny"};
    /**
     * Label for each key, filled by initData before queryArrears delivers any record.
     */
    private Map<String, String> values = new HashMap<>();
    private String CBH ;

    private final String mMode = "01";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbjf_pay);

        setTitle("应缴欠费");
        setBack(this);

        CBH = getIntent().getStringExtra("CBH");

        llPayList = findViewById(R.id.pay_list_ll);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在努力的获取tn中,请稍候...");

        initData();
        // Runs after initData so that labels exist when the first card is built.
        queryArrears();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.public_back) {
            Intent intent = new Intent(PushSbjfPreviewActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void initData(){

        values.put("wtxh", "委托序号");
        values.put("jfdj", "应缴单据号");
        values.put("yjje", "应缴费金额");
        values.put("znje", "滞纳金");
        values.put("jfrs", "应缴人数");
        values.put("sbbh", "社保号");
        values.put("xzdm", "险种代码");
        values.put("sbjg", "社保机关");
        values.put("dwmc", "单位名称");
        values.put("sfzh", "身份证号");
        values.put("hzxm", "户主姓名");
        values.put("qsny", "起始年月");
        values.put("zzny", "终止年月");

    }

    /*
     * 查询CBH的应缴欠费(sbjf/freecx),每条记录按keys显示
     */
    private void queryArrears() {
        // Server field names, parallel to keys: fields[k] is stored under keys[k], so wtsh lands
        // in wtxh and idno lands in sfzh. Both arrays must keep the same length, 13, and the same
        // order.
        final String[] fields = {"wtsh","djbh","yjje","znje","jfrs","sbid","xzdm","sbjg","dwmc","idno","hzmc","qsny","zzny"};
        // Sends the stored token and CBH with the literal arguments 1 and 10. The request runs on
        // the IO thread and the reply is handled on the main thread.
        Service.getMedicalQf(MyPreference.getInstance().getToken(), CBH, 1, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }
                @Override
                public void onError(Throwable e) {
                    errorNotice("网络错误");
                }

                @Override
                public void onNext(String data) {
                    NetworkHelper helper = new NetworkHelper(data);
                    // Only result 200 counts as success here; any other result shows the server's
                    // message and builds no cards.
                    if (helper.getResult() != 200) {
                        errorNotice(helper.getMessage());
                        return;
                    }
                    try {
                        // Records come from the details array inside the first element of the data
                        // array. An empty data array throws here and shows the parse-error toast.
                        JSONArray details = new JSONArray(helper.getData()).getJSONObject(0).getJSONArray("details");
                        for (int i = 0; i < details.length(); i++) {
                            JSONObject jo = details.getJSONObject(i);
                            HashMap<String, String> detail = new HashMap<>();
                            for (int k = 0; k < keys.length; k++) {
                                // A missing field throws, abandoning this record and all later
                                // ones. Cards already added for earlier records stay.
                                detail.put(keys[k], jo.getString(fields[k]));
                            }
                            createPayItem(detail);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        errorNotice("解析错误");
                    }
                }
            });
    }

    /**
     * Builds one card of labelled rows in keys order, appends it to llPayList, and tags the button
     * at child index 1 with the detail map so its click handler can recover the record.
     */
    private void createPayItem(HashMap<String, String> detail) {


        ArrayList<BasicInfoEntry> dataSet = new ArrayList<>();
        for (String key : keys) {
            dataSet.add(new BasicInfoEntry(values.get(key), detail.get(key)));
        }
        LinearLayout item = (LinearLayout)getLayoutInflater().inflate(R.layout.item_sbjf_pay, null);
        llPayList.addView(item);
        ListView lv = item.findViewById(R.id.lv);
        Button bt = (Button)item.getChildAt(1);
        bt.setText("缴费");
        bt.setTag(detail);
        BasicInfoAdapter adapter = new BasicInfoAdapter(this, dataSet);
        lv.setAdapter(adapter);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> detail = (HashMap<String, String>)v.getTag();
                popwin(detail);
            }
        });
    }

    /**
     * The popup and its listeners are built only on the first call. Later calls only overwrite
     * payDetail, which the listeners read, and show the popup again centred on activity_sbjf_pay.
     */
    private void popwin(final HashMap<String, String> detail) {
        payDetail = detail;
        if (popWin == null) {
            popWin = new PopupWindow();
            View contentView = getLayoutInflater().inflate(R.layout.popwin_pay_method_sel, null);
            popWin.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popWin.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popWin.setContentView(contentView);
            popWin.setTouchable(true);
            popWin.setFocusable(true);

            // A tap on the popup's root view, outside children that handle their own clicks,
            // dismisses it.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWin.dismiss();
                }
            });
            contentView.findViewById(R.id.pay_unionpay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payWithUnion(payDetail);
                    popWin.dismiss();
                }
            });
            contentView.findViewById(R.id.pay_sb).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payWithSbpay(payDetail);
                    popWin.dismiss();
                }
            });
        }
        View parent = findViewById(R.id.activity_sbjf_pay);
        popWin.showAtLocation(parent, Gravity.CENTER, 0,0);
    }

    /*
     * 银联方式缴费
     */
    private void payWithUnion(final HashMap<String, String> detail) {
        // 暂无操作
    }

    /*
     * 社保方式缴费
     *
     * @param detail
     */
    private void payWithSbpay(HashMap<String, String> detail) {

        Intent intent = new Intent(this, SbpayLoginActivity.class);
        // yjje here is the server's yjje field copied as text. It must parse as a double or this
        // throws NumberFormatException. The reformatted amount goes to SbpayLoginActivity under
        // request code 1111.
        Double amount = Double.valueOf(detail.get("yjje"));
        String yjje = StringUtil.numToString2(amount);
        intent.putExtra("yjje", yjje);
        startActivityForResult(intent, 1111);
    }
    private void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
        UPPayAssistEx.startPay(activity, null, null, tn, mode);
    }

    private void errorNotice(String msg) {
        ToastUtil.showText(PushSbjfPreviewActivity.this, msg);
    }

    /**
     * 签名校验，目前直接视为通过
     *
     * @param msg 返回的部分信息
     * @param sign64 返回的签名
     * @param mode 模式
     * @return 是否验证成功
     */
    private boolean verify(String msg, String sign64, String mode) {
        return true;
    }
    /*
     * 支付成功/失败/取消
     */
    @Override
    protected void onActivityResult(int code, int resultCode, Intent data) {
        // Request code 1111 marks the SbpayLoginActivity result; other codes are read as a
        // UnionPay plugin result. pay_result is compared case-insensitively with success, fail and
        // cancel. Only a plugin success carrying result_data has its sign and data passed to
        // verify.
        LogUtil.e(tag, "code="+code);
        if (code == 1111) {
            if (data != null) {
                String str = data.getExtras().getString("pay_result");
                if (str.equalsIgnoreCase("success")) {
                } else if (str.equalsIgnoreCase("fail")) {
                } else if (str.equalsIgnoreCase("cancel")) {
                } else {
                }
            }
        }else{
            // With no returned intent, nothing is read.
            if (data == null) {
                return;
            }
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                if (data.hasExtra("result_data")) {
                    String result = data.getExtras().getString("result_data");
                    try {
                        // A malformed result_data or one missing sign or data is caught and
                        // ignored.
                        JSONObject resultJson = new JSONObject(result);
                        String sign = resultJson.getString("sign");
                        String dataOrg = resultJson.getString("data");
                        verify(dataOrg, sign, mMode);
                    } catch (JSONException e) {
                    }
                }
            } else if (str.equalsIgnoreCase("fail")) {
            } else if (str.equalsIgnoreCase("cancel")) {
            } else {

            }
        }
        // 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
    }
}
