// A stand-in for the UnionPay payment plugin, written for this app (no payment service on these
// machines): it opens PayActivity, which answers that the payment was not made.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

    private static final int REQUEST_CODE = 10;

    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(activity, PayActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
