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
import com.briravel.yxsi.reducer.SbcxArrearageMedicalReducer;
import com.briravel.yxsi.reducer.SbcxArrearageMedicalState;

/**
 * Lists medical insurance arrears through the Redux store. It adds its reducer to the shared store
 * in onCreate and takes it out in onDestroy. The medical arrears fetch starts once the host
 * activity is created. Each SbcxArrearageMedicalState that arrives either fills the list, through
 * an adapter created on first use, or shows the error message as a toast. States from other
 * reducers are ignored.
 */
public class MedicalArrearDtFragment extends GxBaseReduxFragment {
    private static final String tag = MedicalArrearDtFragment.class.getName();
    @BindView(R.id.lv)
    ScrollListView lv;

    private SbcxArrearageMedicalReducer reducer;
    private HistoryCardAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reducer = new SbcxArrearageMedicalReducer();
        // The reducer is added before the fetch is dispatched in onActivityCreated, so the state
        // it produces can reach this fragment.
        Store.getInstance().addReduce(reducer);
    }

    @Override
    public void onDestroy() {
        // Taking the reducer out before super keeps the store from invoking it after this fragment
        // is destroyed.
        Store.getInstance().removeReduce(reducer);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.public_lv_content, container, false);
        ButterKnife.bind(this, view);
        // Reset whenever the view is rebuilt, so the next render creates an adapter and attaches
        // it to the new list view.
        adapter = null;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new SbcxArrearageAction().getMedicalArrearage();
    }


    private void render(SbcxArrearageMedicalState state) {
        // Success replaces the adapter's data and refreshes the list; an error leaves the existing
        // rows and only toasts the message.
        if (!state.isError()) {
            if (adapter == null) {
                adapter = new HistoryCardAdapter(getActivity(), state.getDatas());
                lv.setAdapter(adapter);
            }
            adapter.setDatas(state.getDatas());
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showText(getActivity(),state.getErrorMsg());
        }
    }

    @Override
    protected void onStateChange(IState state) {
        // Only states of the medical arrears type are rendered; null and other states fail the
        // instanceof check and are dropped.
        if (state != null && state instanceof SbcxArrearageMedicalState) {
            render((SbcxArrearageMedicalState) state);
        }
    }
}
