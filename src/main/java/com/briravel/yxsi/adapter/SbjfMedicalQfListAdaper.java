/*
 * Binds medical-insurance payment records to ListView rows in SbjfMedicalQfListActivity, reusing
 * row views through a ButterKnife-bound ViewHolder. Each row shows the record's fields, with the
 * stored amount divided by 100 for display. Tapping the count opens SbjfMedicalPersonActivity with
 * the record's djbh. Tapping the row button shows one of two dialogs, chosen by whether the record
 * has an ID number, and only the confirm path calls the activity's handlePay.
 */
package com.briravel.yxsi.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.util.StringUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.activity.SbjfMedicalPersonActivity;
import com.briravel.yxsi.activity.SbjfMedicalQfListActivity;
import com.briravel.yxsi.model.SbjfMedicalModel;

import java.util.List;

public class SbjfMedicalQfListAdaper extends BaseAdapter {

    /**
     * The list is kept by reference, so changes the activity makes to it appear after
     * notifyDataSetChanged; it must not be null, since getCount calls size() on it directly.
     */
    private List<SbjfMedicalModel> mList;
    /**
     * The concrete activity type is kept so the confirm dialog can call handlePay, and so dialogs
     * and intents get an activity context.
     */
    private SbjfMedicalQfListActivity mActivity;
    public SbjfMedicalQfListAdaper(SbjfMedicalQfListActivity activity, List<SbjfMedicalModel> list){
        mActivity = activity;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public SbjfMedicalModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 1.加载布局文件--xml--转换成view对象：LayoutInflater.inflate --> convertView

        ViewHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // stored as the tag; otherwise the recycled row's holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_sbjf_medical_qf, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 3.获取数据对象--javabean类对象
        final SbjfMedicalModel detail = mList.get(position);

        // 4.将数据绑定到视图控件上
        holder.jfbh.setText(detail.getSbid());
        holder.djbh.setText(detail.getDjbh());
        holder.wtxh.setText(detail.getWtsh());
        // Concatenating with an empty string turns the count into text; a bare int passed to
        // setText would be read as a string resource id.
        holder.jfrs.setText(detail.getJfrs()+"");
        // The listener is replaced on every bind, so a recycled row opens the record it now shows.
        holder.jfrs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mActivity,SbjfMedicalPersonActivity.class);
                intent.putExtra("pano",detail.getDjbh());
                mActivity.startActivity(intent);
            }
        });
        holder.qsny.setText(detail.getQsny());
        holder.zzny.setText(detail.getZzny());
        holder.sfzh.setText(detail.getIdno());
        holder.hzxm.setText(detail.getHzmc());
        // The stored amount is divided by 100, so 12345 becomes 123.45 before
        // StringUtil.numToString2 formats it.
        String yjje = StringUtil.numToString2(detail.getYjje() / 100.00);
        holder.yjje.setText(yjje);
        holder.bt.setText("缴费");
        // The tag is reset on every bind, so the click handler reads the model of the row
        // currently shown.
        holder.bt.setTag(detail);
        holder.bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SbjfMedicalModel detail = (SbjfMedicalModel) view.getTag();
                // A record with an empty ID number only gets an information dialog and never
                // reaches payment.
                if (TextUtils.isEmpty(detail.getIdno())){
                   creatIdts();
                }else{
                    creatJfts(detail);
                }
            }
        });
        // 6.返回封装好控件的convertView
        return convertView;
    }

    /**
     * Cancel does nothing; only the positive button passes the record to the activity's handlePay.
     */
    public void creatJfts(final SbjfMedicalModel detail){
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("温馨提示").setMessage("如对应缴费用有疑问，请咨询户口所在地社保所办理或变更。")
                .setNegativeButton("取消", null)
                .setPositiveButton("继续缴费", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mActivity.handlePay(detail);
                    }
                });
        builder.create().show();
    }

    /**
     * Shows a single-button notice with no follow-up action.
     */
    public void creatIdts(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("温馨提示").setMessage("所在家庭为批量缴费业务，如有疑问请咨询社保部门。")
                .setPositiveButton("确定", null);
        builder.create().show();
    }

    static class ViewHolder {
        @BindView(R.id.jfbh)
        TextView jfbh;
        @BindView(R.id.djbh)
        TextView djbh;
        @BindView(R.id.wtxh)
        TextView wtxh;
        @BindView(R.id.jfrs)
        TextView jfrs;
        @BindView(R.id.qsny)
        TextView qsny;
        @BindView(R.id.zzny)
        TextView zzny;
        @BindView(R.id.yjje)
        TextView yjje;
        @BindView(R.id.sfzh)
        TextView sfzh;
        @BindView(R.id.sbnm)
        TextView hzxm;

        @BindView(R.id.public_button)
        Button bt;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
