/*
 * Adapter for the bound social security ids. Each row shows the id and the name behind fixed
 * Chinese labels, plus a flag drawable reflecting whether the entry is selected. Rows are recycled
 * through a ViewHolder kept in the view tag, and SbidMenuAdapter reuses this same binding for the
 * popup menu.
 */
package com.briravel.yxsi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briravel.yxsi.R;
import com.briravel.yxsi.model.BindSbid;

import java.util.List;

/**
 * Bound sbids, the selected one marked. The list is kept as given; the reducer changes it in place.
 */
public class BindSbidAdapter extends BaseAdapter {

    /**
     * Held by reference, so a change to an entry's selected state shows on the next
     * notifyDataSetChanged without a new adapter.
     */
    private List<BindSbid> datas;
    private LayoutInflater inflater;

    public BindSbidAdapter(Context context, List<BindSbid> datas) {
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
        // Inflation happens only for a fresh row; a recycled row keeps its holder in the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_bind_sbid, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BindSbid sbid = datas.get(i);
        holder.id.setText("社保编号：" + sbid.getSbid());
        holder.sbnm.setText("姓名：" + sbid.getSbnm());
        // Both branches set the background, because a recycled row may still show the other
        // state's flag from its previous position.
        if (sbid.isSelected()) {
            holder.selFlag.setBackgroundResource(R.drawable.icon_acc_selected_flag);
        } else {
            holder.selFlag.setBackgroundResource(R.drawable.icon_acc_un_selected_flag);
        }
        return view;
    }

    static class ViewHolder {
        TextView id;
        TextView sbnm;
        View selFlag;

        ViewHolder(View itemView) {
            id = itemView.findViewById(R.id.id);
            sbnm = itemView.findViewById(R.id.sbnm);
            selFlag = itemView.findViewById(R.id.selected_flag);
        }
    }
}
