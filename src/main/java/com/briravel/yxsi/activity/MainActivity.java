/*
 * Hosts three tab fragments in one container and switches between them from a RadioGroup. Each
 * fragment is built on first selection under tag "tab0", "tab1" or "tab2"; a switch hides all
 * existing ones and shows or adds the chosen one in a single transaction. On start it registers a
 * CheckVersionReducer and asks AppAction for the latest version, and when that state settles with
 * a newer version it offers an update downloaded by DownLoadAppService. The back key goes to the
 * health tab first; otherwise it needs two presses within 2000 ms to end the process.
 */
package com.briravel.yxsi.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.melvetix.redux.IState;
import com.melvetix.redux.Store;
import com.melvetix.util.SystemUtil;
import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.AppAction;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.fragment.HealthFragment;
import com.briravel.yxsi.fragment.SbHomeFragment;
import com.briravel.yxsi.fragment.UserCenterFragment;
import com.briravel.yxsi.model.AppUpgradeInfo;
import com.briravel.yxsi.reducer.CheckVersionReducer;
import com.briravel.yxsi.util.DownLoadAppService;

/**
 * @title 社保、健康管理、我的中心
 */
public class MainActivity extends GXBaseReduxActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    private FragmentManager fm;
    private RadioGroup radioGroup;
    private SbHomeFragment socialFragment;
    private HealthFragment healthFragment;
    private UserCenterFragment myFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        radioGroup = findViewById(R.id.tabbar);
        radioGroup.setOnCheckedChangeListener(this);
        fm = getSupportFragmentManager();
        // After recreation the FragmentManager already holds the old fragments. Looking them up by
        // tag keeps the fields pointing at them, so onCheckedChanged hides and shows them instead
        // of adding second copies.
        if (savedInstanceState != null) {
            socialFragment = (SbHomeFragment) fm.findFragmentByTag("tab0");
            healthFragment = (HealthFragment) fm.findFragmentByTag("tab1");
            myFragment = (UserCenterFragment) fm.findFragmentByTag("tab2");
        }
        // Called directly to put the first tab on screen.
        onCheckedChanged(radioGroup, R.id.tab0);
        // The reducer is in the Store before the version check starts, so its result state reaches
        // onStateChange.
        Store.getInstance().addReduce(reducer);
        new AppAction().checkVersion(this);

    }

    /**
     * Built as a field initializer, so it exists before onCreate registers it; onDestroy removes
     * it together with its state.
     */
    private CheckVersionReducer reducer = new CheckVersionReducer();

    @Override
    protected void onDestroy() {
        Store.getInstance().removeReduceAndState(reducer);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // No view ids are handled; every click falls to default.
        int id = v.getId();
        switch (id) {
            default:
                break;
        }
    }

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always show the hint.
     */
    private long time = 0;
    /**
     * Id of the tab last chosen in onCheckedChanged; onKeyUp reads it.
     */
    int curTab;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret = true;

        // When the health tab is current, it gets the back key first, and if it reports the key as
        // consumed nothing else happens. healthFragment is set by then, because choosing tab1
        // creates it.
        if (curTab == R.id.tab1 && keyCode == KeyEvent.KEYCODE_BACK) {
            if (healthFragment.onKeyUp(keyCode, event))
                return true;
        }
        // Repeated key events are excluded, so holding back counts once. Example: a press at 10000
        // ms shows the hint and stores 10000. A press at 11500 ms is 1500 ms later, under 2000, so
        // the activity finishes and System.exit(0) ends the process; a press at 12500 ms would
        // instead show the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {

            if (System.currentTimeMillis() - time >= 2000) {
                ToastUtil.showText(this, "再按一次退出程序");
                time = System.currentTimeMillis();
            } else {
                finish();

                System.exit(0);
            }
            return true;
        } else {
            // Other keys keep the default handling.
            ret = super.onKeyUp(keyCode, event);
        }
        return ret;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All existing fragments are hidden first, so only the chosen one is visible afterwards;
        // an id outside the three tabs leaves all of them hidden.
        FragmentTransaction ft = fm.beginTransaction();
        if (socialFragment != null)
            ft.hide(socialFragment);
        if (healthFragment != null)
            ft.hide(healthFragment);
        if (myFragment != null)
            ft.hide(myFragment);
        curTab = checkedId;
        switch (checkedId) {
            case R.id.tab0:
                if (socialFragment == null) {
                    socialFragment = new SbHomeFragment();
                    ft.add(R.id.content, socialFragment, "tab0");
                } else {
                    ft.show(socialFragment);
                }
                break;
            case R.id.tab1:
                if (healthFragment == null) {
                    healthFragment = new HealthFragment();
                    ft.add(R.id.content, healthFragment, "tab1");
                } else {
                    ft.show(healthFragment);
                }
                break;
            case R.id.tab2:
                if (myFragment == null) {
                    myFragment = new UserCenterFragment();
                    ft.add(R.id.content, myFragment, "tab2");
                } else
                    ft.show(myFragment);
                break;
            default:
                break;
        }
        // One commit applies the hides and the show or add together.
        ft.commit();
    }

    @Override
    protected void onStateChange(IState state) {
        if (state instanceof CheckVersionReducer.State) {
            CheckVersionReducer.State versionState = (CheckVersionReducer.State) state;
            // Acts only on a settled, error-free result whose data is non-null and whose version
            // SystemUtil.isNewVersion reports as newer.
            if (!versionState.isPending() && !versionState.isError()) {
                final AppUpgradeInfo info = versionState.getData();
                if (info != null && SystemUtil.isNewVersion(this, info.getCurVersion())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("检测到新版本，是否更新")
                            .setNegativeButton("否", null)
                            .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent intent = new Intent(MainActivity.this.thiz, DownLoadAppService.class);
                                    intent.putExtra("url", info.getCurVersionUrl());
                                    // The service receives the download url and a file name built
                                    // from "YinXin_master_" plus the version.
                                    intent.putExtra("apkName", "YinXin_master_" + info.getCurVersion());
                                    MainActivity.this.startService(intent);
                                    ToastUtil.showText(MainActivity.this.thiz, "正在后台下载");
                                }
                            }).setCancelable(false);
                    // The builder was set not cancelable, so back does not dismiss the dialog and
                    // a button must be chosen.
                    builder.create().show();
                }
            }
        }
    }
}
