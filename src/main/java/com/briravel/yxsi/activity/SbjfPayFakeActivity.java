/*
 * Shows a payment-method popup once and hands a UnionPay payment to the UPPayAssistEx plugin.
 * onCreate reads the serializable detail and the jfType string from the extras, and the first gain
 * of window focus opens the popup, whose buttons and background route to onClick. For UnionPay
 * with jfType 01, the detail is cast to SbjfMedicalModel and a transaction number is fetched and
 * passed to the plugin. The plugin's result arrives in onActivityResult, which hands it to
 * IPayActivityResult.Process before the screen closes.
 */
package com.briravel.yxsi.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.melvetix.ui.PopWin;
import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.SbjfAction;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.common.IPayActivityResult;
import com.briravel.yxsi.model.SbjfMedicalModel;
import com.briravel.yxsi.service.ApiException;
import com.briravel.yxsi.service.ApiSubscriber;
import com.unionpay.UPPayAssistEx;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class SbjfPayFakeActivity extends GXBaseReduxActivity implements View.OnClickListener {

    private PopupWindow popWin = null;
    /**
     * Guards renderPopup so the popup opens only the first time the window gains focus, and not
     * again when focus returns from the plugin.
     */
    private boolean first = true;
    Object detail;
    private String jfType;
    private ProgressDialog payProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbjf_pay_fake);

        payProgressDialog = new ProgressDialog(this);
        payProgressDialog.setCanceledOnTouchOutside(false);
        payProgressDialog.setMessage("正在请求,请稍等...");

        Bundle bundle = getIntent().getExtras();
        detail = bundle.getSerializable("detail");
        jfType = bundle.getString("jfType");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Waiting for focus ensures the window is attached before showAtLocation, which a
        // PopupWindow needs.
        if (hasFocus && first) {
            first = false;
            renderPopup();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pay_unionpay) {
            handleUnionPay();
            // UnionPay keeps the activity open because the plugin result comes back through
            // onActivityResult. The progress dialog is already showing by this point, so the
            // dismiss listener does not finish.
            popWin.dismiss();
        } else if (v.getId() == R.id.pay_sb) {
            handleSbpay();
            popWin.dismiss();
            finish();
        } else {
            // Any other click, including one on the popup background, dismisses the popup and
            // closes the screen.
            popWin.dismiss();
            finish();
        }
    }

    private void renderPopup() {

        if (popWin == null) {
            View contentView = getLayoutInflater().inflate(R.layout.popwin_pay_method_sel, null);
            contentView.setOnClickListener(this);
            contentView.findViewById(R.id.pay_unionpay).setOnClickListener(this);
            contentView.findViewById(R.id.pay_sb).setOnClickListener(this);
            popWin = new PopWin.Builder(this)
                    .setView(contentView)
                    .setCanceledOnTouchOutside(true)
                    .build();
            popWin.setAnimationStyle(R.style.PopupAnimationAlpha);
            // Dismissed with no payment request running (a touch outside, back): cancelled.
            popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // If the progress dialog is up, a payment request is under way, and the screen
                    // must stay open for its result.
                    if (!payProgressDialog.isShowing()) {
                        finish();
                    }
                }
            });
        }

        View parent = findViewById(R.id.activity_sbjf_pay_fake);
        popWin.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }


    private void handleUnionPay() {
        if (jfType.equals("00")) {
        } else if (jfType.equals("01")) {

            SbjfMedicalModel model = (SbjfMedicalModel) detail;
            // observeOn moves the callbacks to the main thread, so dismissing the dialog and
            // starting the plugin both run on the UI thread.
            new SbjfAction().getMedicalPaymentTn("00", model.getSbid(), model.getYjje() + "", model.getSbjg(), model.getWtsh(), model.getDjbh())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            payProgressDialog.show();
                        }
                    })
                    .subscribe(new ApiSubscriber<String>() {
                        @Override
                        public void onCompleted() {
                            payProgressDialog.dismiss();
                        }

                        @Override
                        public void onError(ApiException e) {
                            payProgressDialog.dismiss();
                            e.printStackTrace();
                            if (e != null) {
                                errorNotice(e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(String tn) {
                            doStartUnionPayPlugin(SbjfPayFakeActivity.this, tn, "00");
                        }
                    });
        }
    }

    private void handleSbpay() {
        ToastUtil.showText(this, "不支持社保支付");
    }

    /**
     * The plugin reports its result back to this activity through onActivityResult.
     */
    private void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
        UPPayAssistEx.startPay(activity, null, null, tn, mode);
    }

    private void errorNotice(String msg) {
        ToastUtil.showText(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, is handed on, and then the screen closes.
        new IPayActivityResult.Process().onActivityResult(requestCode, resultCode, data);

        finish();
    }

}
