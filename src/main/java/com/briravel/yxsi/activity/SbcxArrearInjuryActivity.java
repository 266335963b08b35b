/*
 * Shows injury-insurance arrears as two swipeable pages, a detail page and a totals page, under a
 * tab indicator. initIndicator fills the fragment list, sets a FragmentPagerAdapter over it on the
 * pager, and then links the indicator to the pager, starting at page 0. The back button closes the
 * screen.
 */
package com.briravel.yxsi.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briravel.yxsi.R;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.fragment.InjuryArrearAmtFragment;
import com.briravel.yxsi.fragment.InjuryArrearDtFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

/**
 * 社保查询-参保历史-工伤保险
 */
public class SbcxArrearInjuryActivity extends GXBaseReduxActivity
        implements View.OnClickListener {

    private static final String title = "工伤保险欠费";
    @BindView(R.id.indicator)
    TabPageIndicator indicator;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * fms and pageTitles are matched by index: position 0 is the detail fragment under 欠费情况 and
     * position 1 is the totals fragment under 欠费合计.
     */
    private ArrayList<Fragment> fms = new ArrayList<>();
    private String[] pageTitles = new String[]{"欠费情况", "欠费合计"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrearage_injury);
        ButterKnife.bind(this);
        setTitle(title);
        setBack(this);
        initIndicator();
    }

    private void initIndicator() {
        fms.add(new InjuryArrearDtFragment());
        fms.add(new InjuryArrearAmtFragment());

        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fms.get(position);
            }

            @Override
            public int getCount() {
                // The page count comes from the titles array, so it has to equal the number of
                // fragments added to fms, or getItem would index past the list.
                return pageTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitles[position];
            }
        });
        // Runs after setAdapter because the indicator builds its tabs from the adapter's page
        // titles.
        indicator.setViewPager(vp, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_back:
                finish();
                break;
        }
    }
}
