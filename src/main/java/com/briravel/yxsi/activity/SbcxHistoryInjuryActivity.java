/*
 * Shows injury insurance history as cards in a ListView backed by a store reducer. onCreate
 * registers SbcxHistoryInjuryReducer and fires SbcxOhterAction.getInjuryHistory. onStateChange
 * passes only SbcxHistoryInjuryState on to render, and onDestroy removes the same reducer
 * instance.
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
import com.briravel.yxsi.reducer.SbcxHistoryInjuryReducer;
import com.briravel.yxsi.reducer.SbcxHistoryInjuryState;

public class SbcxHistoryInjuryActivity extends GXBaseReduxActivity implements View.OnClickListener {

    @BindView(R.id.listview)
    ListView lv;
    private static final String title = "工伤保险";
    private HistoryCardAdapter adapter;

    private SbcxHistoryInjuryReducer reducer ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history_injury);
        ButterKnife.bind(this);
        setTitle(title);
        setBack(this);

        // The reducer is registered before the request is fired. It is kept in a field so that
        // onDestroy removes this exact instance.
        reducer = new SbcxHistoryInjuryReducer();
        Store.getInstance().addReduce(reducer);
        new SbcxOhterAction().getInjuryHistory();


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

    private void render(SbcxHistoryInjuryState state) {
        if(state == null){
            return;
        }
        // An error only shows a toast and leaves the list as it was.
        if(state.isError()){            //error
            ToastUtil.showText(this,state.getErrorMsg());
        }else {
            if(state.isPending()){      //loading

            }
            // The HistoryCardAdapter is created and attached on the first non-error state. Later
            // states replace its data through setDatas and refresh the list.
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
        // The base handling runs first. Any other state type that reaches this screen is ignored.
        super.onStateChange(state);
        if(state instanceof SbcxHistoryInjuryState){
            render((SbcxHistoryInjuryState) state);
        }
    }

    @Override
    protected void onDestroy() {
        Store.getInstance().removeReduce(reducer);
        super.onDestroy();
    }

}
