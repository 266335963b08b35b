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
 * Fills in the ViewHolder's fields from an inflated item_sbjf_medical_qf row. The ids and field
 * types must match that layout.
 */
public class SbjfMedicalQfListAdaper$ViewHolder_ViewBinding<T extends SbjfMedicalQfListAdaper.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SbjfMedicalQfListAdaper$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name is used only in that error message.
    target.jfbh = Utils.findRequiredViewAsType(source, R.id.jfbh, "field 'jfbh'", TextView.class);
    target.djbh = Utils.findRequiredViewAsType(source, R.id.djbh, "field 'djbh'", TextView.class);
    target.wtxh = Utils.findRequiredViewAsType(source, R.id.wtxh, "field 'wtxh'", TextView.class);
    target.jfrs = Utils.findRequiredViewAsType(source, R.id.jfrs, "field 'jfrs'", TextView.class);
    target.qsny = Utils.findRequiredViewAsType(source, R.id.qsny, "field 'qsny'", TextView.class);
    target.zzny = Utils.findRequiredViewAsType(source, R.id.zzny, "field 'zzny'", TextView.class);
    target.sfzh = Utils.findRequiredViewAsType(source, R.id.sfzh, "field 'sfzh'", TextView.class);
    // This is the sbnm id, which feeds the hzxm field.
    target.hzxm = Utils.findRequiredViewAsType(source, R.id.sbnm, "field 'hzxm'", TextView.class);
    target.yjje = Utils.findRequiredViewAsType(source, R.id.yjje, "field 'yjje'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.public_button, "field 'bt'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jfbh = null;
    target.djbh = null;
    target.wtxh = null;
    target.jfrs = null;
    target.qsny = null;
    target.zzny = null;
    target.sfzh = null;
    target.hzxm = null;
    target.yjje = null;
    target.bt = null;

    // The target is cleared last. Its null value is what marks this binding as already unbound.
    this.target = null;
  }
}
