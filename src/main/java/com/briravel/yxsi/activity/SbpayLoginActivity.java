package com.briravel.yxsi.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.common.GXBaseActivity;

/**
 * Login step before payment. A successful step hands its data to SbpayActivity.
 */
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
        btNext = (Button) findViewById(R.id.next_button);
        btNext.setText("下一步");
        btNext.setOnClickListener(this);
        etUn = (EditText) findViewById(R.id.un_edittext);
        etPw = (EditText) findViewById(R.id.pw_edittext);
        etUn.setText("13000000000");
        etPw.setText("PASSWORD");
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
        case R.id.next_button:
            // Same one-second disable as the pay button, to absorb double taps.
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
            // Tells the caller the payment was cancelled: RESULT_CANCELED with pay_result
            // "cancel".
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
     * Username is checked before password, so one attempt shows at most one toast. Both values are
     * stored for nextstep.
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

    private void login() {
    }

    /**
     * "data" is the JSON that SbpayActivity parses. "yjje" is forwarded unchanged from this
     * screen's own intent.
     */
    private void nextstep(String data) {
        Intent intent = new Intent(this, SbpayActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("yjje", getIntent().getStringExtra("yjje"));
        intent.putExtra("username", username);
        this.finish();
        startActivityForResult(intent, 1111);
    }
}
