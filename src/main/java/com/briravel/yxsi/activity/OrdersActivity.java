/*
 * Lists endowment-account information in a ScrollListView. onCreate registers an
 * SbcxEndowmentAccountReducer with the shared Store and sends the account-info request. Each
 * SbcxEndowmentAccountState delivered to onStateChange is either rendered into the list or, on
 * error, shown as a toast. The reducer stays registered for the activity's lifetime and is removed
 * in onDestroy.
 */
package com.briravel.yxsi.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.redux.IState;
import com.melvetix.redux.Store;
import com.melvetix.ui.ScrollListView;
import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.SbcxEdmntAction;
import com.briravel.yxsi.adapter.TextPanelAdapter;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.reducer.SbcxEndowmentAccountReducer;
import com.briravel.yxsi.reducer.SbcxEndowmentAccountState;

public class OrdersActivity extends GXBaseReduxActivity {

    private static final String tag = OrdersActivity.class.getName();

    @BindView(R.id.lv)
    ScrollListView lv;

    private TextPanelAdapter adapter;
    private SbcxEndowmentAccountReducer reducer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_endowment_account_info);
        ButterKnife.bind(this);
        reducer = new SbcxEndowmentAccountReducer();
        Store.getInstance().addReduce(reducer);

        //request data
        new SbcxEdmntAction().getEndowmentAccountInfo();
    }

    @Override
    public void onDestroy() {
        // Removing the reducer keeps the singleton Store from holding it after this screen is
        // gone.
        Store.getInstance().removeReduce(reducer);
        super.onDestroy();
    }

    private void render(SbcxEndowmentAccountState state) {
        if (!state.isError()) {
            // The adapter is created on the first successful state and reused after that; later
            // states only swap its data and redraw.
            if (adapter == null) {
                adapter = new TextPanelAdapter(this, state.getDatas());
                lv.setAdapter(adapter);
            }
            adapter.setDatas(state.getDatas());
            adapter.notifyDataSetChanged();
        } else {
            // On error the list keeps whatever it showed before.
            ToastUtil.showText(this, state.getErrorMsg());
        }
    }

    @Override
    protected void onStateChange(IState state) {
        if (state != null && state instanceof SbcxEndowmentAccountState) {
            render((SbcxEndowmentAccountState) state);
        }
    }

}
