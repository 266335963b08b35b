package com.briravel.yxsi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravel.yxsi.R;

/**
 * Binds the outer row's views. lv must be a ListView in item_sbjf_endowmnt_qf, or binding throws.
 */
public class YlqfDetailAdapter$ViewHolder_ViewBinding<T extends YlqfDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public YlqfDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.jfbh = Utils.findRequiredViewAsType(source, R.id.jfbh, "field 'jfbh'", TextView.class);
    target.jfzje = Utils.findRequiredViewAsType(source, R.id.jfzje, "field 'jfzje'", TextView.class);
    target.qfzjl = Utils.findRequiredViewAsType(source, R.id.qfzjl, "field 'qfzjl'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Repeated unbind is rejected because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jfbh = null;
    target.jfzje = null;
    target.qfzjl = null;
    target.lv = null;

    this.target = null;
  }
}
