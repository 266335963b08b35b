/*
 * Base activity for Redux-driven screens. On KitKat and later it makes the status bar translucent
 * and tints it with the primary color. It also offers helpers that fill a shared title bar and
 * show a lazily built, centered loading spinner. The title-bar helpers look up fixed view ids and
 * do nothing when the current layout lacks them, so they only take effect after a content view
 * containing those ids is set. onStateChange is empty here, so subclasses override it to react to
 * store updates.
 */
package com.briravel.yxsi.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvetix.activity.BaseReduxActivity;
import com.melvetix.redux.IState;
import com.melvetix.util.SystemBarTintManager;
import com.melvetix.util.UIUtil;
import com.briravel.yxsi.R;

public class GXBaseReduxActivity extends BaseReduxActivity {

    ProgressBar mProgressBar;
    /**
     * Context alias for this activity, used when building the progress bar and converting dp to
     * pixels.
     */
    protected Context thiz = this;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag exists only from API 19. The tint manager then paints the
        // primary color behind the now transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);
        }
    }

    public void setTitle(String title){
        if (findViewById(R.id.public_title)!=null) {
            ((TextView) findViewById(R.id.public_title)).setText(title);
        }
    }

    public void setRightText(String text,View.OnClickListener l){
        TextView view = findViewById(R.id.public_right_text);
        if (view != null) {
            view.setText(text);
            if (l != null) {
                view.setOnClickListener(l);
            }
        }
    }

    public void setRightImage(View.OnClickListener l){
        ImageView view = findViewById(R.id.public_right_image);
        // The right image stays hidden unless a listener is passed; a null listener leaves it
        // untouched.
        if (view!=null&&l != null) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(l);
        }
    }


    public void setBack(View.OnClickListener l){
        View view = findViewById(R.id.public_back);
        if (view != null) {
            view.setOnClickListener(l);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStateChange(IState state) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 切换透明状态栏
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams =  win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent-status bit and keeps every other window flag; the
        // change applies once the attributes are written back below.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }

        win.setAttributes(winParams);
    }

    public void setProgressBar(boolean show){
        // The first call builds a 30dp square spinner and adds it centered to the window's content
        // frame. Later calls reuse it and only switch its visibility. GONE is used rather than
        // INVISIBLE, so a hidden spinner takes no layout space.
        if (mProgressBar == null) {
            FrameLayout rootView = getWindow().getDecorView().findViewById(android.R.id.content);
            mProgressBar = new ProgressBar(thiz);
            int height = UIUtil.dpTopx(thiz, 30);
            int width = UIUtil.dpTopx(thiz, 30);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
            lp.gravity = Gravity.CENTER;
            mProgressBar.setLayoutParams(lp);
            rootView.addView(mProgressBar);
        }
        if (show) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }
}
