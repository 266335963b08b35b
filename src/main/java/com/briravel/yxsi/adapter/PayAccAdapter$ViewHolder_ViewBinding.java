package com.briravel.yxsi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravel.yxsi.R;

/**
 * Fills both row fields by id. It throws if either view is missing or acc_no is not a TextView.
 */
public class PayAccAdapter$ViewHolder_ViewBinding<T extends PayAccAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PayAccAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.acc_no = Utils.findRequiredViewAsType(source, R.id.acc_no, "field 'acc_no'", TextView.class);
    target.selFlag = Utils.findRequiredView(source, R.id.selected_flag, "field 'selFlag'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acc_no = null;
    target.selFlag = null;

    this.target = null;
  }
}
