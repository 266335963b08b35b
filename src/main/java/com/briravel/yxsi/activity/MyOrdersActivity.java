/*
 * Lists the user's orders from OrdersReducer state in the singleton Store, after one
 * OrdersAction.getOrders request made in onCreate. onStateChange follows the pending flag with the
 * progress bar, shows a toast on error, and otherwise saves the list and creates the adapter and
 * row-click listener on first use. A row click opens MyOrderDetailActivity and a pay click opens
 * MyOrdersPayFakeActivity, each given only the order number.
 */
package com.briravel.yxsi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.redux.IState;
import com.melvetix.redux.Store;
import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.OrdersAction;
import com.briravel.yxsi.adapter.OrdersAdapter;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.model.OrderModel;
import com.briravel.yxsi.reducer.OrdersReducer;

import java.util.List;

public class MyOrdersActivity extends GXBaseReduxActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String tag = "MyOrdersActivity";
    @BindView(R.id.lv)
    ListView listView;

    private OrdersReducer ordersReducer;

    private OrdersAdapter adapter;

    /**
     * The latest list from state; onItemClick looks up orders in it by row position.
     */
    private List<OrderModel> orderModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        ButterKnife.bind(this);
        setTitle("我的订单");
        setBack(this);

        ordersReducer = new OrdersReducer();
        // Registered before getOrders is called so that the result's state reaches onStateChange.
        Store.getInstance().addReduce(ordersReducer);

        // Orders load once per creation, not on resume, so returning from a payment screen does
        // not reload them.
        new OrdersAction().getOrders();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.public_back) {
            finish();
        } else if (v.getId() == R.id.pay) {
            // The pay button's tag holds the OrderModel of its row.
            OrderModel order = (OrderModel) v.getTag();
            Intent intent = new Intent(this, MyOrdersPayFakeActivity.class);
            intent.putExtra("orderNo", order.getOrderNo());
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is used directly as an index into orderModels.
        OrderModel order = orderModels.get(position);
        Intent intent = new Intent(this, MyOrderDetailActivity.class);
        intent.putExtra("orderNo", order.getOrderNo());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Guarded so that removal runs only when a reducer was created.
        if (ordersReducer != null) {
            Store.getInstance().removeReduceAndState(ordersReducer);
        }
        super.onDestroy();
    }

    @Override
    protected void onStateChange(IState state) {
        super.onStateChange(state);

        if (state instanceof OrdersReducer.State) {
            OrdersReducer.State s = (OrdersReducer.State) state;
            if (s.isPending()) {
                setProgressBar(true);
            } else {
                setProgressBar(false);
            }

            if (s.isError()) {
                ToastUtil.showText(this, s.getErrorMsg());
            } else {
                    orderModels = s.getDatas();
                    // Only the first successful state creates the adapter and sets the item
                    // listener; later ones just ask the adapter to redraw.
                    if (adapter == null) {
                        adapter = new OrdersAdapter(orderModels, this);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(this);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
            }
        }
    }
}
