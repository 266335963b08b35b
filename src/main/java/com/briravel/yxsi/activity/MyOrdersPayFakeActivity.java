/*
 * Takes an order number from the launching intent and, on the first gain of window focus, shows a
 * popup offering two payment paths. Each path first requests a payment token for the order, each
 * with its own code. The union-pay path hands that token to the UPPayAssistEx plugin. The other
 * path feeds the token into a second init request and opens SbpayActivity with the result. The
 * progress dialog marks a request in flight, and the popup's dismiss listener checks it to tell a
 * cancel from a chosen payment.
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
import com.briravel.yxsi.action.OrdersAction;
import com.briravel.yxsi.action.SbjfAction;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.common.IPayActivityResult;
import com.briravel.yxsi.service.ApiException;
import com.briravel.yxsi.service.ApiSubscriber;
import com.unionpay.UPPayAssistEx;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Screen whose only job is the pay-method popup. It finishes once a payment path has returned its
 * result, has failed, or the popup is cancelled.
 */
public class MyOrdersPayFakeActivity extends GXBaseReduxActivity implements View.OnClickListener {
    private PopupWindow popWin = null;
    /**
     * Shown from doOnSubscribe when a payment request starts and dismissed in every callback; the
     * dismiss listener reads its isShowing state.
     */
    private ProgressDialog payProgressDialog;
    /**
     * Cleared on the first focus gain so the popup is shown once, and not again when focus returns
     * after the plugin or SbpayActivity closes.
     */
    private boolean first = true;
    private String orderNo;
    private Object detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbjf_pay_fake);
        payProgressDialog = new ProgressDialog(this);
        payProgressDialog.setCanceledOnTouchOutside(false);
        payProgressDialog.setMessage("正在请求,请稍等...");
        // Passed unchanged to both token requests.
        orderNo = getIntent().getStringExtra("orderNo");

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Waiting for focus means the activity window exists when showAtLocation runs.
        if (hasFocus && first) {
            first = false;

            renderPopup();
        }
    }

    @Override
    public void onClick(View v) {
        // Each payment branch subscribes before dismissing, and subscribe runs doOnSubscribe at
        // once. The progress dialog is therefore already showing when the dismiss listener fires,
        // so the activity stays open.
        if (v.getId() == R.id.pay_unionpay) {
            handleUnionPay();
            popWin.dismiss();
        } else if (v.getId() == R.id.pay_sb) {
            handleSbpay();
            popWin.dismiss();
        } else {
            // A tap on the popup's own content view, which also carries this listener, cancels the
            // screen.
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
            popWin = new PopWin.Builder(this).setView(contentView)
                    .setCanceledOnTouchOutside(true)
                    .build();
            popWin.setAnimationStyle(R.style.PopupAnimationAlpha);
            // Dismissed with no payment request running (a touch outside, back): cancelled.
            popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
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
        OrdersAction ordersAction = new OrdersAction();
        // Token request for this order with code "10"; the dialog and progress bar go up as soon
        // as it is subscribed.
        ordersAction.getMyOrderPaymentTn(orderNo, "10")
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        payProgressDialog.show();
                        setProgressBar(true);
                    }
                })
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onError(ApiException ex) {
                        payProgressDialog.dismiss();
                        ToastUtil.showText(MyOrdersPayFakeActivity.this, "支付失败");
                        finish();
                    }

                    @Override
                    public void onNext(String tokenResult) {
                        payProgressDialog.dismiss();
                        // The plugin is started with the returned token and mode "00"; this
                        // screen stays open for its result.
                        doStartUnionPayPlugin(MyOrdersPayFakeActivity.this, tokenResult, "00");
                    }
                });

    }

    private void noticeAndExit(String msg) {
        ToastUtil.showText(this, msg);
        // The activity finishes 500 ms after the toast, on a timer.
        Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                finish();
            }
        });

    }

    private void handleSbpay() {
        // Two requests in sequence: the order's token with code "03", which flatMap passes to
        // SbjfAction.getSbPaymentInit. An error from either reaches the single onError below.
        new OrdersAction().getMyOrderPaymentTn(orderNo, "03")
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        payProgressDialog.show();
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String tn) {
                        return new SbjfAction().getSbPaymentInit(MyOrdersPayFakeActivity.this, tn);
                    }
                })
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String data) {
                        // The init result string goes unchanged to SbpayActivity, whose result
                        // returns through onActivityResult.
                        payProgressDialog.dismiss();
                        gotoSbPayPage(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        payProgressDialog.dismiss();
                        noticeAndExit(ex.getDisplayMessage());
                    }
                });
    }

    private void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
        // Passes null for the two middle arguments; the plugin reports back through
        // onActivityResult.
        UPPayAssistEx.startPay(activity, null, null, tn, mode);
    }

    private void gotoSbPayPage(String data) {
        Intent intent = new Intent(this, SbpayActivity.class);
        intent.putExtra("data", data);
        startActivityForResult(intent, 1111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returned result, from either payment path and with any request code, goes to
        // IPayActivityResult.Process, and then the screen closes.
        new IPayActivityResult.Process().onActivityResult(requestCode, resultCode, data);
        finish();
    }
}
