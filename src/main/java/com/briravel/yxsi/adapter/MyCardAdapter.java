/*
 * Adapter for the user's bank cards. Each row loads the issuer logo through UILUtil with a default
 * placeholder, shows the receiving institution and the card type, and masks the account number
 * down to its last four characters. Every row's lvCard view shares the single listener passed in,
 * and that listener finds its card through the view's tag.
 */
package com.briravel.yxsi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvetix.util.UILUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.model.MyCard;

import java.util.List;

/**
 * Bank card rows. The lvCard view of each row carries its MyCard as the tag and calls the given
 * listener when tapped.
 */
public class MyCardAdapter extends BaseAdapter {

    private List<MyCard> datas;
    private LayoutInflater inflater;
    private View.OnClickListener listener;

    public MyCardAdapter(List<MyCard> datas, Context context, View.OnClickListener listener) {
        this.datas = datas;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Swaps the list without notifying; callers call notifyDataSetChanged afterwards.
     */
    public void setDatas(List<MyCard> datas) {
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
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_my_card, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MyCard card = datas.get(i);
        UILUtil.dispaly(card.getImage(), holder.logo, R.mipmap.logo_default);
        holder.rcvIns.setText(card.getRcvInst());
        holder.type.setText(card.getGenreText());
        String accNo = card.getAccNo();
        // For example, an accNo of 1234567890123456 shows as **** **** **** 3456. The number must
        // have at least four characters, since substring throws on a negative start.
        holder.no.setText("**** **** **** " + accNo.substring(accNo.length() - 4));
        // Tag and listener are set on every bind, because a recycled row would otherwise still
        // carry the card it showed before.
        holder.lvCard.setTag(card);
        holder.lvCard.setOnClickListener(listener);
        return view;
    }

    static class ViewHolder {
        View lvCard;
        ImageView logo;
        TextView rcvIns;
        TextView type;
        TextView no;

        ViewHolder(View itemView) {
            lvCard = itemView.findViewById(R.id.lvCard);
            logo = itemView.findViewById(R.id.logo);
            rcvIns = itemView.findViewById(R.id.rcvIns);
            type = itemView.findViewById(R.id.type);
            no = itemView.findViewById(R.id.no);
        }
    }
}
