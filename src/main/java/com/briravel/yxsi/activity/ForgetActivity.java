/*
 * Reuses the registration screen it extends as a password-reset form. It relabels the inherited
 * views, checks the phone number, new password and verification code, then sends them through
 * forgetPasv and reads a Bean from the reply. The verification-code button asks UserAction for a
 * code for the phone number and starts a countdown of 60. Store states reach onStateChange, which
 * sends ForgetReduce states and countdown states to the matching render. On a reported success, a
 * dialog lets the user hand the phone number and password back to the calling screen as the
 * activity result.
 */
package com.briravel.yxsi.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.melvetix.redux.IState;
import com.melvetix.redux.Store;
import com.melvetix.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.UserAction;
import com.briravel.yxsi.constant.ApiContant;
import com.briravel.yxsi.reducer.ForgetReduce;
import com.briravel.yxsi.reducer.VerifyCountDownReduce;
import com.briravel.yxsi.util.HelpForNet;
import com.briravel.yxsi.util.Md5;

import java.util.HashMap;

/**
 * @title 忘记密码
 */
public class ForgetActivity extends RegisterActivity implements View.OnClickListener {
    /**
     * Reducer added to the shared Store in onCreate and taken out again in onDestroy; its states
     * are drawn by render(ForgetReduce.State).
     */
    private ForgetReduce forgetReduce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The inherited setup runs first. progressDialog, etPw and btReg are used right after it,
        // so they must already be set by it; the lines below only swap the register texts for
        // reset texts.
        super.onCreate(savedInstanceState);
        setTitle("重置密码");
        progressDialog.setMessage("正在重置...");
        etPw.setHint("新密码");
        btReg.setText("重置密码");
        forgetReduce = new ForgetReduce();
        Store.getInstance().addReduce(forgetReduce);
    }

    @Override
    protected void onDestroy() {
        // Takes out the reducer added in onCreate, using removeReduceAndState, before the parent
        // teardown runs.
        Store.getInstance().removeReduceAndState(forgetReduce);
        super.onDestroy();
    }

    /**
     * Handles back, reset and verification-code clicks in one method; R.id.verf_button is also
     * bound through the annotation.
     */
    @OnClick(R.id.verf_button)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.public_back) {
            // Leaves with RESULT_CANCELED and no result intent, so LoginActivity.onActivityResult,
            // which needs a non-null intent, changes nothing.
            setResult(RESULT_CANCELED);
            finish();
        } else if (v.getId() == R.id.register_button) {// 直接重置密码
            // Validation shows its own toast and returns false, so nothing is sent on bad input.
            if (checkInput()) {
                hideSoft(this);
                progressDialog.show();
                forgetPasv(username, password, verf, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        progressDialog.dismiss();
                        // The reply body is parsed into Bean. Only a respCode equal to the string
                        // "200" counts as success; any other or missing code falls to the toast
                        // with respMsg.
                        Bean bean = new Gson().fromJson(responseInfo.result, Bean.class);
                        if ("200".equals(bean.getRespCode())) {
                            sucessDialog();
                        } else {
                            ToastUtil.showText(getApplicationContext(), "" + bean.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // On a network failure the dialog is closed so the form can be used again.
                        progressDialog.dismiss();
                        ToastUtil.showText(getApplicationContext(), "重置密码失败，请检查网络！");
                    }

                });

            }
        } else if (v.getId() == R.id.verf_button) {
            if (checkPhoneInput()) {
                UserAction action = new UserAction();
                // Requests a code for the phone number read by checkPhoneInput, starts a countdown
                // of 60 and keeps the returned subscription; the button is disabled here.
                action.verfCd(username);
                subscription = action.startVerfCntDn(60);
                btVerf.setEnabled(false);
            }
        }
    }

    /**
     * Shows the progress dialog while a reset is pending. Once the reset settles, either an error
     * flag or a missing success flag toasts getErrorMsg, and only success without error opens the
     * success dialog.
     */
    protected void render(ForgetReduce.State state) {
        if (state != null) {
            if (state.isPending()) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
                if (state.isError() || !state.isSuccess()) {
                    ToastUtil.showText(this, state.getErrorMsg());
                } else {
                    sucessDialog();
                }
            }
        }
    }

    @Override
    protected void onStateChange(IState state) {
        // Each state type goes to its own render overload; any other state is ignored here.
        if (state instanceof ForgetReduce.State)
            render((ForgetReduce.State) state);
        else if (state instanceof VerifyCountDownReduce.MyState)
            render((VerifyCountDownReduce.MyState) state);
    }

    @Override
    protected boolean checkInput() {
        // Reads all five inherited fields, but checks only phone, new password and code, in that
        // order, and toasts only the first failure. The phone must be 11 digits, a 1 then a digit
        // from 3 to 9: "13812345678" passes, while "12812345678" fails at the second digit.
        boolean ret = false;
        username = etUn.getText().toString();
        password = etPw.getText().toString();
        id = etId.getText().toString();
        name = etName.getText().toString();
        verf = etVerf.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showText(this, "请输入手机号");
        } else if (!username.matches("1[3-9]\\d{9}")) {
            ToastUtil.showText(this, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showText(this, "请输入新密码");
        } else if (TextUtils.isEmpty(verf)) {
            ToastUtil.showText(this, "请输入验证码");
        } else
            ret = true;
        return ret;
    }


    @Override
    protected void sucessDialog() {
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
                this);
        // "是" puts username and password into the result with RESULT_OK and closes the screen;
        // LoginActivity.onActivityResult copies both into its fields. "否" has no listener, so it
        // only closes the dialog.
        builder.setMessage("重置密码成功，是否现在登录？").setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("username", username);
                        mIntent.putExtra("password", password);
                        setResult(RESULT_OK, mIntent);
                        finish();
                    }
                }).setNegativeButton("否", null);
        final android.support.v7.app.AlertDialog ad = builder.create();
        ad.show();
    }

    public static HttpHandler<String> forgetPasv(String userName,
                                                 String userPasv, String verifyCode,
                                                 RequestCallBack<String> callBack) {
        // Packs userName, the MD5 of the password from Md5.MD5Encode, and verifyCode into one JSON
        // object. That object is sent as the single body parameter "data" to user/resetpasv under
        // ApiContant.IP; the handler from HelpForNet is returned, and the callback gets the reply.
        HashMap<String, String> data = new HashMap<>();
        data.put("userName", userName);
        data.put("userPasv", Md5.MD5Encode(userPasv));
        data.put("verifyCode", verifyCode);
        RequestParams params = new RequestParams();
        params.addBodyParameter("data", new Gson().toJson(data));
        return HelpForNet.requestData(ApiContant.IP + "user/resetpasv", params,
                callBack);
    }

    public static void hideSoft(Activity activity) {
        // peekDecorView does not create the decor view, so it can be null. With no view or no
        // window token there is no keyboard to hide, and the call is skipped.
        View v = activity.getWindow().peekDecorView();
        if (null != v && v.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Reply holder filled by Gson from the JSON fields respCode and respMsg; respCode is kept as a
     * string and compared against "200".
     */
    public static class Bean implements IState {

        /**
         * 响应编码
         */
        private String respCode;
        /**
         * 响应信息
         */
        private String respMsg;

        public String getRespCode() {
            return respCode;
        }

        public void setRespCode(String respCode) {
            this.respCode = respCode;
        }

        public String getRespMsg() {
            return respMsg;
        }

        public void setRespMsg(String respMsg) {
            this.respMsg = respMsg;
        }
    }
}
