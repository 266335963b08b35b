/*
 * Shows a list of text panels driven by a Redux-style store. onCreate registers a SbcxDealReducer
 * with the shared Store and fires the SbcxOhterAction getDeal request. Each state that later
 * reaches onStateChange is filtered to SbcxDealState and drawn by render. The reducer is kept in a
 * field so that onDestroy removes the same instance that onCreate added.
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
import com.briravel.yxsi.reducer.SbcxDealReducer;
import com.briravel.yxsi.reducer.SbcxDealState;

public class SbcxDealActivity extends GXBaseReduxActivity implements View.OnClickListener{


    @BindView(R.id.lv)
    ListView lv;
    private static final String title = "个人待遇";

    private TextPanelAdapter adapter;

    private SbcxDealReducer reducer ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sbcx_med_bills);
        ButterKnife.bind(this);
        setTitle(title);
        setBack(this);

        // The reducer is added to the store before getDeal is called, so it is already registered
        // when the request starts.
        reducer = new SbcxDealReducer();
        Store.getInstance().addReduce(reducer);
        new SbcxOhterAction().getDeal();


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

    private void render(SbcxDealState state) {
        if(state == null){
            return;
        }
        // An error state only shows its message in a toast. The list keeps whatever data it last
        // displayed.
        if(state.isError()){            //error
            ToastUtil.showText(this,state.getErrorMsg());
        }else {
            if(state.isPending()){      //loading

            }
            // The adapter is built on the first non-error state and bound to the list only once.
            // Every later state just swaps its data and refreshes the view.
            if(adapter == null){
                adapter = new TextPanelAdapter(this,state.getDatas());
                lv.setAdapter(adapter);
            }

            adapter.setDatas(state.getDatas());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStateChange( IState state) {
        super.onStateChange(state);
        if(state instanceof SbcxDealState){
            render((SbcxDealState) state);
        }
    }

    @Override
    protected void onDestroy() {
        Store.getInstance().removeReduce(reducer);
        super.onDestroy();
    }

}
