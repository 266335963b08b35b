/*
 * Security settings screen with two actions. Changing the password sends a logged-out user to
 * login instead of the password screen. Logging out runs the user logout action and closes the
 * screen, and the title bar's back button also closes it.
 */
package com.briravel.yxsi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briravel.yxsi.R;
import com.briravel.yxsi.action.UserAction;
import com.briravel.yxsi.common.GXBaseActivity;
import com.briravel.yxsi.util.LoginUtil;
import com.briravel.yxsi.util.MyPreference;

//安全设置
public class SettingsActivity extends GXBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setTitle("安全设置");
        // setBack shows the title bar's back view and routes its clicks to onClick, where the
        // public_back case finishes the activity.
        setBack(this);
        findViewById(R.id.modify_pw).setOnClickListener(this);
        findViewById(R.id.button_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_back:
                finish();
                break;
            case R.id.modify_pw:
                if (!MyPreference.getInstance().isLogin()) {
                    LoginUtil.login(this);
                } else {
                    startActivity(new Intent(this, UpdatePasswordActivity.class));
                }
                break;
            case R.id.button_logout:
                // The screen finishes as soon as logout returns, with no check of its outcome.
                new UserAction().logout();
                finish();
                break;
            default:
                break;
        }
    }
}
