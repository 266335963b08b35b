/*
 * Loads pension arrears records and shows them as cards in a list. onCreate adds a reducer to the
 * shared Store and dispatches the fetch. Each resulting state reaches onStateChange, which passes
 * pension states to render. render shows an error toast, or creates the list adapter on the first
 * data and updates it after that. onDestroy detaches the reducer.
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
import com.briravel.yxsi.action.SbcxArrearageAction;
import com.briravel.yxsi.adapter.HistoryCardAdapter;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.reducer.SbcxArrearPensionReducer;
import com.briravel.yxsi.reducer.SbcxArrearPensionState;

/**
 * 社保查询-参保欠费-养老保险欠费
 */
public class SbcxArrearPensionActivity extends GXBaseReduxActivity
        implements View.OnClickListener {

    private static final String title = "养老保险欠费";
    @BindView(R.id.lv)
    ListView lv;

    private SbcxArrearPensionReducer reducer;
    private HistoryCardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrear_pension);
        ButterKnife.bind(this);
        setTitle(title);
        setBack(this);

        reducer = new SbcxArrearPensionReducer();
        // The reducer is registered before getEndowmentArrearag is dispatched, so it is in place
        // when the fetch's states arrive.
        Store.getInstance().addReduce(reducer);
        new SbcxArrearageAction().getEndowmentArrearag();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_back:
                finish();
                break;
        }
    }


    private void render(SbcxArrearPensionState state) {
        if (state != null) {
            if (state.isError()) {
                // On an error the list keeps the records it last showed.
                ToastUtil.showText(this, state.getErrorMsg());
            } else {
                if (state.isPending()) {
                }
                // The adapter is built only once, on the first state that is not an error. After
                // that the same adapter gets each new data list and is told to refresh, and it is
                // never set on the ListView again.
                if (adapter == null) {
                    adapter = new HistoryCardAdapter(this, state.getDatas());
                    lv.setAdapter(adapter);
                }
                adapter.setDatas(state.getDatas());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onStateChange(IState state) {
        super.onStateChange(state);
        if (state instanceof SbcxArrearPensionState) {
            render((SbcxArrearPensionState) state);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the reducer added in onCreate before the base class is destroyed.
        Store.getInstance().removeReduce(reducer);
        super.onDestroy();
    }
}
