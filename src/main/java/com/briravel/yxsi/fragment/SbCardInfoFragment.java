/*
 * Shows a list of social-security card rows fed by a redux-style Store. onCreate registers this
 * fragment's own SbcxCardReducer with the shared Store, and onDestroy removes that same reducer
 * together with its state, so the reducer lives exactly as long as the fragment. Each onCreateView
 * clears the adapter and sends a card request through SbcxCardsAction. The states that follow
 * reach onStateChange, which builds or refreshes the list, or shows a placeholder text view when
 * the state is an error.
 */
package com.briravel.yxsi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melvetix.redux.IState;
import com.melvetix.redux.Store;
import com.melvetix.ui.ScrollListView;
import com.melvetix.util.UIUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.SbcxCardsAction;
import com.briravel.yxsi.adapter.BasicInfoAdapter;
import com.briravel.yxsi.common.GxBaseReduxFragment;
import com.briravel.yxsi.reducer.SbcxCardReducer;

public class SbCardInfoFragment extends GxBaseReduxFragment {

    private ScrollListView lv;
    private BasicInfoAdapter adapter;
    /**
     * Kept as a field so that onDestroy removes the very instance that onCreate registered.
     */
    private SbcxCardReducer sbcxCardReducer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sbcxCardReducer = new SbcxCardReducer();
        Store.getInstance().addReduce(sbcxCardReducer);
    }

    @Override
    public void onDestroy() {
        Store.getInstance().removeReduceAndState(sbcxCardReducer);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_basicinfo, container, false);
        lv = v.findViewById(R.id.listview);
        // Cleared so that the first finished state after a new view builds an adapter for this
        // view's list. Without it, a recreated view would only notify the adapter that belongs to
        // the old list.
        adapter = null;
        SbcxCardsAction action = new SbcxCardsAction();
        // Sent on every view creation, so a recreated view asks for the cards again.
        action.getCards();
        return v;
    }

    /**
     * States from other reducers are ignored, and pending states change nothing. The adapter is
     * built once per view from the first finished state's data; later states only notify it. An error
     * adds the placeholder view.
     */
    @Override
    protected void onStateChange(IState state) {
        if (state instanceof SbcxCardReducer.State) {
            SbcxCardReducer.State cs = (SbcxCardReducer.State) state;
            if (!cs.isError()) {
                if (!cs.isPending()) {
                    if (adapter == null) {
                        adapter = new BasicInfoAdapter(getActivity(), cs.getDatas());
                        lv.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                emptyView();
            }
        }
    }

    /**
     * Builds a centered text view 80dp high and adds it to the list's parent. Setting it as the
     * list's empty view means it shows only while the adapter has no rows. Each call adds one more
     * text view to the parent.
     */
    private void emptyView() {
        TextView tv = new TextView(getActivity());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);

        tv.setGravity(Gravity.CENTER);
        tv.setHeight(UIUtil.dpTopx(getActivity(), 80));
        tv.setLayoutParams(params);
        tv.setText("无记录");
        ((ViewGroup) lv.getParent()).addView(tv);
        lv.setEmptyView(tv);
    }
}
