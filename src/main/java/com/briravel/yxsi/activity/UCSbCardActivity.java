/*
 * Hosts two swipeable tabs, card information and spending records, in a ViewPager with a
 * TabPageIndicator above it. The fragment list and the title array are matched by position:
 * MyPagerAdapter takes page count and titles from pagerTitles and the pages from fms. Both
 * therefore have to keep the same length and order.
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
import com.briravel.yxsi.fragment.SbCardInfoFragment;
import com.briravel.yxsi.fragment.SbCardRecordFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class UCSbCardActivity extends GXBaseActivity implements View.OnClickListener {
    private TabPageIndicator indicator;
    private ViewPager vp;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        setContentView(R.layout.activity_basic_info);
        setTitle("我的卡管家");
        setBack(this);
        indicator = findViewById(R.id.indicator);
        indicator.setVisibility(View.VISIBLE);
        // Fragments are added before the adapter is attached, since getItem indexes fms directly
        // and would fail on an empty list.
        fms.add(new SbCardInfoFragment());
        fms.add(new SbCardRecordFragment());
        vp = findViewById(R.id.vp);
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The indicator is bound after the adapter so it can read the page titles, and it starts
        // on the first tab.
        indicator.setViewPager(vp, 0);
    }

    private ArrayList<Fragment> fms = new ArrayList<>();

    private void initData() {

    }

    private String[] pagerTitles = { "社保卡信息", "消费记录" };

    @Override public void onClick(View v) {
        switch (v.getId()) {
        case R.id.public_back:
            finish();
            break;
        default:
            break;
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only for positions that have no fragment yet in the
     * FragmentManager. After that, it reuses the stored fragment.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public Fragment getItem(int position) {
            return fms.get(position);
        }

        @Override public int getCount() {
            return pagerTitles.length;
        }

        @Override public CharSequence getPageTitle(int position) {
            return pagerTitles[position];
        }
    }
}
