/*
 * Lists SbidModel records, each row labelling its sbid, ID number and household head name, with a
 * button that opens SbjfMedicalQfListActivity for that record. Views are reused through a
 * ViewHolder kept in the row tag, and ButterKnife binds the holder's fields.
 */
package com.briravel.yxsi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briravel.yxsi.R;
import com.briravel.yxsi.activity.SbjfInputBhActivity;
import com.briravel.yxsi.activity.SbjfMedicalQfListActivity;
import com.briravel.yxsi.model.SbidModel;

import java.util.ArrayList;

public class SbidsAdapter extends BaseAdapter {

    private ArrayList<SbidModel> datas;
    private LayoutInflater inflater;
    private Context context;

    public SbidsAdapter(ArrayList<SbidModel> datas, Activity activity) {
        this.datas = datas;
        inflater = LayoutInflater.from(activity);
        this.context = activity;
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
            view = inflater.inflate(R.layout.item_sbids, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view
                    .getTag();
        }
        // Declared final so the click listener below can capture this row's model.
        final SbidModel sbidModel = datas.get(i);
        holder.jfbh.setText("编费编号："+sbidModel.getSbid());
        holder.sfzh.setText("身份证号："+sbidModel.getIdno());
        holder.hzxm.setText("户主姓名："+sbidModel.getSbnm());
        holder.bt.setText("缴费欠费");
        // A new listener is set on each bind, replacing the one from the row's previous use, so a
        // recycled button always opens its current record.
        holder.bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, SbjfMedicalQfListActivity.class);
                // The list screen receives the query kind QUERY_MEDICAL_ARREAS and the record's
                // sbid under the key "CBH"; context is the activity, so no new-task flag is
                // needed.
                intent.putExtra("query_what", SbjfInputBhActivity.QUERY_MEDICAL_ARREAS);
                intent.putExtra("CBH", sbidModel.getSbid());
                context.startActivity(intent);
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.jfbh)
        public TextView jfbh;
        @BindView(R.id.sfzh)
        public TextView sfzh;
        @BindView(R.id.hzxm)
        public TextView hzxm;
        @BindView(R.id.public_button)
        Button bt;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
