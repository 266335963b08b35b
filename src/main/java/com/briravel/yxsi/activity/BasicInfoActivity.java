/*
 * Shows one or two InfosFragment pages in a ViewPager under a tab indicator, chosen by the
 * "query_type" intent extra, which defaults to 0. initData sets the title and the page titles from
 * that type. The fragment list and the adapter's page count both follow the length of pagerTitles,
 * so the two stay the same size.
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
import com.briravel.yxsi.fragment.InfosFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class BasicInfoActivity extends GXBaseActivity implements View.OnClickListener {
    private TabPageIndicator indicator;
    private ViewPager vp;
    private int queryType;
    private String title;
    private String[] pagerTitles;
    private ArrayList<Fragment> fms = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // queryType has to be set before initData runs, because initData branches on it.
        queryType = getIntent().getIntExtra("query_type", 0);
        initData();
        setContentView(R.layout.activity_basic_info);
        setTitle(title);
        setBack(this);
        indicator = findViewById(R.id.indicator);
        // Only types 0 and 1 set pagerTitles, and this line reads its length, so the extra must be
        // one of those two values. The indicator is made visible only for two pages; with one page
        // it keeps the visibility the layout gives it.
        if (pagerTitles.length == 2) {
            indicator.setVisibility(View.VISIBLE);
            fms.add(new InfosFragment());
            fms.add(new InfosFragment());
        } else {
            fms.add(new InfosFragment());
        }
        vp = findViewById(R.id.vp);
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        indicator.setViewPager(vp, 0);
    }

    private void initData() {
        switch (queryType) {
            case 0:
                title = "基本信息";
                pagerTitles = new String[]{"基本信息"};
                break;
            case 1:
                title = "参保历史";
                pagerTitles = new String[]{"账户信息", "参保历史"};
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_back:
                finish();
                break;
        }
    }


    /**
     * Lets other code read the query type this screen was opened with.
     */
    public int getQueryType() {
        return queryType;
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
            // The count comes from pagerTitles, so each index the pager asks for has both a
            // fragment in fms and a title.
            return pagerTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pagerTitles[position];
        }
    }

}
