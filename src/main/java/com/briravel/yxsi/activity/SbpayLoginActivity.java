/*
 * Logs the user in and prepares a payment before handing over to SbpayActivity. On "next",
 * non-empty credentials are required. Three calls then run in order: userLogin, then getSbPayTn
 * for the amount from the "yjje" extra, then SbjfAction.getSbPaymentInit with the returned tn. A
 * non-200 reply at either of the first two steps turns into an error that skips the rest and is
 * toasted by the ApiSubscriber. The init reply is forwarded to SbpayActivity, and this screen
 * finishes.
 */
package com.briravel.yxsi.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.melvetix.util.PkgUtil;
import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.SbjfAction;
import com.briravel.yxsi.common.GXBaseActivity;
import com.briravel.yxsi.service.ApiException;
import com.briravel.yxsi.service.ApiSubscriber;
import com.briravel.yxsi.service.NetworkHelper;
import com.briravel.yxsi.service.Service;
import com.briravel.yxsi.util.MyPreference;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SbpayLoginActivity extends GXBaseActivity implements View.OnClickListener {

    private static final String tag = SbpayLoginActivity.class.getName();
    private EditText etUn;
    private EditText etPw;
    Button btNext;
    private String username;
    private String password;
    private ProgressDialog progressDialog;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbpay_login);
        setTitle("社保登录");
        setBack(this);
        initProgressDialog();
        btNext = findViewById(R.id.next_button);
        btNext.setText("下一步");
        btNext.setOnClickListener(this);
        etUn = findViewById(R.id.un_edittext);
        etPw = findViewById(R.id.pw_edittext);
        etUn.setText("13000000000");
        etPw.setText("PASSWORD");
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * "next" is disabled for one second against repeated taps, while login runs immediately. Back
     * returns RESULT_CANCELED with pay_result "cancel".
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
        case R.id.next_button:
            if (checkInput()) {
                btNext.setEnabled(false);
                btNext.postDelayed(new Runnable() {
                    @Override public void run() {
                        btNext.setEnabled(true);
                    }
                }, 1000);
                login();
            }
            break;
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
     * Copies both fields into username and password, which login later sends. Only the first empty
     * field is reported; the user name is checked before the password.
     */
    private boolean checkInput() {
        username = etUn.getText().toString();
        password = etPw.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showText(this, "请输入用户名");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showText(this, "请输入密码");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Checks the user name and password, asks for a trade number for the amount "yjje" (fen, as
     * the push screens format it), and starts the SB payment with it; its reply is the data for
     * nextstep.
     */
    private void login() {
        // "yjje" is parsed as a decimal and truncated toward zero, e.g. "150.7" becomes 150. A
        // value that is not a number throws NumberFormatException before the dialog is shown.
        final int jfje = Double.valueOf(getIntent().getStringExtra("yjje")).intValue();
        progressDialog.show();
        // The login request is subscribed on the io scheduler.
        Service.userLogin(username, password, MyPreference.getInstance().getRegistrationID(), 0,
                PkgUtil.getAppVersion(this))
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        NetworkHelper helper = new NetworkHelper(s);
                        // Each step wraps its reply in NetworkHelper and treats any result other
                        // than 200 as failure. The server's message becomes the exception text
                        // that onError displays.
                        if (helper.getResult() != 200) {
                            return Observable.error(new Exception(helper.getMessage()));
                        }
                        return Service.getSbPayTn(username, jfje);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        NetworkHelper helper = new NetworkHelper(s);
                        if (helper.getResult() != 200) {
                            return Observable.error(new Exception(helper.getMessage()));
                        }
                        // The tn comes from the trade-number reply, not from the login reply.
                        return new SbjfAction().getSbPaymentInit(SbpayLoginActivity.this, helper.getStringValue("tn"));
                    }
                })
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    public void onNext(String data) {
                        // The dialog is dismissed before leaving, because nextstep finishes this
                        // activity.
                        progressDialog.dismiss();
                        nextstep(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        progressDialog.dismiss();
                        ToastUtil.showText(SbpayLoginActivity.this, ex.getDisplayMessage());
                    }
                });
    }

    /**
     * "data" is the JSON that SbpayActivity parses. "yjje" is forwarded unchanged from this
     * screen's own intent. SbpayActivity's result goes straight to this screen's caller, under
     * the caller's request code (1111).
     */
    private void nextstep(String data) {
        Intent intent = new Intent(this, SbpayActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("yjje", getIntent().getStringExtra("yjje"));
        intent.putExtra("username", username);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        this.finish();
        startActivity(intent);
    }
}
