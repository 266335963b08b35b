/*
 * Lists medical settlement records in a ListView. onCreate registers a new SbcxMedBillsReducer
 * with the shared Store and then starts the action that fetches the bills. Results arrive as state
 * changes in onStateChange, which renders only SbcxMedBillsState objects. onDestroy removes the
 * same reducer instance that onCreate added.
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
import com.briravel.yxsi.action.SbcxOhterAction;
import com.briravel.yxsi.adapter.TextPanelAdapter;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.reducer.SbcxMedBillsReducer;
import com.briravel.yxsi.reducer.SbcxMedBillsState;

/**
 * 医疗结算
 */
public class SbcxMedBillsActivity extends GXBaseReduxActivity implements View.OnClickListener {


    @BindView(R.id.lv)
    ListView lv;

    private static final String title = "医疗结算";


    private SbcxMedBillsReducer reducer;
    private TextPanelAdapter adapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_sbcx_med_bills);
        ButterKnife.bind(this);
        this.setTitle(title);
        this.setBack(this);

        // The reducer is registered before the fetch starts, so a reducer is already in place for
        // the state the fetch produces.
        reducer = new SbcxMedBillsReducer();
        Store.getInstance().addReduce(reducer);
        new SbcxOhterAction().getMedBills();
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

    /**
     * 页面渲染
     */
    private void render(final SbcxMedBillsState state) {
        if (state == null) {
            return;
        }

        if (!state.isError()) {
            if (state.isPending()) {

            }


            // The adapter is created once, on the first non-error state, and reused afterwards;
            // later states only replace its data.
            if (adapter == null) {
                adapter = new TextPanelAdapter(SbcxMedBillsActivity.this, state.getDatas());
                lv.setAdapter(adapter);
            }
            adapter.setDatas(state.getDatas());
            adapter.notifyDataSetChanged();

        } else {
            // On error, the list keeps what it showed before and only a toast appears.
            ToastUtil.showText(SbcxMedBillsActivity.this, state.getErrorMsg());
        }
    }


    @Override
    protected void onStateChange(final IState state) {
        super.onStateChange(state);
        // The Store can deliver states from other reducers; this type check lets only this
        // screen's state reach render.
        if (state instanceof SbcxMedBillsState) {
            render((SbcxMedBillsState) state);
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the addReduce in onCreate and runs before super.onDestroy.
        Store.getInstance().removeReduce(reducer);
        super.onDestroy();
    }
}
