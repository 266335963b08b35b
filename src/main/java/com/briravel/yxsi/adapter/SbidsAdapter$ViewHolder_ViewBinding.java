package com.briravel.yxsi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravel.yxsi.R;

/**
 * Binds the four row views by id. Each lookup throws if the view is missing or has the wrong type,
 * so item_sbids must contain all four.
 */
public class SbidsAdapter$ViewHolder_ViewBinding<T extends SbidsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SbidsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.jfbh = Utils.findRequiredViewAsType(source, R.id.jfbh, "field 'jfbh'", TextView.class);
    target.sfzh = Utils.findRequiredViewAsType(source, R.id.sfzh, "field 'sfzh'", TextView.class);
    target.hzxm = Utils.findRequiredViewAsType(source, R.id.hzxm, "field 'hzxm'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.public_button, "field 'bt'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every bound field, so the holder no longer refers to the row's views.
    target.jfbh = null;
    target.sfzh = null;
    target.hzxm = null;
    target.bt = null;

    this.target = null;
  }
}
