package com.briravel.yxsi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravel.yxsi.R;

/**
 * Fills in the DetailViewHolder fields from an item_sbjf_endowmnt_qf_detail row. A missing id or a
 * wrong view type throws while the row is being bound.
 */
public class YlqfDetailAdapter$DetailAdapter$DetailViewHolder_ViewBinding<T extends YlqfDetailAdapter.DetailAdapter.DetailViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public YlqfDetailAdapter$DetailAdapter$DetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dtlJtbh = Utils.findRequiredViewAsType(source, R.id.jtbh, "field 'dtlJtbh'", TextView.class);
    target.dtlJtmc = Utils.findRequiredViewAsType(source, R.id.jtmc, "field 'dtlJtmc'", TextView.class);
    target.dtlJfje = Utils.findRequiredViewAsType(source, R.id.jfje, "field 'dtlJfje'", TextView.class);
    target.dtlJfrs = Utils.findRequiredViewAsType(source, R.id.jfrs, "field 'dtlJfrs'", TextView.class);
    target.dtlKsnd = Utils.findRequiredViewAsType(source, R.id.ksnd, "field 'dtlKsnd'", TextView.class);
    target.dtlZznd = Utils.findRequiredViewAsType(source, R.id.zznd, "field 'dtlZznd'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dtlJtbh = null;
    target.dtlJtmc = null;
    target.dtlJfje = null;
    target.dtlJfrs = null;
    target.dtlKsnd = null;
    target.dtlZznd = null;

    this.target = null;
  }
}
