/*
 * Adapter in which each item is one record, a list of BasicInfoEntry, drawn as a card holding one
 * item_basic_info row per entry. setDatas swaps the outer list without notifying, so callers
 * follow it with notifyDataSetChanged, as EndowmentHistoryFragment does.
 */
package com.briravel.yxsi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briravel.yxsi.R;
import com.briravel.yxsi.model.BasicInfoEntry;

import java.util.List;

/**
 * One card per record, listing that record's label/value rows.
 */
public class HistoryCardAdapter extends BaseAdapter {

    private List<? extends List<BasicInfoEntry>> datas;
    private LayoutInflater inflater;

    public HistoryCardAdapter(Context context, List<? extends List<BasicInfoEntry>> datas) {
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<? extends List<BasicInfoEntry>> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only the card shell is recycled; no holder is kept because the number of rows inside
        // varies.
        if (view == null) {
            view = inflater.inflate(R.layout.item_history_card, viewGroup, false);
        }
        // Rows are rebuilt on every bind, since records may differ in length.
        LinearLayout ll = view.findViewById(R.id.ll);
        // Without clearing, a recycled card keeps its old rows: a 3-entry record bound after a
        // 5-entry one would show 8 rows.
        ll.removeAllViews();
        for (BasicInfoEntry entry : datas.get(i)) {
            View row = inflater.inflate(R.layout.item_basic_info, ll, false);
            ((TextView) row.findViewById(R.id.key)).setText(entry.key);
            ((TextView) row.findViewById(R.id.value)).setText(entry.value);
            ll.addView(row);
        }
        return view;
    }
}
