/*
 * Opens the login screen from any Context by starting LoginActivity with an explicit intent.
 */
package com.briravel.yxsi.util;

import android.content.Context;
import android.content.Intent;

import com.briravel.yxsi.activity.LoginActivity;

public class LoginUtil {

    public static void login(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
