/*
 * Shows two tabbed pages, an account-info fragment and a history fragment, in a ViewPager driven
 * by a TabPageIndicator. initIndicator fills fms, gives the pager a FragmentPagerAdapter that
 * reads fms and pageTitles by the same position, and attaches the indicator starting at page 0.
 * The header's back button closes the screen.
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
import com.briravel.yxsi.fragment.EndowmentAccountInfoFragment;
import com.briravel.yxsi.fragment.EndowmentHistoryFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class SbcxHistoryEdmntActivity extends GXBaseReduxActivity implements View.OnClickListener {


    @BindView(R.id.indicator)
    TabPageIndicator indicator;


    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Page fragments in tab order. Index i is shown under pageTitles[i].
     */
    private ArrayList<Fragment> fms = new ArrayList<>();

    private String[] pageTitles = { "账户信息", "参保历史" };
    private static final String title = "养老保险";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history_endowment);
        ButterKnife.bind(this);

        setTitle(title);
        setBack(this);

        initIndicator();
    }

    private void initIndicator() {
        fms.add(new EndowmentAccountInfoFragment());
        fms.add(new EndowmentHistoryFragment());
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fms.get(position);
            }

            @Override
            public int getCount() {
                // The page count comes from pageTitles, so fms must hold at least that many
                // fragments for getItem to succeed.
                return pageTitles.length;
            }


            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitles[position];
            }
        });
        // Runs after setAdapter, because the indicator builds its tabs from the pager's adapter
        // and titles.
        indicator.setViewPager(vp,0);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_back:
                this.finish();
                break;
            default:
                break;
        }
    }
}
