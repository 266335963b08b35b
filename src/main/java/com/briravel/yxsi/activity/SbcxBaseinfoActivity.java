/*
 * Loads the user's basic social-insurance information and shows it as text panels in a list.
 * onCreate adds a reducer to the shared Store and dispatches the fetch. Each resulting state
 * reaches onStateChange, which passes this reducer's state type to render. render either shows an
 * error toast or fills the list, and onDestroy detaches the reducer.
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
import com.briravel.yxsi.action.SbcxBaseinfoAction;
import com.briravel.yxsi.adapter.TextPanelAdapter;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.reducer.SbcxBaseinfoReducer;

/**
 * 社保查询-基本信息
 */
public class SbcxBaseinfoActivity extends GXBaseReduxActivity
        implements View.OnClickListener {

    private static final String title = "基本信息";
    @BindView(R.id.lv)
    ListView lv;
    private SbcxBaseinfoReducer reducer;
    private TextPanelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbcx_baseinfo);
        ButterKnife.bind(this);
        setTitle(title);
        setBack(this);

        reducer = new SbcxBaseinfoReducer();
        // The reducer is added before getInfo is dispatched, so it is in place when the action's
        // states arrive.
        Store.getInstance().addReduce(reducer);
        new SbcxBaseinfoAction().getInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_back:
                finish();
                break;
        }
    }

    private void render(SbcxBaseinfoReducer.MyState state) {
        if (state != null) {
            if (state.isError()) {
                // When the state is an error, the list keeps whatever it showed before.
                ToastUtil.showText(this, state.getErrorMsg());
            } else {
                if (state.isPending()) {
                }
                // The adapter is created once, from the first state that is not an error, and then
                // reused; later states only replace its data and refresh it.
                if (adapter == null) {
                    adapter = new TextPanelAdapter(this, state.getDatas());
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
        if (state instanceof SbcxBaseinfoReducer.MyState) {
            render((SbcxBaseinfoReducer.MyState) state);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the addReduce call from onCreate.
        Store.getInstance().removeReduce(reducer);
        super.onDestroy();
    }
}
