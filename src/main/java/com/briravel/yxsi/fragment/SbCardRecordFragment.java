/*
 * Shows a list that starts with no rows, with a placeholder text view set as its empty view. The
 * list is bound to an adapter over the fragment's own entry list, which begins empty, so the
 * placeholder is what appears until rows are added to that list.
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

import com.melvetix.ui.ScrollListView;
import com.melvetix.util.UIUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.adapter.BasicInfoAdapter;
import com.briravel.yxsi.common.BaseFragment;
import com.briravel.yxsi.model.BasicInfoEntry;

import java.util.ArrayList;

public class SbCardRecordFragment extends BaseFragment {

    private ScrollListView lv;
    /**
     * Lives as long as the fragment, so each view creation wraps the same list in a fresh adapter.
     */
    private ArrayList<BasicInfoEntry> datas = new ArrayList<>();

    private final static String tag = SbCardRecordFragment.class.getName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_basicinfo, container, false);
        lv = v.findViewById(R.id.listview);
        BasicInfoAdapter adapter = new BasicInfoAdapter(getActivity(), datas);
        lv.setAdapter(adapter);
        // Runs after the adapter is set, on every view creation. The placeholder is visible for as
        // long as datas stays empty.
        emptyView();
        return v;
    }

    /**
     * Centered 80dp text view, added to the list's parent, which must be a ViewGroup. It is
     * registered as the list's empty view so the list hides it once rows exist.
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
