/*
 * Shows the list of payment numbers that the state service returns for the "CBH" id passed in the
 * intent, for the resident medical insurance (CXB) category. The screen registers its own
 * SbjfSbidReducer with the global Store, then fires SbjfAction.getSbids. The results arrive back
 * through onStateChange. The reducer and its state are removed again in onDestroy, so each screen
 * instance owns exactly one reducer for its lifetime.
 */
package com.briravel.yxsi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.redux.IState;
import com.melvetix.redux.Store;
import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.SbjfAction;
import com.briravel.yxsi.adapter.SbidsAdapter;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.reducer.SbjfSbidReducer;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class SbjfSbidsActivity extends GXBaseReduxActivity implements View.OnClickListener {

    private String CBH;
    private SbidsAdapter adapter;
    @BindView(R.id.lv) ListView listView;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbjf_sbids);
        ButterKnife.bind(this);
        this.setTitle("城乡居民医疗保险查询缴费编号");
        this.setBack(this);

        // A missing "CBH" extra leaves this null, and it is passed as-is to getSbids.
        CBH = getIntent().getStringExtra("CBH");

        // The reducer is added to the Store before the action is dispatched, so the pending and
        // result states it produces reach onStateChange.
        sbjfSbidReducer = new SbjfSbidReducer();
        Store.getInstance().addReduce(sbjfSbidReducer);
        new SbjfAction().getSbids(CBH, "CXB");
    }

    private SbjfSbidReducer sbjfSbidReducer;

    @Override protected void onDestroy() {
        if (sbjfSbidReducer != null) {
            Store.getInstance().removeReduceAndState(sbjfSbidReducer);
        }
        super.onDestroy();
    }

    @Override public void onClick(View v) {
        if (v.getId() == R.id.public_back) {
            finish();
        }
    }

    /**
     * Pending states show the progress bar. An error toasts the message and closes the screen one
     * second later. Otherwise the adapter is created on the first state with at least one item,
     * and later states only call notifyDataSetChanged. An empty first result leaves the list
     * without an adapter until a non-empty state arrives.
     */
    @Override protected void onStateChange(IState state) {
        super.onStateChange(state);
        if (state instanceof SbjfSbidReducer.State) {
            SbjfSbidReducer.State sbidState = (SbjfSbidReducer.State) state;
            if (sbidState.isPending()) {
                setProgressBar(true);
            } else {
                setProgressBar(false);
                if (sbidState.isError()) {
                    String msg = sbidState.getErrorMsg();
                    ToastUtil.showText(this, msg);
                    Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .subscribe(new Action1<Long>() {
                            @Override public void call(Long aLong) {
                                SbjfSbidsActivity.this.finish();
                            }
                        });
                } else {
                    if (adapter == null) {
                        if (sbidState.getDatas().size() > 0) {
                            adapter = new SbidsAdapter(sbidState.getDatas(), this);
                            listView.setAdapter(adapter);
                        }
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
