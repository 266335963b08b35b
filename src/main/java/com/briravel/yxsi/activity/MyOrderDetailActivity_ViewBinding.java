package com.briravel.yxsi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravel.yxsi.R;

/**
 * Binds the nine views of MyOrderDetailActivity by id. Only public_button forwards clicks, to
 * target.onClick.
 */
public class MyOrderDetailActivity_ViewBinding<T extends MyOrderDetailActivity> implements Unbinder {
  protected T target;

  private View publicButtonView;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'tvCreateTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'tvOrderNo'", TextView.class);
    target.tvMerName = Utils.findRequiredViewAsType(source, R.id.mer_name, "field 'tvMerName'", TextView.class);
    target.tvOrderMark = Utils.findRequiredViewAsType(source, R.id.order_mark, "field 'tvOrderMark'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'tvOrderState'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderAmt = Utils.findRequiredViewAsType(source, R.id.order_amt, "field 'tvOrderAmt'", TextView.class);
    // findRequiredView throws if the layout lacks public_button; the message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.public_button, "field 'btPay' and method 'onClick'");
    target.btPay = Utils.castView(view, R.id.public_button, "field 'btPay'", Button.class);
    publicButtonView = view;
    // The debouncing listener ignores clicks arriving in quick succession, which limits duplicate
    // pay screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_pay is bound as a RelativeLayout; castView fails if the layout uses another type for that
    // id.
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'rlPay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCreateTime = null;
    target.tvOrderNo = null;
    target.tvMerName = null;
    target.tvOrderMark = null;
    target.tvOrderState = null;
    target.tvOrderType = null;
    target.tvOrderAmt = null;
    target.btPay = null;
    target.rlPay = null;

    // The listener is removed before the reference is dropped, so the button no longer points back
    // at the activity.
    publicButtonView.setOnClickListener(null);
    publicButtonView = null;

    this.target = null;
  }
}
