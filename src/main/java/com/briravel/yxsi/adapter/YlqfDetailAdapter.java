/*
 * Fills a ListView where each row summarises one endowment payment record and embeds a nested
 * ListView of that record's per-family details. The outer adapter sets the record's number, amount
 * and record count as labelled text, then gives the inner list a new DetailAdapter built from the
 * record's details. DetailAdapter shows each family's number, name, amount divided by 100, head
 * count, and start and end years, and marks its rows disabled. Both adapters treat a null list as
 * empty and reuse row views through ButterKnife-bound holders.
 */
package com.briravel.yxsi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.util.StringUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.model.SbjfEndowmntModel;

import java.util.List;

public class YlqfDetailAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<SbjfEndowmntModel> datas;
    private Activity activity;

    /**
     * The constructor is package-private, so only classes in this package can create this adapter;
     * the activity supplies the inflater and is passed on to each DetailAdapter.
     */
    YlqfDetailAdapter(List<SbjfEndowmntModel> datas, Activity activity) {
        this.datas = datas;
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        return datas == null ? 0 : datas.size();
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sbjf_endowmnt_qf, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SbjfEndowmntModel sbjfEndowmntModel = datas.get(i);
        holder.jfbh.setText("缴费编号：" + sbjfEndowmntModel.getSbid());
        // This amount is shown as returned, without the division by 100 applied to the detail
        // amounts.
        holder.jfzje.setText("应缴金额：" + sbjfEndowmntModel.getSbjg());
        holder.qfzjl.setText("缴费记录：" + sbjfEndowmntModel.getJfzjl());
        // A new DetailAdapter is made on every bind, so a recycled row always shows the details of
        // the record now at this position; a null details list gives an empty inner list.
        holder.lv.setAdapter(new DetailAdapter(sbjfEndowmntModel.getDetails(), activity));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.jfbh)
        TextView jfbh;
        @BindView(R.id.jfzje)
        TextView jfzje;
        @BindView(R.id.qfzjl)
        TextView qfzjl;
        @BindView(R.id.lv)
        ListView lv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This class is static, so it keeps no reference to the outer adapter and can be created on
     * its own from a details list and an activity.
     */
    public static class DetailAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<SbjfEndowmntModel.Detail> datas;

        public DetailAdapter(List<SbjfEndowmntModel.Detail> datas, Activity activity) {
            this.datas = datas;
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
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
        public boolean isEnabled(int position) {
            // Returning false for every position makes detail rows ignore taps and selection, so
            // they act only as display.
            return false;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            DetailViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_sbjf_endowmnt_qf_detail, viewGroup, false);
                holder = new DetailViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (DetailViewHolder) convertView.getTag();
            }
            SbjfEndowmntModel.Detail detail = datas.get(i);
            holder.dtlJtbh.setText("家庭编号：" + detail.getJtbh());
            holder.dtlJtmc.setText("家庭名称：" + detail.getJtmc());
            // The amount is divided by 100.0, so 5000 becomes 50.0 before StringUtil.numToString2
            // formats it.
            holder.dtlJfje.setText("应缴金额：" + StringUtil.numToString2(detail.getJfje() / 100.0));
            holder.dtlJfrs.setText("应缴人数：" + detail.getJfrs());
            holder.dtlKsnd.setText("开始年度：" + detail.getKsnd());
            holder.dtlZznd.setText("终止年度：" + detail.getZznd());

            return convertView;
        }

        static class DetailViewHolder {
            @BindView(R.id.jtbh)
            TextView dtlJtbh;
            @BindView(R.id.jtmc)
            TextView dtlJtmc;
            @BindView(R.id.jfje)
            TextView dtlJfje;
            @BindView(R.id.jfrs)
            TextView dtlJfrs;
            @BindView(R.id.ksnd)
            TextView dtlKsnd;
            @BindView(R.id.zznd)
            TextView dtlZznd;

            public DetailViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
