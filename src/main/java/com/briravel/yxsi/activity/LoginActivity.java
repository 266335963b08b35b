/*
 * Collects a username and password, hides the keyboard and hands both to UserAction.login; the
 * outcome comes back as a LoginReduce state through the Store. On success the token and the user
 * info JSON are saved and the screen closes; otherwise the error message is toasted. The register
 * and reset screens are opened for a result, and any returned intent fills the two input fields.
 */
package com.briravel.yxsi.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.melvetix.redux.IState;
import com.melvetix.redux.Store;
import com.melvetix.util.SystemUtil;
import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.ConfigActionCreater;
import com.briravel.yxsi.action.UserAction;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.model.UserInfo;
import com.briravel.yxsi.reducer.LoginReduce;
import com.briravel.yxsi.util.MyPreference;

public class LoginActivity extends GXBaseReduxActivity implements View.OnClickListener {

    private static final String tag = LoginActivity.class.getName();
    private ProgressDialog progressDialog;
    private EditText etUn, etPw;
    /**
     * Preference singleton that saveToken writes the token into.
     */
    private MyPreference sp = MyPreference.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyPreference mp = MyPreference.getInstance();
        setContentView(R.layout.activity_login2);
        etUn = findViewById(R.id.un_edittext);
        etPw = findViewById(R.id.pw_edittext);

        findViewById(R.id.register_button).setOnClickListener(this);
        findViewById(R.id.forget_button).setOnClickListener(this);
        Button btLogin = findViewById(R.id.login_button);
        btLogin.setOnClickListener(this);

        // Prefills both fields from preferences only when isLogin reports a saved login.
        if (mp.isLogin()) {
            etUn.setText(MyPreference.getInstance().getUn());
            etPw.setText(MyPreference.getInstance().getPw());
        }

        setTitle("社保登录");
        setBack(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在登录...");
        // The dialog cannot be dismissed by touch or back, so it stays up until render sees the
        // state leave pending.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        // Registered here and removed in onDestroy; login results reach render only while it is in
        // the Store.
        reduce=new LoginReduce();
        Store.getInstance().addReduce(reduce);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_button:
                if (checkInput()) {
                    // The outcome is not handled here; it arrives later through onStateChange.
                    new UserAction().login(this, username, password, 0);
                }
                break;
            case R.id.register_button:
                // Both child screens share request code 1000, and onActivityResult does not tell
                // them apart.
                startActivityForResult(new Intent(this, RegisterActivity.class), 1000);
                break;
            case R.id.forget_button:
                startActivityForResult(new Intent(this, ForgetActivity.class), 1000);
                break;
            case R.id.public_back:
                finish();
                break;


        }
    }
    /**
     * Filled by checkInput and read later by render and saveUserInfo, so they hold the values
     * typed at the last login attempt.
     */
    private String username, password;

    private boolean checkInput() {
        boolean ret = false;
        // The keyboard is hidden even when validation then fails; only emptiness is checked,
        // username first.
        new SystemUtil().hideInputMethod(this);
        username = etUn.getText().toString();
        password = etPw.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showText(this, "请输入用户名");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showText(this, "请输入密码");
        } else
            ret = true;
        return ret;
    }

    private void gotoHome() {
        finish();
    }

    private void saveUserInfo(String jsonString) {
        new  ConfigActionCreater().saveUserInfo(username ,password,jsonString);
    }
    private LoginReduce reduce;
    /**
     * A pending state shows the progress dialog; a settled state closes it and branches on
     * isLogin. If the returned user info has an empty phone, the typed username is put in its
     * place before the info is serialized, so the saved JSON carries a phone. The token is saved
     * before the info, and then the screen finishes.
     */
    private void render(LoginReduce.State state) {
        if (state != null) {
            if (state.isPending()) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
                if (state.isLogin()) {
                    ToastUtil.showText(this, "登录成功");
                    UserInfo userInfo=state.getUserInfo();
                    if (TextUtils.isEmpty(userInfo.getPhone()))
                        userInfo.setPhone(username);
                    saveToken(userInfo.getToken());
                    saveUserInfo(new Gson().toJson(userInfo));
                    gotoHome();
                } else {
                    ToastUtil.showText(this, state.getErrorMsg());
                }
            }


        }
    }
    @Override
    protected void onStateChange(IState state) {
        // Parent handling runs first; only LoginReduce states are drawn here.
        super.onStateChange(state);
        if (state instanceof LoginReduce.State)
            render((LoginReduce.State) state);
    }
    private void saveToken(String token) {
        sp.setToken(token);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are ignored, so any non-null intent overwrites both fields.
        // ForgetActivity sends an intent only after a successful reset is confirmed.
        if (data != null) {
            String un = data.getStringExtra("username");
            String pw = data.getStringExtra("password");
            etUn.setText(un);
            etPw.setText(pw);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reducer added in onCreate.
        Store.getInstance().removeReduce(reduce);
    }
}
