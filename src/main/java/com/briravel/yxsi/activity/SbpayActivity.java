/*
 * Confirms and submits a payment described by the JSON "data" extra, which holds an order (tn,
 * amount, merchant name) and a list of payment cards. accSelected is the shared index into that
 * card list. It picks the card shown on screen, decides whether the password row is visible, and
 * supplies the payId sent by handlePay. On confirm, the password is checked only when the selected
 * card needs it. The payment is then sent through SbjfAction.getSbPaymentPay. A success or a
 * failed call opens SbpayResultActivity with 0 or -1 and closes this screen. A non-200 reply only
 * shows its message and lets the user retry.
 */
package com.briravel.yxsi.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melvetix.ui.PopWin;
import com.melvetix.util.LogUtil;
import com.melvetix.util.StringUtil;
import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.SbjfAction;
import com.briravel.yxsi.common.GXBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class SbpayActivity extends GXBaseActivity implements View.OnClickListener {

    private static final String tag = SbpayActivity.class.getName();
    private DHolder dHolder;
    private TextView tvAmount;
    @BindView(R.id.pasv) EditText etPasv;
    @BindView(R.id.pasv_ll) LinearLayout llPasv;
    private TextView tvAccno;
    private PopupWindow popwin;
    /**
     * Index into dHolder.cardList. It starts at the first card and is changed only by a tap in the
     * account popup.
     */
    private int accSelected = 0;
    /**
     * Password sent with the payment. validatorPasv reads it from the field, and renderAccNo
     * resets it to an empty string when the chosen card needs none.
     */
    private String pasv;
    private ProgressDialog progressDialog;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String data = getIntent().getStringExtra("data");
        try {
            dHolder = new Gson().fromJson(data, DHolder.class);
            // An empty card list closes the screen before the layout is set. The return keeps the
            // code below from binding views for a finishing activity.
            if (dHolder.cardList.size() <= 0) {
                ToastUtil.showText(this, "不支持");
                this.finish();
                return;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            this.finish();
            return;
        }

        setContentView(R.layout.activity_sbpay_verify);
        ButterKnife.bind(this);

        this.setTitle("社保支付");
        this.setBack(this);

        btPay = findViewById(R.id.pay_button);
        btPay.setText("确认支付");
        btPay.setOnClickListener(this);
        tvAmount = findViewById(R.id.amount);
        tvMername = findViewById(R.id.mer_name);
        findViewById(R.id.acc_fl).setOnClickListener(this);
        tvAccno = findViewById(R.id.acc_no);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在支付...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // render runs last because it writes into the views looked up above.
        render();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
        case R.id.acc_fl:
            renderAccPopWin();
            break;
        case R.id.pay_button:
            if (validatorPasv()) {
                // The button is disabled for one second to absorb double taps. handlePay still
                // starts right away, and its dialog is not cancelable.
                btPay.setEnabled(false);
                btPay.postDelayed(new Runnable() {
                    @Override public void run() {
                        btPay.setEnabled(true);
                    }
                }, 1000);
                handlePay();
            }
            break;
        // Back reports RESULT_CANCELED with pay_result "cancel" to whoever started this screen.
        case R.id.public_back: {
            Intent intent = new Intent();
            intent.putExtra("pay_result", "cancel");
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
        break;
        default:
            break;
        }
    }

    /**
     * Sends the order's tn, the selected card's payId and the current password. Callbacks are
     * moved to the main thread because they touch the dialog and start activities.
     */
    private void handlePay() {
        progressDialog.show();
        String payId = dHolder.cardList.get(accSelected).payId;
        String tn = dHolder.orderInfo.tn;
        new SbjfAction().getSbPaymentPay(this, tn, payId, pasv)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
                @Override public void onCompleted() {
                    progressDialog.dismiss();
                }

                @Override public void onError(Throwable e) {
                    progressDialog.dismiss();
                    gotoPayResultPage(-1);
                }

                @Override public void onNext(String s) {
                    LogUtil.e(tag, "<====" + s);
                    int result = -1;
                    try {
                        JSONObject resp = new JSONObject(s);
                        // Only respCode 200 counts as paid. Any other code just toasts respMsg and
                        // keeps the user here. A reply that is not JSON, or lacks respCode, goes
                        // to the failure page with -1.
                        if (resp.getInt("respCode") == 200) {
                            result = 0;
                            gotoPayResultPage(result);
                        } else {
                            ToastUtil.showText(SbpayActivity.this, resp.getString("respMsg"));
                        }
                    } catch (JSONException e) {
                        gotoPayResultPage(result);
                        e.printStackTrace();
                    }
                }
            });
    }

    /**
     * A card whose needPasv is "N" skips the check entirely. For any other value, an empty
     * password field blocks the payment.
     */
    private boolean validatorPasv() {
        if (dHolder.cardList.get(accSelected).needPasv.equals("N")) {
            return true;
        }
        pasv = etPasv.getText().toString();
        if (TextUtils.isEmpty(pasv)) {
            ToastUtil.showText(this, "请输入支付密码");
            return false;
        }
        return true;
    }

    /**
     * 0 means success and -1 means failure. SbpayResultActivity shows failure only for -1.
     */
    private void gotoPayResultPage(int result) {
        Intent intent = new Intent(this, SbpayResultActivity.class);
        intent.putExtra("result", result);
        this.finish();
        startActivity(intent);
    }

    private void render() {
        // txnAmt is in hundredths, so 12345 becomes 123.45 before StringUtil.numToString2 formats
        // it and the yuan sign is appended.
        int txnAmt = dHolder.orderInfo.txnAmt;
        String amt = StringUtil.numToString2(Double.valueOf(txnAmt / 100.0));
        tvAmount.setText(amt + "元");
        tvMername.setText(dHolder.orderInfo.merNm);

        renderAccNo();
    }

    /**
     * The popup is built on first use and reused afterwards. Each row reads "cardHolder cardNo".
     * Tapping row N sets accSelected to N, refreshes the card line and password row, and dismisses
     * the popup.
     */
    private void renderAccPopWin() {
        if (popwin == null) {
            View content = getLayoutInflater().inflate(R.layout.popwin_accno_sel, null);
            ListView lv = content.findViewById(R.id.lv);
            List<Map<String, String>> data = new ArrayList<>();
            for (Card card : dHolder.cardList) {
                Map<String, String> map = new HashMap<>();
                map.put("cardNo", card.cardHolder + " " + card.cardNo);
                data.add(map);
            }
            String[] from = { "cardNo" };
            int[] to = { R.id.acc_no };
            SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.item_accno, from, to);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    accSelected = position;
                    renderAccNo();
                    popwin.dismiss();
                }
            });

            popwin = new PopWin.Builder(this).setView(content)
                .setCanceledOnTouchOutside(true)
                .build();
            popwin.setAnimationStyle(R.style.PopupAnimation);
        }
        // Shown centered over the root layout, and only if it is not already on screen.
        if (!popwin.isShowing()) {
            popwin.showAtLocation((View) findViewById(R.id.activity_sbpay_verify), Gravity.CENTER, 0, 0);
            popwin.update();
        }
    }

    private void renderAccNo() {
        if (dHolder.cardList.size() >= 0) {
            String cardHolder = dHolder.cardList.get(accSelected).cardHolder;
            String accNo = dHolder.cardList.get(accSelected).cardNo;
            tvAccno.setText(cardHolder + " " + accNo);

            // The password row shows only for "Y". INVISIBLE keeps its space in the layout, and
            // pasv is cleared so a password typed for an earlier card is not sent.
            if (dHolder.cardList.get(accSelected).needPasv.equals("Y")) {
                llPasv.setVisibility(View.VISIBLE);
            } else {
                llPasv.setVisibility(View.INVISIBLE);
                pasv = "";
            }
        }
    }

    private Button btPay;
    private TextView tvMername;

    private static final char[] letters = "ABCDEFGHIJKLMN".toCharArray();
}
