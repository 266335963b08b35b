/*
 * Shows one order's details, fetched by the order number received in the launching intent. fetch
 * starts in onCreate, shows the progress bar while it is subscribed, and on success stores the
 * OrderDetailModel and fills the text views through renderDetail. The pay button and its area are
 * shown only for orders whose pay state is 1, and tapping pay opens MyOrdersPayFakeActivity with
 * that order number. On failure a toast shows the error's display message and the fields stay
 * empty.
 */
package com.briravel.yxsi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.OrdersAction;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.model.OrderDetailModel;
import com.briravel.yxsi.service.ApiException;
import com.briravel.yxsi.service.ApiSubscriber;

import rx.functions.Action0;

public class MyOrderDetailActivity extends GXBaseReduxActivity implements View.OnClickListener {

    @BindView(R.id.create_time)
    TextView tvCreateTime;
    @BindView(R.id.order_no)
    TextView tvOrderNo;
    @BindView(R.id.mer_name)
    TextView tvMerName;
    @BindView(R.id.order_mark)
    TextView tvOrderMark;
    @BindView(R.id.order_state)
    TextView tvOrderState;
    @BindView(R.id.order_type)
    TextView tvOrderType;
    @BindView(R.id.order_amt)
    TextView tvOrderAmt;
    @BindView(R.id.public_button)
    Button btPay;
    @BindView(R.id.ll_pay)
    RelativeLayout rlPay;

    private OrdersAction ordersAction = new OrdersAction();

    /**
     * Null until a fetch succeeds; renderDetail does nothing while it is null.
     */
    private OrderDetailModel detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        setTitle("订单详情");
        setBack(this);
        ButterKnife.bind(this);

        btPay.setText("支付");

        fetch();
    }

    private void fetch() {
        // "orderNo" is the extra that MyOrdersActivity puts when a row is tapped.
        ordersAction.getOrderDetail(getIntent().getStringExtra("orderNo"))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        setProgressBar(true);
                    }
                })
                .subscribe(new ApiSubscriber<OrderDetailModel>() {
                    @Override
                    protected void onError(ApiException ex) {
                        setProgressBar(false);
                        // detail stays null after an error, so the screen keeps its empty fields.
                        ToastUtil.showText(MyOrderDetailActivity.this, ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(OrderDetailModel orderDetailModel) {
                        setProgressBar(false);
                        // The model is stored before rendering because renderDetail and the pay
                        // click both read this field.
                        MyOrderDetailActivity.this.detail = orderDetailModel;
                        renderDetail();
                    }
                });
    }

    @OnClick(R.id.public_button)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.public_back) {
            finish();
        } else if (v.getId() == R.id.public_button) {
            Intent intent = new Intent(this, MyOrdersPayFakeActivity.class);
            // Passes only the order number, as the pay button in MyOrdersActivity does.
            intent.putExtra("orderNo", detail.getOrderNo());
            startActivity(intent);
        }
    }

    private void renderDetail() {
        if (detail != null) {
            tvCreateTime.setText(detail.getOrderTm());
            tvOrderNo.setText(detail.getOrderNo());
            tvMerName.setText(detail.getMerName());
            tvOrderMark.setText(detail.getOrderMark());
            tvOrderState.setText(detail.getPayStText());
            tvOrderType.setText(detail.getOrderTpText());
            tvOrderAmt.setText(detail.getOrderAmtText());

            // A pay state of 1 shows the pay button and its area; any other value hides both, and
            // INVISIBLE keeps their space in the layout.
            if (detail.getPaySt() == 1) {
                btPay.setVisibility(View.VISIBLE);
                rlPay.setVisibility(View.VISIBLE);
            } else {
                btPay.setVisibility(View.INVISIBLE);
                rlPay.setVisibility(View.INVISIBLE);
            }
        }
    }
}
