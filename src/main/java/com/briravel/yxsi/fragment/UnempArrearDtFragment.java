/*
 * Keeps a reducer registered with the shared Store for as long as the fragment exists, asks
 * SbcxArrearageAction for the unemployed arrearage data once the activity is created, and turns
 * each matching state into list rows or an error toast. Data flows from the action, through the
 * reducer and the Store, and back into onStateChange and then render.
 */
package com.briravel.yxsi.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.redux.IState;
import com.melvetix.redux.Store;
import com.melvetix.ui.ScrollListView;
import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.SbcxArrearageAction;
import com.briravel.yxsi.adapter.HistoryCardAdapter;
import com.briravel.yxsi.common.GxBaseReduxFragment;
import com.briravel.yxsi.reducer.SbcxArrearageUnemployedReducer;
import com.briravel.yxsi.reducer.SbcxArrearageUnemployedState;

public class UnempArrearDtFragment extends GxBaseReduxFragment {
    private static final String tag = UnempArrearDtFragment.class.getName();
    @BindView(R.id.lv)
    ScrollListView lv;

    private HistoryCardAdapter adapter;

    private SbcxArrearageUnemployedReducer reducer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The reducer is created here and removed in onDestroy, so the pairing covers the whole
        // fragment lifetime and not just the view lifetime.
        reducer=new SbcxArrearageUnemployedReducer();
        Store.getInstance().addReduce(reducer);
    }

    @Override
    public void onDestroy() {
        Store.getInstance().removeReduce(reducer);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.public_lv_content,container,false);
        ButterKnife.bind(this,v);
        // A recreated view holds a new, empty list, so the adapter is cleared to make render build
        // and attach one again.
        adapter=null;
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The result arrives later, through onStateChange, when the reducer publishes a
        // SbcxArrearageUnemployedState.
        new SbcxArrearageAction().getUnemployedArrearage();
    }

    private void render(SbcxArrearageUnemployedState state){
        if(!state.isError()){
            // The adapter is built only on the first successful state. Later states only swap in
            // the new data and refresh the list.
            if(adapter==null){
                adapter=new HistoryCardAdapter(getActivity(),state.getDatas());
                lv.setAdapter(adapter);
            }
            adapter.setDatas(state.getDatas());
            adapter.notifyDataSetChanged();
        }else {
            ToastUtil.showText(getActivity(),state.getErrorMsg());
        }
    }

    @Override
    protected void onStateChange(IState state) {
        // The Store may deliver other state types as well. Only arrearage states are rendered, and
        // anything else is ignored.
        if(state==null)
            return;
        if(state instanceof SbcxArrearageUnemployedState)
            render((SbcxArrearageUnemployedState) state);
    }
}
