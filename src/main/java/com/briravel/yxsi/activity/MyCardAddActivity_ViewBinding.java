package com.briravel.yxsi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravel.yxsi.R;

/**
 * Binds MyCardAddActivity's views by id and sends add-button clicks to target.onClick. unbind()
 * clears every reference so the views no longer hold the activity.
 */
public class MyCardAddActivity_ViewBinding<T extends MyCardAddActivity> implements Unbinder {
  protected T target;

  private View addButtonView;

  @UiThread
  public MyCardAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks add_button; the message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.add_button, "field 'btAdd' and method 'onClick'");
    target.btAdd = Utils.castView(view, R.id.add_button, "field 'btAdd'", Button.class);
    addButtonView = view;
    // The debouncing listener ignores clicks arriving in quick succession, which limits duplicate
    // add requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etId = Utils.findRequiredViewAsType(source, R.id.id_edittext, "field 'etId'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.mobile_edittext, "field 'etMobile'", EditText.class);
    target.etAccNo = Utils.findRequiredViewAsType(source, R.id.accno_edittext, "field 'etAccNo'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.name_edittext, "field 'etName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btAdd = null;
    target.etId = null;
    target.etMobile = null;
    target.etAccNo = null;
    target.etName = null;

    // The listener is removed before the reference is dropped, so the button no longer points back
    // at the activity.
    addButtonView.setOnClickListener(null);
    addButtonView = null;

    this.target = null;
  }
}
