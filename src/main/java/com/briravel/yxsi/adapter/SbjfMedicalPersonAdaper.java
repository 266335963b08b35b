/*
 * Adapter for the people in a medical insurance arrears record. Each row shows the name, ID
 * number, start and end month, amount due and late fee, each behind a fixed Chinese label. Amounts
 * are divided by 100.00 into yuan before StringUtil.numToString2 formats them, and getItem returns
 * the typed model so callers need no cast.
 */
package com.briravel.yxsi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvetix.util.StringUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.model.SbjfMedicalPersonModel;

import java.util.List;

/**
 * People of one medical arrears record. mList is kept as given; the activity appends to it or
 * clears it and then notifies.
 */
public class SbjfMedicalPersonAdaper extends BaseAdapter {

    private List<SbjfMedicalPersonModel> mList;
    private LayoutInflater inflater;

    public SbjfMedicalPersonAdaper(Context context, List<SbjfMedicalPersonModel> list) {
        mList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Narrows the return type of BaseAdapter's Object getItem, which Java allows for overrides.
     */
    @Override
    public SbjfMedicalPersonModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout is inflated only for a new row; the holder in the tag spares later
        // findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sbjf_medical_person, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SbjfMedicalPersonModel person = mList.get(position);
        holder.hzxm.setText("姓名：" + person.getHzmc());
        holder.sfzh.setText("身份证号：" + person.getIdno());
        holder.qsny.setText("起始年月：" + person.getQsny());
        holder.zzny.setText("终止年月：" + person.getZzny());
        // Amounts are in fen.
        holder.yjje.setText("应缴金额：" + StringUtil.numToString2(person.getYjje() / 100.00));
        holder.znj.setText("滞纳金：" + StringUtil.numToString2(person.getZnje() / 100.00));
        return convertView;
    }

    static class ViewHolder {
        TextView hzxm;
        TextView sfzh;
        TextView qsny;
        TextView zzny;
        TextView yjje;
        TextView znj;

        ViewHolder(View view) {
            // The name text sits in the view with id sbnm in this layout.
            hzxm = view.findViewById(R.id.sbnm);
            sfzh = view.findViewById(R.id.sfzh);
            qsny = view.findViewById(R.id.qsny);
            zzny = view.findViewById(R.id.zzny);
            yjje = view.findViewById(R.id.yjje);
            znj = view.findViewById(R.id.znj);
        }
    }
}
