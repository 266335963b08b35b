/*
 * ListView adapter that binds each BasicInfoEntry's key and value into an item_basic_info row.
 * Recycled row views are reused through a ViewHolder stored in the view tag, and the position
 * doubles as the item id.
 */
package com.briravel.yxsi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briravel.yxsi.R;
import com.briravel.yxsi.model.BasicInfoEntry;

import java.util.List;

/**
 * One label/value row per entry. The list is kept as given, so callers add to it and then notify.
 */
public class BasicInfoAdapter extends BaseAdapter {

    /**
     * Protected so that TextPanelAdapter's setDatas can replace the list.
     */
    protected List<BasicInfoEntry> datas;
    private LayoutInflater inflater;

    public BasicInfoAdapter(Context context, List<BasicInfoEntry> datas) {
        this.datas = datas;
        inflater = LayoutInflater.from(context);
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
        ViewHolder holder;
        // A row is inflated only when the ListView offers no recycled view; its holder goes into
        // the tag so later binds skip findViewById.
        if (view == null) {
            // attachToRoot false gives the row the parent's layout params without adding it, since
            // the ListView adds it itself.
            view = inflater.inflate(R.layout.item_basic_info, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BasicInfoEntry entry = datas.get(i);
        holder.key.setText(entry.key);
        holder.value.setText(entry.value);
        return view;
    }

    static class ViewHolder {
        TextView key;
        TextView value;

        ViewHolder(View itemView) {
            key = itemView.findViewById(R.id.key);
            value = itemView.findViewById(R.id.value);
        }
    }
}
