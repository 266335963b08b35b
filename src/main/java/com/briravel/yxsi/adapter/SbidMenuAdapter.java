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
 * Rows of the sbid popup menu, the selected sbid marked.
 */
public class SbidMenuAdapter extends BaseAdapter {

    private List<BindSbid> datas;
    private LayoutInflater inflater;

    public SbidMenuAdapter(Context context, List<BindSbid> datas) {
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
        if (view == null) {
            view = inflater.inflate(R.layout.item_sbid_menu, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BindSbid sbid = datas.get(i);
        holder.sbid.setText(sbid.getSbid());
        if (sbid.isSelected()) {
            holder.selFlag.setBackgroundResource(R.drawable.icon_acc_selected_flag);
        } else {
            holder.selFlag.setBackgroundResource(R.drawable.icon_acc_un_selected_flag);
        }
        return view;
    }

    static class ViewHolder {
        TextView sbid;
        View selFlag;

        ViewHolder(View itemView) {
            sbid = (TextView) itemView.findViewById(R.id.sbid);
            selFlag = itemView.findViewById(R.id.selected_flag);
        }
    }
}
