/*
 * Handles two push broadcasts and ignores every other action. On registration it saves the new id
 * in preferences and reports it through JPushUtil. On a notification tap it parses the JSON extras
 * and starts the matching screen, passing all the original extras along.
 */
package com.briravel.yxsi.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.melvetix.util.LogUtil;
import com.briravel.yxsi.activity.PushOrderDetailActivity;
import com.briravel.yxsi.activity.PushSbjfPreviewActivity;
import com.briravel.yxsi.util.MyPreference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores and reports the registration id, and opens the screen of a tapped notification: messageType
 * "sbjf" opens the arrears preview for the payment number in messageData, any other type the pushed
 * order whose id is messageData.
 */
public class PushReceiver extends BroadcastReceiver {
    private static final String tag = PushReceiver.class.getName();
    private static final String MESSAGE_TYPE_SBJF = "sbjf";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            MyPreference.getInstance().setRegistrationID(regId);
            JPushUtil.reportRegId(context, regId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            JSONObject jo;
            try {
                // Malformed extras are logged and the tap opens nothing.
                jo = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
            } catch (JSONException e) {
                LogUtil.e(tag, "====>bad extras: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
                return;
            }
            Intent target;
            // optString never returns null, so a missing messageType takes the order branch.
            if (MESSAGE_TYPE_SBJF.equals(jo.optString("messageType"))) {
                target = new Intent(context, PushSbjfPreviewActivity.class);
                target.putExtras(bundle);
                // The payment number is added as CBH on top of the copied extras.
                target.putExtra("CBH", jo.optString("messageData"));
            } else {
                target = new Intent(context, PushOrderDetailActivity.class);
                // No separate id is added; the order screen gets messageData only inside the
                // copied extras.
                target.putExtras(bundle);
            }
            // A receiver's context is not an activity, so the target must start in a new task.
            target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(target);
        }
    }
}
