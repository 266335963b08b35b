/*
 * Sums arrears records into one total per category plus a grand total. onActivityCreated renders
 * whatever state the Store already holds for identifier(), and later states arrive through
 * onStateChange. InjuryArrearAmtFragment overrides both to reuse the summing for work-injury
 * arrears. The result rows live in one list that the TextPanelAdapter holds, cleared and refilled
 * on each render.
 */
package com.briravel.yxsi.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.redux.AbstractState;
import com.melvetix.redux.IState;
import com.melvetix.redux.Store;
import com.melvetix.ui.ScrollListView;
import com.melvetix.util.StringUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.adapter.TextPanelAdapter;
import com.briravel.yxsi.common.GxBaseReduxFragment;
import com.briravel.yxsi.model.BasicInfoEntry;
import com.briravel.yxsi.reducer.SbcxArrearageMedicalReducer;
import com.briravel.yxsi.reducer.SbcxArrearageMedicalState;

import java.util.ArrayList;
import java.util.List;

/**
 * Totals of the arrears that MedicalArrearDtFragment loads; reads that fragment's state and
 * registers no reducer of its own.
 */
public class MedicalArrearAmtFragment extends GxBaseReduxFragment {
    /**
     * Matched exactly against entry keys. Their order sets the order of the total rows, and each
     * row's label is the key plus 合计.
     */
    private static final String[] amountLabels = {
            "个人应缴金额",
            "单位划入账户金额",
            "单位划入统筹金额",
            "个人应缴利息",
            "单位划入账户利息",
            "单位划入统筹利息",
            "滞纳金"
    };

    @BindView(R.id.lv)
    ScrollListView lv;

    /**
     * The adapter holds this same instance, so render can clear and refill it in place.
     */
    private ArrayList<BasicInfoEntry> datas = new ArrayList<>();
    private TextPanelAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.public_lv_content, container, false);
        ButterKnife.bind(this, view);
        adapter = new TextPanelAdapter(getActivity(), datas);
        lv.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reading the stored state shows totals even when the fetch finished before this fragment
        // existed; a null state fails the instanceof check and renders nothing.
        onStateChange(Store.getInstance().getState(identifier()));
    }

    protected String identifier() {
        return SbcxArrearageMedicalReducer.class.getSimpleName();
    }

    protected void render(AbstractState state, List<? extends List<BasicInfoEntry>> records) {
        // A pending or failed state leaves the previous totals on screen.
        if (state.isPending() || state.isError()) {
            return;
        }
        double[] sums = new double[amountLabels.length];
        double total = 0;
        for (List<BasicInfoEntry> record : records) {
            for (BasicInfoEntry entry : record) {
                // Each matching entry adds to its category and to the grand total. For example,
                // two records with 滞纳金 values "1.5" and "2" give sums[6] = 3.5 and add 3.5 to
                // total.
                for (int i = 0; i < amountLabels.length; i++) {
                    if (amountLabels[i].equals(entry.key)) {
                        double amount = toAmount(entry.value);
                        sums[i] += amount;
                        total += amount;
                    }
                }
            }
        }
        datas.clear();
        for (int i = 0; i < amountLabels.length; i++) {
            datas.add(new BasicInfoEntry(amountLabels[i] + "合计", StringUtil.numToString2(sums[i])));
        }
        datas.add(new BasicInfoEntry("欠费合计", StringUtil.numToString2(total)));
        // With no view yet, the totals stay in datas and the adapter created in onCreateView shows
        // them.
        if (adapter != null) {
            adapter.setDatas(datas);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Non-numeric text counts as zero, so one bad value does not stop the summing.
     */
    private static double toAmount(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onStateChange(IState state) {
        if (state instanceof SbcxArrearageMedicalState) {
            render((SbcxArrearageMedicalState) state, ((SbcxArrearageMedicalState) state).getDatas());
        }
    }
}
