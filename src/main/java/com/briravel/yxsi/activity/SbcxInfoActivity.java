/*
 * Shows a one-tab pager whose only page is a SbcxInfoFragment. onCreate fills the title strings,
 * routes the header back button to onClick, then attaches a FragmentPagerAdapter and binds the tab
 * indicator to it. The adapter reads both fms and pagerTitles, so both must be filled before
 * setAdapter runs.
 */
package com.briravel.yxsi.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.briravel.yxsi.R;
import com.briravel.yxsi.common.GXBaseActivity;
import com.briravel.yxsi.fragment.SbcxInfoFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class SbcxInfoActivity extends GXBaseActivity implements View.OnClickListener {

    private ArrayList<Fragment> fms = new ArrayList<>();
    private ViewPager vp;
    private TabPageIndicator indicator;
    private String title;
    private String[] pagerTitles;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_basic_info);
        // Must run before setTitle and before the adapter is built, because both read the fields
        // it fills.
        this.initData();
        this.setTitle(title);
        this.setBack(this);
        indicator = this.findViewById(R.id.indicator);

        // fms is indexed by page position and must hold one fragment per entry of pagerTitles;
        // with one title, position 0 maps to this fragment.
        fms.add(new SbcxInfoFragment());
        vp = this.findViewById(R.id.vp);
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Called after setAdapter so the indicator can read the page titles from the adapter; 0
        // selects the first tab.
        indicator.setViewPager(vp, 0);
    }

    private void initData() {
        title = "基本信息";
        pagerTitles = new String[]{"基本信息"};
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.public_back:
                finish();
                break;
            default:
                break;
        }
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int position) {
            return fms.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the titles array, not from fms, so the two must stay the
            // same length.
            return pagerTitles.length;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return pagerTitles[position];
        }
    }
}
