/*
 * Base activity that, on KitKat and later, makes the status bar translucent and tints it with
 * colorPrimary through SystemBarTintManager. It also gives subclasses helpers for the shared title
 * bar. setTitle and setBack look those views up by id and do nothing when the layout lacks them,
 * so they only take effect after setContentView.
 */
package com.briravel.yxsi.common;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melvetix.activity.BaseCompatActivity;
import com.melvetix.util.SystemBarTintManager;
import com.briravel.yxsi.R;

/**
 * The title bar and status bar of GXBaseReduxActivity, for screens that take no Store states.
 */
public class GXBaseActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag exists only from API 19, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);
        }
    }

    public void setTitle(String title){
        // A layout without public_title leaves the title unset rather than failing.
        if (findViewById(R.id.public_title)!=null) {
            ((TextView) findViewById(R.id.public_title)).setText(title);
        }
    }

    public void setBack(View.OnClickListener l){
        View view = findViewById(R.id.public_back);
        if (view != null) {
            view.setOnClickListener(l);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换透明状态栏
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams =  win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Only the translucent-status bit changes; OR-ing it in or masking it out keeps every
            // other window flag as it was.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }

        // The modified flags take effect only once the attributes are set back on the window.
        win.setAttributes(winParams);
    }
}
