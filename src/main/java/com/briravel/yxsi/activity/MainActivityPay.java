/*
 * Works like MainActivity's three-tab host, with pay variants of the home and user-center
 * fragments alongside HealthFragment. It runs no version check; on creation it reports the stored
 * registration id through JPushUtil.reportRegId. A second back press within 2000 ms finishes the
 * activity without ending the process.
 */
package com.briravel.yxsi.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.common.GXBaseActivity;
import com.briravel.yxsi.fragment.HealthFragment;
import com.briravel.yxsi.fragment.SbHomeFragmentPay;
import com.briravel.yxsi.fragment.UserCenterFragmentPay;
import com.briravel.yxsi.jpush.JPushUtil;
import com.briravel.yxsi.util.MyPreference;

public class MainActivityPay extends GXBaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    private FragmentManager fm;
    private RadioGroup radioGroup;
    private SbHomeFragmentPay socialFragment;
    private HealthFragment healthFragment;
    private UserCenterFragmentPay myFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_pay);
        radioGroup = findViewById(R.id.tabbar);
        radioGroup.setOnCheckedChangeListener(this);
        fm = getSupportFragmentManager();
        // Finds the fragments kept across recreation by their tags, so tab switching reuses them
        // instead of adding copies.
        if (savedInstanceState != null) {
            socialFragment = (SbHomeFragmentPay) fm.findFragmentByTag("tab0");
            healthFragment = (HealthFragment) fm.findFragmentByTag("tab1");
            myFragment = (UserCenterFragmentPay) fm.findFragmentByTag("tab2");
        }
        // Shows tab0 first, then reports the registration id read from MyPreference.
        onCheckedChanged(radioGroup, R.id.tab0);
        JPushUtil.reportRegId(this, MyPreference.getInstance().getRegistrationID());
    }

    @Override
    public void onClick(View v) {
        // No view id is handled; every click falls to default.
        int id = v.getId();
        switch (id) {
            default:
                break;
        }
    }

    /**
     * Last time the exit hint was shown; 0 makes the first back press always show it.
     */
    private long time = 0;
    int curTab;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret = true;
        // The health tab gets back first. It is non-null whenever curTab is tab1, since choosing
        // tab1 creates it.
        if (curTab == R.id.tab1 && keyCode == KeyEvent.KEYCODE_BACK) {
            if (healthFragment.onKeyUp(keyCode, event))
                return true;
        }
        // Excluding repeats counts a held back key once. With presses at 5000 ms and 6200 ms the
        // gap is 1200, under 2000, so the second press finishes the activity; both presses return
        // true, since ret stays true in this branch.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (System.currentTimeMillis() - time >= 2000) {
                ToastUtil.showText(this, "再按一次退出程序");
                time = System.currentTimeMillis();
            } else
                finish();
        } else {
            // Non-back keys and repeated back events use the default handling.
            ret = super.onKeyUp(keyCode, event);
        }
        return ret;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Hides each existing fragment, then shows or adds the chosen one, all in one committed
        // transaction.
        FragmentTransaction ft = fm.beginTransaction();
        if (socialFragment != null)
            ft.hide(socialFragment);
        if (healthFragment != null)
            ft.hide(healthFragment);
        if (myFragment != null)
            ft.hide(myFragment);
        // Stored so onKeyUp knows whether the health tab is current.
        curTab = checkedId;
        switch (checkedId) {
            case R.id.tab0:
                if (socialFragment == null) {
                    socialFragment = new SbHomeFragmentPay();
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
                    myFragment = new UserCenterFragmentPay();
                    ft.add(R.id.content, myFragment, "tab2");
                } else
                    ft.show(myFragment);
                break;
            default:
                break;
        }
        ft.commit();
    }
}
