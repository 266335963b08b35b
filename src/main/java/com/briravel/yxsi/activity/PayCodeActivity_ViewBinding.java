package com.briravel.yxsi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravel.yxsi.R;

/**
 * Binds PayCodeActivity's views and its selected_acc click handler. unbind reverses both.
 */
public class PayCodeActivity_ViewBinding<T extends PayCodeActivity> implements Unbinder {
  protected T target;

  private View selectedAccView;

  @UiThread
  public PayCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing or has another type. The string names the field in that error.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'ivQrcode'", ImageView.class);
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.bar_code, "field 'ivBarcode'", ImageView.class);
    target.tvPayAcc = Utils.findRequiredViewAsType(source, R.id.pay_acc, "field 'tvPayAcc'", TextView.class);
    target.tvChangeAcc = Utils.findRequiredViewAsType(source, R.id.change_acc, "field 'tvChangeAcc'", TextView.class);
    selectedAccView = Utils.findRequiredView(source, R.id.selected_acc, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    selectedAccView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivQrcode = null;
    target.ivBarcode = null;
    target.tvPayAcc = null;
    target.tvChangeAcc = null;

    // Clearing the listener removes the view's reference to the activity.
    selectedAccView.setOnClickListener(null);
    selectedAccView = null;

    this.target = null;
  }
}
