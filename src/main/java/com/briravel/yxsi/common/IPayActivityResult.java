package com.briravel.yxsi.common;

import android.content.Intent;

import com.briravel.yxsi.MyApplication;
import com.melvetix.util.ToastUtil;

/**
 * Result of a payment screen or of the UnionPay plugin.
 */
public interface IPayActivityResult {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Shows the message for "pay_result": success, fail or cancel. A result without data carries
     * nothing to show (SbpayActivity shows its outcome on SbpayResultActivity).
     */
    static class Process implements IPayActivityResult {

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (data == null) {
                return;
            }
            String str = data.getStringExtra("pay_result");
            String msg;
            if ("success".equalsIgnoreCase(str)) {
                msg = "支付成功";
            } else if ("fail".equalsIgnoreCase(str)) {
                msg = "支付失败";
            } else if ("cancel".equalsIgnoreCase(str)) {
                msg = "用户取消了支付";
            } else {
                return;
            }
            ToastUtil.showText(MyApplication.getContext(), msg);
        }
    }
}
