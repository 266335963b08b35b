/*
 * Binds a list of OrderModel rows showing merchant, pay state, mark, time and amount, reusing each
 * row's ViewHolder through the view tag. Every row's pay button uses the hosting activity as its
 * click listener and carries its order as a tag. The activity can therefore tell which order was
 * tapped from the clicked view.
 */
package com.briravel.yxsi.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvetix.util.StringUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.model.OrderModel;

import java.util.List;

public class OrdersAdapter extends BaseAdapter {

    private List<OrderModel> datas;
    private LayoutInflater inflater;
    private Context context;

    /**
     * The activity must implement View.OnClickListener, because getView casts it and would
     * otherwise throw ClassCastException.
     */
    public OrdersAdapter(List<OrderModel> datas, Activity activity) {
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
        // A recycled row already holds its ViewHolder in its tag; only a fresh inflation creates a
        // new one.
        if (view == null) {
            view = inflater.inflate(R.layout.item_orders2, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view
                    .getTag();
        }
        OrderModel order = datas.get(i);
        holder.merName.setText(order.getMerName());
        holder.payState.setText(order.getPayStText());
        holder.orderMark.setText(order.getOrderMark());
        holder.orderTime.setText("时间:" + order.getOrderTm());

        // 金额以分为单位
        String amtStr= StringUtil.numToString2(Double.valueOf(order.getOrderAmt())/100);
        // For example, an order amount of "1234" becomes 12.34 before StringUtil.numToString2
        // formats it; a non-numeric amount would make Double.valueOf throw NumberFormatException.
        holder.orderAmt.setText("订单金额:￥" + amtStr);
        // Only an order still to be paid (paySt 1) can be paid from its row; the activity handles the tap.
        holder.pay.setVisibility(order.getPaySt() == 1 ? View.VISIBLE : View.GONE);
        // The tag and listener are reset on every bind, because a recycled row still holds the
        // previous order.
        holder.pay.setTag(order);
        holder.pay.setOnClickListener((View.OnClickListener) context);
        return view;
    }

    class ViewHolder {
        public TextView merName;
        public TextView payState;
        public TextView orderMark;
        public TextView orderTime;
        public TextView orderAmt;
        public TextView pay;

        public ViewHolder(View itemView) {
            merName = itemView.findViewById(R.id.mer_name);
            payState = itemView.findViewById(R.id.pay_state);
            orderMark = itemView.findViewById(R.id.order_mark);
            orderTime = itemView.findViewById(R.id.time);
            orderAmt = itemView.findViewById(R.id.order_amt);
            pay = itemView.findViewById(R.id.pay);
        }
    }
}
