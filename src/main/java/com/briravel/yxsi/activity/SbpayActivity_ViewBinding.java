package com.briravel.yxsi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravel.yxsi.R;

public class SbpayActivity_ViewBinding<T extends SbpayActivity> implements Unbinder {

  protected T target;

  @UiThread public SbpayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etPasv = Utils.findRequiredViewAsType(source, R.id.pasv, "field 'etPasv'", EditText.class);
    target.llPasv = Utils.findRequiredViewAsType(source, R.id.pasv_ll, "field 'llPasv'", LinearLayout.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) {
      // A second unbind throws because the target was cleared by the first.
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.etPasv = null;
    target.llPasv = null;

    this.target = null;
  }
}
