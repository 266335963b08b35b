/*
 * Shows the orders named in a push notification and lets the user pay them. onCreate fills the
 * key-to-label map, then passes the notification's JSON extra to parsePushExtras. parsePushExtras
 * reads an order id from that extra, queries the order service on an IO thread and, back on the
 * main thread, builds one card per returned order through createPayItem. Each card's button opens
 * one shared popup whose two choices run payWithUnion or payWithSbpay on the order last stored in
 * payDetail. Both payment paths report back through onActivityResult.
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

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.melvetix.util.LogUtil;
import com.melvetix.util.StringUtil;
import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.adapter.BasicInfoAdapter;
import com.briravel.yxsi.common.GXBaseActivity;
import com.briravel.yxsi.constant.ApiContant;
import com.briravel.yxsi.model.BasicInfoEntry;
import com.briravel.yxsi.service.NetworkHelper2;
import com.briravel.yxsi.service.Service;
import com.briravel.yxsi.util.MyPreference;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PushOrderDetailActivity extends GXBaseActivity implements View.OnClickListener{
    private static String tag = PushOrderDetailActivity.class.getName();

    private LinearLayout llPayList;
    private ProgressDialog progressDialog = null;

    private PopupWindow popWin = null;
    private HashMap<String, String> payDetail;

    /**
     * Display order of the rows on each card. Each key is looked up in values for its label and in
     * the order's detail map for its value, so all three must use the same key strings.
     */
    private String[] keys = {"acceptTime","orderid","merid","merNm","terid","createTime","txnAmt","status"};
    /**
     * Filled by initData before any card is built. It maps each detail key to the label shown
     * beside it.
     */
    private Map<String, String> values = new HashMap<>();
    private String CBH ;

    /**
     * The same mode string is handed to the UnionPay plugin and to verify.
     */
    private final String mMode = "01";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbjf_pay);

        setTitle("详情");
        setBack(this);

        CBH = getIntent().getStringExtra("CBH");

        llPayList = findViewById(R.id.pay_list_ll);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog is created once here and reused. payWithUnion shows it, and each of its
        // outcomes dismisses it.
        progressDialog.setMessage("正在努力的获取tn中,请稍候...");

        // Labels must be in values before parsePushExtras can deliver orders, because
        // createPayItem reads them.
        initData();
        //极光推送内容处理
        Bundle bundle = getIntent().getExtras();
        // The JPush extra is a JSON string; parsePushExtras expects it to hold messageType and
        // messageData fields.
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);//推送附带的Json内容

        LogUtil.e(tag, "====>" + extras);
        parsePushExtras(extras);
    }

    @Override
    public void onClick(View v) {
        // The back button opens MainActivity and finishes this screen, instead of only finishing
        // it.
        if (v.getId() == R.id.public_back) {
            Intent intent = new Intent(PushOrderDetailActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void initData(){

        values.put("acceptTime", "受理时间");
        values.put("orderid", "商户订单号");
        values.put("merid", "商户编号");
        values.put("merNm", "商户名称");
        values.put("terid", "终端编号");
        values.put("createTime", "创建时间");
        values.put("txnAmt", "订单金额");
        values.put("status", "订单状态");

    }

    /**
     * Builds one card: one row per entry of keys, with the label from values and the value from
     * detail, which is null where detail lacks the key. The card is inflated from item_sbjf_pay
     * and appended to llPayList, so several orders stack vertically.
     */
    private void createPayItem(HashMap<String, String> detail) {


        ArrayList<BasicInfoEntry> dataSet = new ArrayList<>();
        for (String key : keys) {
            dataSet.add(new BasicInfoEntry(values.get(key), detail.get(key)));
        }
        LinearLayout item = (LinearLayout)getLayoutInflater().inflate(R.layout.item_sbjf_pay, null);
        llPayList.addView(item);
        ListView lv = item.findViewById(R.id.lv);
        // The layout must place the button as the second child of the card's root LinearLayout,
        // since child 1 is cast to Button.
        Button bt = (Button)item.getChildAt(1);
        bt.setText("缴费");
        // The detail map rides on the button as its tag, so the click handler knows which card was
        // tapped without a separate index.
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
     * The popup and its listeners are created only on the first call and reused after that. The
     * pay listeners therefore read the order from the payDetail field, which every call
     * overwrites, not from this call's detail parameter.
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
            // dismisses the popup.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWin.dismiss();
                }
            });
            contentView.findViewById(R.id.pay_unionpay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Payment starts before dismiss, and the order passed is whichever card opened
                    // the popup most recently.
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
    获取订单详情
     */
    private void parsePushExtras(final String extras) {

        // messageData is sent as orderid together with the stored token. The request and the
        // flatMap run on the IO thread; results are delivered on the main thread, where each order
        // in the response becomes a card.
        Observable.just(extras)
            .subscribeOn(Schedulers.io())//在非主线程发起订单查询
            .flatMap(new Func1<String, Observable<String>>() {
                @Override
                public Observable<String> call(String data) {
                    LogUtil.e(tag, "====>data=" + data);

                    try {
                        //获取messageData
                        JSONObject jo = new JSONObject(data);
                        String messageType = jo.getString("messageType");
                        String messageData = jo.getString("messageData");
                        LogUtil.e(tag, "====>messageType=" + messageType);
                        LogUtil.e(tag, "====>messageData=" + messageData);

                        Map<String, String> params = new HashMap<>();
                        params.put("token", MyPreference.getInstance().getToken());
                        params.put("orderid", messageData);

                        String json = new Gson().toJson(params);
                        // The body is the literal text data= followed by the JSON string, sent
                        // under the form-urlencoded media type.
                        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "data=" + json);
                        // The current time in milliseconds is sent as a decimal string, next to
                        // the version and appid constants.
                        return Service.orderQuery()
                                .query(ApiContant.version, ApiContant.appid, "" + System.currentTimeMillis(), "RSA", "123", body);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    return null ;
                }
            })
            .observeOn(AndroidSchedulers.mainThread())//在主线程中展现界面
            .subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }
                @Override
                public void onError(Throwable e) {
                    // Any failure in the request or the chain shows a generic toast; no cards are
                    // added.
                    errorNotice("网络错误");
                }

                @Override
                public void onNext(String data) {
                    LogUtil.e(tag, "====>data=" + data);
                    NetworkHelper2 helper2 = new NetworkHelper2(data);
                    // Only result 0 leads to parsing. Any other result shows the server's message
                    // as a toast.
                    if(helper2.getResult() == 0 ){
                        try {

                            // getData() must be a JSON array, and each element becomes one detail
                            // map and one card; an empty array shows no cards. If any field is
                            // missing, the JSONException ends the loop, and cards already added
                            // for earlier elements stay.
                            JSONArray jsonArray = new JSONArray(helper2.getData());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jo = jsonArray.getJSONObject(i);
                                HashMap<String, String> detail = new HashMap<>();
                                detail.put("acceptTime", jo.getString("acceptTime"));
                                detail.put("orderid", jo.getString("orderid"));
                                detail.put("merid", jo.getString("merid"));
                                detail.put("merNm", jo.getString("merNm"));
                                detail.put("terid", jo.getString("terid"));
                                detail.put("createTime", jo.getString("createTime"));
                                // txnAmt is read as an int and stored as its decimal text, so 1500
                                // becomes "1500".
                                detail.put("txnAmt", jo.getInt("txnAmt") + "");
                                int status = jo.getInt("status");
                                // Only status codes 1 and 2 get a label. Any other code leaves the
                                // status key unset, so its row shows a null value.
                                if(status == 1 ){
                                    detail.put("status","等待支付");
                                }
                                else if(status == 2){
                                    detail.put("status", "订单已取消");
                                }
                                // The amount is stored a second time under yjje because
                                // payWithSbpay reads it from that key.
                                detail.put("yjje", jo.getInt("txnAmt") + "");
                                // The tn comes from the nested payment object. Without that
                                // object, the order and every later order in the array are
                                // skipped.
                                detail.put("tn",jo.getJSONObject("payment").getString("tn"));

                                createPayItem(detail);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        ToastUtil.showText(PushOrderDetailActivity.this,helper2.getMessage());
                    }
                    // The server message is logged whether the result succeeded or not.
                    LogUtil.e(tag, "<====" + helper2.getMessage());

                }
            });
    }

    /*
     * 银联方式缴费
     */
    private void payWithUnion(final HashMap<String, String> detail) {

        // Posts the order id, the token and accType "00" to the payment service, then extracts a
        // tn from the reply. onNext dismisses the dialog and launches the UnionPay plugin with
        // that tn and mMode; onError dismisses it and shows the error's message.
        JSONObject params = new JSONObject();
        progressDialog.show();
        try {
            params.put("token", MyPreference.getInstance().getToken());

            params.put("orderid", detail.get("orderid"));
            // A put that throws is treated as a parameter error: the dialog is closed and no
            // request is sent.
            params.put("accType", "00");
        } catch (JSONException e) {
            e.printStackTrace();
            progressDialog.dismiss();
            errorNotice("参数错误");
            return;
        }
        String data = params.toString();
        LogUtil.e(tag, "====>orderid=" + detail.get("orderid"));
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "data=" + data);
        Service.orderPayment()
                .payment(ApiContant.version, ApiContant.appid, "" + System.currentTimeMillis(), "RSA", "123", body)
                .subscribeOn(Schedulers.io())//在非主线程发起支付请求
                .observeOn(AndroidSchedulers.mainThread())//在主线程中展现界面
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String data) {
                        LogUtil.e(tag, "<====" + data);
                        NetworkHelper2 helper2 = new NetworkHelper2(data);
                        if (helper2.getResult() == 0) {
                            try {
                                String arrayJson = helper2.getData();
                                // getData() is taken to be a one-element JSON array. Dropping its
                                // first and last characters turns text like [{"tn":"x"}] into
                                // {"tn":"x"}.
                                String objectJson = arrayJson.substring(1,arrayJson.length()-1);

                                JSONObject jo = new JSONObject(objectJson);
                                String tn = jo.getString("tn");
                                return Observable.just(tn);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // A parse failure becomes an error with a fixed message, so onError
                            // can show it like any server error.
                            return Observable.error(new Exception("获取凭证失败"));

                        } else {
                            // A non-zero result forwards the server's message to onError.
                            return Observable.error(new Exception(helper2.getMessage()));
                        }
                    }
                })
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        if (e != null) {
                            errorNotice(e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(String tn) {
                        progressDialog.dismiss();
                        doStartUnionPayPlugin(PushOrderDetailActivity.this, tn, mMode);
                    }
                });
    }

    /*
     * 社保方式缴费
     *
     * @param detail
     */
    private void payWithSbpay(HashMap<String, String> detail) {

        Intent intent = new Intent(this, SbpayLoginActivity.class);
        // The yjje text is parsed as a double and reformatted by StringUtil.numToString2; a
        // non-numeric value throws NumberFormatException. Request code 1111 is what
        // onActivityResult uses to tell this result apart from the UnionPay plugin's result.
        Double amount = Double.valueOf(detail.get("yjje"));
        String yjje = StringUtil.numToString2(amount);
        intent.putExtra("yjje", yjje);
        startActivityForResult(intent, 1111);
    }
    private void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
        UPPayAssistEx.startPay(activity, null, null, tn, mode);
    }

    private void errorNotice(String msg) {
        ToastUtil.showText(PushOrderDetailActivity.this, msg);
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
        // Request code 1111 is the SbpayLoginActivity result; any other code is treated as the
        // UnionPay plugin's result. Both branches compare pay_result case-insensitively with
        // success, fail and cancel. Only a plugin success that carries result_data has its sign
        // and data parsed and passed to verify.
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
                        // A malformed result_data or one missing sign or data is caught here and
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
