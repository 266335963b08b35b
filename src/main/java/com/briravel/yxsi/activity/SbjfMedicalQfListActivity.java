/*
 * Lists the medical insurance amounts due for the number received as the CBH extra and lets the
 * user start payment for one item. Pages of five are fetched through SbjfAction.getMedicalQf, and
 * the results return through the Store into onStateChange as SbjfMedicalReducer.State, where they
 * are appended to mList or replace it. handlePay is public and takes a selected SbjfMedicalModel;
 * it requests an order number and opens MyOrderDetailActivity with it. A load error shows the
 * message and closes the screen after one second.
 */
package com.briravel.yxsi.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView;
import com.melvetix.redux.IState;
import com.melvetix.redux.Store;
import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.SbjfAction;
import com.briravel.yxsi.adapter.SbjfMedicalQfListAdaper;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.model.SbjfMedicalModel;
import com.briravel.yxsi.reducer.SbjfMedicalReducer;
import com.briravel.yxsi.service.ApiException;
import com.briravel.yxsi.service.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class SbjfMedicalQfListActivity extends GXBaseReduxActivity implements View.OnClickListener {

    private static String tag = SbjfMedicalQfListActivity.class.getName();
    private ListView lv;
    private XRefreshView refreshView;
    private SbjfMedicalQfListAdaper mAdapter;
    private ProgressDialog payProgressDialog = null;
    private final Context context = this;
    private List<SbjfMedicalModel> mList = new ArrayList<>();
    /**
     * Marks which request is running. Only the initial load shows the progress bar, refresh
     * replaces the list, and load more appends to it.
     */
    private int mType = TYPE_INIT;
    private static final int TYPE_INIT = 1;
    private static final int TYPE_REFRESH = 2;
    private static final int TYPE_LOADMORE = 3;
    private static final int PAGE_SIZE = 5;
    /**
     * Refresh resets the page to 1 and load more increments it. No decrement happens on error,
     * because an error closes the screen.
     */
    private int page = 1;
    private String CBH;
    private SbjfMedicalReducer sbjfMedicalReducer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbjf_pay2);

        payProgressDialog = new ProgressDialog(this);
        payProgressDialog.setCanceledOnTouchOutside(false);
        payProgressDialog.setMessage("正在请求,请稍等...");

        setTitle("城乡居民医疗保险应缴明细");
        setBack(this);

        CBH = getIntent().getStringExtra("CBH");
        int queryWhat = getIntent().getIntExtra("query_what", 0);
        lv = findViewById(R.id.lv);
        refreshView = findViewById(R.id.custom_view);
        mAdapter = new SbjfMedicalQfListAdaper(this, mList);
        lv.setAdapter(mAdapter);

        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(false);
        refreshView.setMoveHeadWhenDisablePullRefresh(true);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                page = 1;
                mType = TYPE_REFRESH;
                new SbjfAction().getMedicalQf(CBH, page, PAGE_SIZE);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                page++;
                mType = TYPE_LOADMORE;
                new SbjfAction().getMedicalQf(CBH, page, PAGE_SIZE);
            }
        });

        // The reducer is created and registered, and the first page requested, only for the
        // arrears query code. With any other code nothing loads and sbjfMedicalReducer stays null,
        // which onDestroy checks for.
        if (queryWhat == SbjfInputBhActivity.QUERY_MEDICAL_ARREAS) {
            sbjfMedicalReducer = new SbjfMedicalReducer();
            Store.getInstance().addReduce(sbjfMedicalReducer);
            new SbjfAction().getMedicalQf(CBH, page, PAGE_SIZE);
        }

    }

    @Override
    protected void onDestroy() {
        if (sbjfMedicalReducer != null) {
            Store.getInstance().removeReduceAndState(sbjfMedicalReducer);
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

    public void handlePay(SbjfMedicalModel detail) {

        // Items whose sbid begins with 99 are refused before any request, so no order number is
        // requested for them.
        if (detail.getSbid().startsWith("99")) {
            ToastUtil.showText(context, "不允许缴费");
            return;
        } else {
            String sbid = detail.getSbid();
            // The amount is turned into text by concatenation, which uses its String.valueOf form.
            String yjje = detail.getYjje() + "";
            String sbjg = detail.getSbjg();
            String wtsh = detail.getWtsh();
            String djbh = detail.getDjbh();


            // doOnSubscribe shows the progress bar as soon as the subscription starts. Both
            // onError and onNext hide it again, and only onNext opens the order detail screen with
            // the returned order number.
            new SbjfAction().getMedicalQfOrderNo(sbid, yjje, sbjg, wtsh, djbh)
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            setProgressBar(true);
                        }
                    })
                    .subscribe(new ApiSubscriber<String>() {
                        @Override
                        protected void onError(ApiException ex) {
                            setProgressBar(false);
                            ToastUtil.showText(context, ex.getDisplayMessage());
                        }

                        @Override
                        public void onNext(String orderNo) {
                            setProgressBar(false);
                            Intent intent = new Intent(context, MyOrderDetailActivity.class);
                            intent.putExtra("orderNo", orderNo);
                            startActivity(intent);
                        }
                    });

        }
    }

    @Override
    protected void onStateChange(IState sta) {
        if (sta instanceof SbjfMedicalReducer.State) {
            SbjfMedicalReducer.State state = (SbjfMedicalReducer.State) sta;
            // A pending state shows the progress bar only for the initial load. Refresh and load
            // more rely on the pull view's own indicator.
            if (state.isPending()) {
                if (mType == TYPE_INIT) {
                    setProgressBar(true);
                }
            } else {
                setProgressBar(false);
                refreshView.stopRefresh();
                refreshView.stopLoadMore();
                if (!state.isError()) {
                    updateData(state);
                } else {
                    String msg = state.getErrorMsg();
                    ToastUtil.showText(this, msg);

                    // Waits one second so the error toast can be seen, then closes the screen.
                    // This also happens when a refresh or load more fails.
                    Observable.timer(1000, TimeUnit.MILLISECONDS)
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    finish();
                                }
                            });
                }
            }
        }
    }

    private void updateData(SbjfMedicalReducer.State state) {
        List<SbjfMedicalModel> datas = state.getDatas();
        if (datas != null) {
            if (mType == TYPE_REFRESH) {
                mList.clear();
            }
            mList.addAll(datas);
            mAdapter.notifyDataSetChanged();
            // getCount is compared as the server-side total. For example, a count of 12 with 10
            // rows listed after two pages of 5 enables load more, and 12 of 12 disables it.
            if (state.getCount() > mList.size()) {
                refreshView.setPullLoadEnable(true);
            } else {
                refreshView.setPullLoadEnable(false);
            }
        }
    }

}
