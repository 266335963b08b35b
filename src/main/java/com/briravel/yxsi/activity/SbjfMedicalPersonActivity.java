/*
 * Shows a paged, pull-to-refresh list of persons for the value received as the pano extra.
 * Requests go out through SbjfAction.getMedicalQfPerson, and results come back through the Store
 * into onStateChange as SbjfMedicalJfrsReducer.State. onStateChange merges them into mList
 * according to mType. The reducer is added to the Store in onCreate before the first request and
 * removed in onDestroy, so states arrive only while this screen exists.
 */
package com.briravel.yxsi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.melvetix.redux.IState;
import com.melvetix.redux.Store;
import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.SbjfAction;
import com.briravel.yxsi.adapter.SbjfMedicalPersonAdaper;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.model.SbjfMedicalPersonModel;
import com.briravel.yxsi.reducer.SbjfMedicalJfrsReducer;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员详情
 */

public class SbjfMedicalPersonActivity extends GXBaseReduxActivity implements View.OnClickListener {

    @BindView(R.id.custom_view)
    XRefreshView refreshView;
    @BindView(R.id.lv)
    ListView lv;

    private SbjfMedicalPersonAdaper mAdapter;
    private List<SbjfMedicalPersonModel> mList = new ArrayList<>();
    /**
     * Records which request is in flight so onStateChange knows whether to show the full progress
     * bar (initial load only), replace the list (refresh) or append to it (load more).
     */
    private int mType = TYPE_INIT;
    private static final int TYPE_INIT = 1;
    private static final int TYPE_REFRESH = 2;
    private static final int TYPE_LOADMORE = 3;
    private static final int PAGE_SIZE = 10;
    /**
     * Page numbers start at 1. Load more increments the page before requesting, and a failed load
     * more decrements it so the next attempt asks for the same page again.
     */
    private int page = 1;
    private String pano;

    private SbjfMedicalJfrsReducer reducer;
    private SbjfAction action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbjf_pay_jfrs2);
        ButterKnife.bind(this);
        reducer = new SbjfMedicalJfrsReducer();
        action = new SbjfAction();

        setTitle("人员详情");
        setBack(this);
        mAdapter = new SbjfMedicalPersonAdaper(this, mList);
        lv.setAdapter(mAdapter);

        refreshView.setPullRefreshEnable(true);
        // Load more stays off until a response shows that the server holds more rows than are
        // listed.
        refreshView.setPullLoadEnable(false);
        refreshView.setMoveHeadWhenDisablePullRefresh(true);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                page = 1;
                mType = TYPE_REFRESH;
                action.getMedicalQfPerson(pano, page, PAGE_SIZE);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                page++;
                mType = TYPE_LOADMORE;
                action.getMedicalQfPerson(pano, page, PAGE_SIZE);
            }
        });

        // The reducer is registered before the first request so that both the pending state and
        // the result reach onStateChange.
        Store.getInstance().addReduce(reducer);
        pano = getIntent().getStringExtra("pano");
        action.getMedicalQfPerson(pano, page, PAGE_SIZE);
    }

    @Override
    protected void onDestroy() {
        if (reducer != null) {
            Store.getInstance().removeReduceAndState(reducer);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_back:
                finish();
                break;
        }
    }

    @Override
    protected void onStateChange(IState sta) {
        if (sta instanceof SbjfMedicalJfrsReducer.State) {
            SbjfMedicalJfrsReducer.State state = (SbjfMedicalJfrsReducer.State) sta;
            if (state.isPending()) {
                if (mType == TYPE_INIT) {
                    setProgressBar(true);
                }
            } else {
                setProgressBar(false);
                refreshView.stopRefresh();
                refreshView.stopLoadMore();
                // Both stop calls run for any finished request, whatever its kind. On error the
                // list keeps its current rows.
                if (!state.isError()) {
                    updateData(state);
                } else {
                    if (mType == TYPE_LOADMORE) {
                        page--;
                    }
                    ToastUtil.showText(this, "服务器内部错误");
                }
            }
        }
    }

    private void updateData(SbjfMedicalJfrsReducer.State state) {
        List<SbjfMedicalPersonModel> datas = state.getDatas();
        if (datas != null) {
            if (mType == TYPE_REFRESH) {
                mList.clear();
            }
            mList.addAll(datas);
            mAdapter.notifyDataSetChanged();
            // getCount is compared as the server-side total. For example, a count of 23 with 20
            // rows listed after two pages keeps load more on, and 23 of 23 turns it off.
            if (state.getCount() > mList.size()) {
                refreshView.setPullLoadEnable(true);
            } else {
                refreshView.setPullLoadEnable(false);
            }
        }
    }

}
