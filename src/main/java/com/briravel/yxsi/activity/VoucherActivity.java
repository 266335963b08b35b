/*
 * Hosts a single-tab pager that shows one VoucherFragment for the voucher number passed in the
 * "pzhm" intent extra. onCreate fills the title data, builds the fragment with that number in its
 * arguments, then attaches the adapter and the tab indicator. The adapter reads fms for its pages
 * and pagerTitles for the count and tab labels, so the two must grow together.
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
import com.briravel.yxsi.fragment.VoucherFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

/**
 * 电子凭证
 */
public class VoucherActivity extends GXBaseActivity implements View.OnClickListener {
    private ViewPager vp;
    private TabPageIndicator indicator;
    private ArrayList<Fragment> fms = new ArrayList<>();
    private String title;
    private String[] pagerTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        final String pzhm=getIntent().getStringExtra("pzhm");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info);

        initData();
        setTitle(title);
        setBack(this);
        indicator = findViewById(R.id.indicator);

        VoucherFragment voucherFragment = new VoucherFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pzhm", pzhm);
        voucherFragment.setArguments(bundle);
        // Only one page is added, matching the single title in pagerTitles.
        fms.add(voucherFragment);

        vp = findViewById(R.id.vp);
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The adapter must be set before the indicator is bound, because TabPageIndicator reads
        // its pages from the pager's adapter; the first tab is index 0.
        indicator.setViewPager(vp, 0);


    }

    private void initData() {
        title = "电子任凭";
        pagerTitles = new String[]{"电子凭证"};
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fms.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the titles, not from fms, so a title without a fragment would
            // make getItem throw IndexOutOfBoundsException.
            return pagerTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pagerTitles[position];
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_back: {
                finish();
            }
            break;
        }
    }
}
