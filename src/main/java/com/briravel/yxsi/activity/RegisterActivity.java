/*
 * Collects a phone number, password, verification code and an optional ID number and name, checks
 * them locally, and sends registration or code requests through UserAction. onCreate adds two
 * reducers to the shared Store and onDestroy removes them. State changes arrive in onStateChange,
 * which passes each state type to its own render overload. RegistState drives the progress dialog
 * and the outcome, while the countdown state relabels the code button and enables it again. After
 * a successful registration, choosing yes returns the entered username and password to the caller.
 */
package com.briravel.yxsi.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvetix.redux.IState;
import com.melvetix.redux.Store;
import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.UserAction;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.reducer.RegistReduce;
import com.briravel.yxsi.reducer.RegistState;
import com.briravel.yxsi.reducer.VerifyCountDownReduce;

import rx.Subscription;

/**
 * 注册页面
 */
public class RegisterActivity extends GXBaseReduxActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate fills in every bound view below, so these fields are null until
     * that call.
     */
    @BindView(R.id.un_edittext)
    EditText etUn;
    @BindView(R.id.pw_edittext)
    EditText etPw;
    @BindView(R.id.verf_edittext)
    EditText etVerf;
    @BindView(R.id.register_button)
    Button btReg;
    @BindView(R.id.verf_button)
    Button btVerf;
    @BindView(R.id.id_edittext)
    EditText etId;
    @BindView(R.id.name_edittext)
    EditText etName;

    /**
     * username, password and verf are overwritten by checkInput or checkPhoneInput on every click, so
     * they hold the last values read, valid or not.
     */
    protected String id = "";//身份证号,非必须
    protected String name = "";//姓名 非必须
    protected String username;
    protected String password;
    protected String verf;
    /**
     * Holds the countdown started by a code request; onDestroy unsubscribes it so the countdown
     * stops with the screen.
     */
    Subscription subscription;
    protected RegistReduce registReduce;
    protected VerifyCountDownReduce countDownReduce;//计数器redudce
    protected ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding has to happen before any use of the view fields, such as btReg on the next
        // lines.
        ButterKnife.bind(this);
        setTitle("注册");
        setBack(this);
        // The register button is wired here by hand; the code button reaches the same onClick
        // through the @OnClick annotation.
        btReg.setOnClickListener(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在注册...");
        progressDialog.setCanceledOnTouchOutside(false);

        // The reducers are added to the store so that dispatched actions produce RegistState and
        // countdown states, which come back through onStateChange.
        registReduce = new RegistReduce();
        countDownReduce = new VerifyCountDownReduce();
        Store.getInstance().addReduce(registReduce);
        Store.getInstance().addReduce(countDownReduce);
    }

    @Override
    protected void onDestroy() {
        // Undoes both addReduce calls from onCreate before the base class is destroyed.
        Store.getInstance().removeReduceAndState(registReduce);
        Store.getInstance().removeReduceAndState(countDownReduce);
        if(subscription != null){
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.verf_button)
    @Override
    public void onClick(View view) {
        // One handler serves three sources, told apart by view id: back, register and request
        // code.
        if(view.getId() == R.id.public_back) {
            // The caller gets no login data.
            setResult(RESULT_CANCELED);
            finish();
        }else if(view.getId() == R.id.register_button){
            if (checkInput()) {
                // Reached only when checkInput passed; id and name may still be empty strings
                // here.
                new UserAction().regist(username, id, name, password, verf);
            }
        }else if(view.getId() == R.id.verf_button){
            // Only the phone number has to pass before a code is requested.
            if (checkPhoneInput()) {
                UserAction action = new UserAction();
                action.verfCd(username);
                // Starts a 60-step countdown whose states go to the countdown render overload; the
                // button stays disabled until that state reports 0.
                subscription = action.startVerfCntDn(60);
                btVerf.setEnabled(false);
            }
        }
    }

    /**
     * While the state is pending the blocking dialog is shown. Otherwise the dialog is dismissed
     * and the outcome is shown: the success dialog only when isSuccess is true and isError is
     * false, and in every other case a toast with the error message.
     */
    protected void render(RegistState state) {
        if (state != null) {
            if (state.isPending()) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
                if (!state.isError() && state.isSuccess()) {
                    sucessDialog();
                }else {
                    ToastUtil.showText(this, state.getErrorMsg());
                }
            }
        }
    }

    protected void render(VerifyCountDownReduce.MyState state) {
        if (state != null) {
            // Example: a state with count 45 labels the button 获取验证码(45). At 0 that label is at
            // once replaced by the plain text and the button is enabled again.
            btVerf.setText("获取验证码(" + state.getVerfCntDn() + ")");
            if (state.getVerfCntDn() == 0){
                btVerf.setEnabled(true);
                btVerf.setText("获取验证码");
            }
        }
    }

    @Override
    protected void onStateChange(IState state) {
        super.onStateChange(state);
        // States of any other type fail both checks and are ignored here.
        if(state instanceof RegistState) {
            render((RegistState) state);
        }else if(state instanceof VerifyCountDownReduce.MyState){
            render((VerifyCountDownReduce.MyState) state);
        }
    }

    /**
     * All five inputs are read into the fields first, then checked in order; only the first
     * failure shows a toast. The phone must be 11 digits, starting with 1 and then a digit from 3
     * to 9: 13812345678 passes and 12812345678 fails. The ID number and name are read but never
     * checked.
     */
    protected boolean checkInput() {
        username = this.etUn.getText().toString();
        password = this.etPw.getText().toString();
        id = this.etId.getText().toString();//身份证号,非必须
        name = this.etName.getText().toString();//姓名 非必须
        verf = this.etVerf.getText().toString();
        boolean checkSuccess = false;
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showText(RegisterActivity.this, "请输入手机号");
        } else if (!username.matches("1[3-9]\\d{9}")) {
            ToastUtil.showText(RegisterActivity.this, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showText(RegisterActivity.this, "请输入密码");
        } else if(TextUtils.isEmpty(verf)){
            ToastUtil.showText(RegisterActivity.this, "请输入验证码");
        } else {
            checkSuccess = true;
        }
        return checkSuccess;
    }

    /**
     * Uses the same phone rules as checkInput but reads only username and leaves the other fields
     * as they were.
     */
    protected boolean checkPhoneInput() {
        username = this.etUn.getText().toString();
        boolean checkSuccess = false;
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showText(RegisterActivity.this, "请输入手机号");
        } else if (!username.matches("1[3-9]\\d{9}")) {
            ToastUtil.showText(RegisterActivity.this, "请输入正确的手机号");
        }else {
            checkSuccess = true;
        }
        return checkSuccess;
    }

    /**
     * 成功对话框
     */
    protected void sucessDialog() {
        // Choosing 是 returns RESULT_OK with the username and password last read by checkInput and
        // closes the screen. Choosing 否 only closes the dialog and keeps the user on this screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this);
        builder.setMessage("注册成功，是否现在登录？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.putExtra("username", username);
                        intent.putExtra("password", password);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .setNegativeButton("否", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
