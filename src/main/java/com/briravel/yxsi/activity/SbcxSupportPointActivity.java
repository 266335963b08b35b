/*
 * Shows the support-point selection records in a ListView. A SbcxSupportPointReducer is added to
 * the shared Store in onCreate, and then the support-point fetch is started. Each
 * SbcxSupportPointState that comes back through onStateChange is drawn into the list, or shown as
 * a toast if it carries an error. The reducer is taken out of the Store again in onDestroy.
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
import com.briravel.yxsi.reducer.SbcxSupportPointReducer;
import com.briravel.yxsi.reducer.SbcxSupportPointState;

/**
 * 选点记录
 */
public class SbcxSupportPointActivity extends GXBaseReduxActivity implements View.OnClickListener {


    @BindView(R.id.lv)
    ListView lv;

    private static final String title = "选点记录";


    private SbcxSupportPointReducer reducer;
    private TextPanelAdapter adapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_support_point);
        ButterKnife.bind(this);
        this.setTitle(title);
        this.setBack(this);

        // The reducer is added before getSupportPoint is called, so the fetched result has a
        // reducer to turn it into state.
        reducer = new SbcxSupportPointReducer();
        Store.getInstance().addReduce(reducer);
        new SbcxOhterAction().getSupportPoint();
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
    private void render(final SbcxSupportPointState state) {
        if (state == null) {
            return;
        }

        if (!state.isError()) {
            if (state.isPending()) {

            }


            // A single adapter is built the first time a non-error state arrives; each later state
            // just sets new data on it and notifies the list.
            if (adapter == null) {
                adapter = new TextPanelAdapter(SbcxSupportPointActivity.this, state.getDatas());
                lv.setAdapter(adapter);
            }
            adapter.setDatas(state.getDatas());
            adapter.notifyDataSetChanged();

        } else {
            // An error state leaves the current list untouched and shows its message as a toast.
            ToastUtil.showText(SbcxSupportPointActivity.this, state.getErrorMsg());
        }
    }


    @Override
    protected void onStateChange(final IState state) {
        super.onStateChange(state);
        // Other reducers' states also pass through here; only SbcxSupportPointState instances are
        // rendered.
        if (state instanceof SbcxSupportPointState) {
            render((SbcxSupportPointState) state);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes exactly the reducer instance registered in onCreate, before the base class
        // finishes its own teardown.
        Store.getInstance().removeReduce(reducer);
        super.onDestroy();
    }
}
