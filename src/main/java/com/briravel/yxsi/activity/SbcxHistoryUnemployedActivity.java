/*
 * Shows unemployment insurance history as cards in a ListView fed by the shared Store. onCreate
 * registers SbcxHistoryUnemployedReducer and then calls SbcxOhterAction.getUnemployedHistory.
 * onStateChange renders only SbcxHistoryUnemployedState, and onDestroy removes the same reducer
 * instance from the store.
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
import com.briravel.yxsi.adapter.HistoryCardAdapter;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.reducer.SbcxHistoryUnemployedReducer;
import com.briravel.yxsi.reducer.SbcxHistoryUnemployedState;

public class SbcxHistoryUnemployedActivity extends GXBaseReduxActivity implements View.OnClickListener {


    @BindView(R.id.listview)
    ListView lv;

    private HistoryCardAdapter adapter;

    private static final String title = "失业保险";

    private SbcxHistoryUnemployedReducer reducer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This layout must provide the R.id.listview view that the bound lv field expects.
        setContentView(R.layout.activity_history_medical);
        ButterKnife.bind(this);
        setTitle(title);
        setBack(this);

        // Registered before the history request is fired. The field lets onDestroy remove this
        // same instance.
        reducer = new SbcxHistoryUnemployedReducer();
        Store.getInstance().addReduce(reducer);
        new SbcxOhterAction().getUnemployedHistory();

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

    private void render(SbcxHistoryUnemployedState state) {
        if(state == null){
            return;
        }
        // An error only produces a toast, and the list keeps the rows it already had.
        if(state.isError()){            //error
            ToastUtil.showText(this,state.getErrorMsg());
        }else {
            if(state.isPending()){      //loading

            }
            // The adapter is built and attached once, on the first non-error state. Later states
            // feed new data through setDatas and refresh the list.
            if(adapter == null){
                adapter = new HistoryCardAdapter(this,state.getDatas());
                lv.setAdapter(adapter);
            }

            adapter.setDatas(state.getDatas());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStateChange( IState state) {
        // The base handling runs first, and states of any other type are ignored by this screen.
        super.onStateChange(state);
        if(state instanceof SbcxHistoryUnemployedState){
            render((SbcxHistoryUnemployedState) state);
        }
    }

    @Override
    protected void onDestroy() {
        Store.getInstance().removeReduce(reducer);
        super.onDestroy();
    }

}
