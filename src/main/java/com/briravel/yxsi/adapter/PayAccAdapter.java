/*
 * Lists the user's cards as bank name, card kind and last four digits, and marks one row as
 * selected with a flag drawable. The list and the selected index change only through the setters.
 * These do not refresh the list, so callers need to call notifyDataSetChanged afterwards.
 */
package com.briravel.yxsi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briravel.yxsi.R;
import com.briravel.yxsi.model.MyCard;

import java.util.List;

public final class PayAccAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<MyCard> datas;
    /**
     * Starts at 0, so the first card shows as selected until setSelectedPosition changes it; an
     * index outside the list marks no row.
     */
    private int selectedPosition = 0;// 选中的位置

    public PayAccAdapter(Activity acitvity, List<MyCard> datas) {
        inflater = acitvity.getLayoutInflater();
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pyacode_accno, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyCard card = datas.get(position);

        // 拼接卡的种类信息 START
        String rcvInst = card.getRcvInst();
        // getGenre must not return null, because a switch on a null String throws
        // NullPointerException; an unknown code leaves the bank name unchanged.
        String cardType = card.getGenre();//01：储蓄卡 02：信用卡 03：二代社保卡 04:三代社保卡
        switch (cardType) {//拼接卡的种类信息到开户行上
            case "01":
                rcvInst += "储蓄卡";
                break;
            case "02":
                rcvInst += "信用卡";
                break;
            case "03":
                rcvInst += "二代社保卡";
                break;
            case "04":
                rcvInst += "三代社保卡";
                break;
            default:
                break;
        }
        // 拼接卡的种类信息 END

        // 后四位
        String lastFour = card.getAccNo().substring(card.getAccNo().length() - 4);
        // For example, bank name B, code "02" and an account number ending in 5678 give
        // "B信用卡(5678)"; an account number shorter than four characters would make substring throw.
        String name = rcvInst + "(" + lastFour + ")";
        holder.acc_no.setText(name);
        if (position == selectedPosition) {
            holder.selFlag.setBackgroundResource(R.drawable.icon_acc_selected_flag);
        } else {
            holder.selFlag.setBackgroundResource(R.drawable.icon_acc_un_selected_flag);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.acc_no)
        TextView acc_no;
        @BindView(R.id.selected_flag)
        View selFlag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces only the list reference; rows show the new data after notifyDataSetChanged.
     */
    public void setDatas(List<MyCard> datas) {
        this.datas = datas;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
