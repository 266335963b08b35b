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
 * Each bound view is looked up once at construction. A missing required view throws here, not
 * later on first use.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View view2131230895;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etUn = Utils.findRequiredViewAsType(source, R.id.un_edittext, "field 'etUn'", EditText.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.pw_edittext, "field 'etPw'", EditText.class);
    target.etVerf = Utils.findRequiredViewAsType(source, R.id.verf_edittext, "field 'etVerf'", EditText.class);
    target.btReg = Utils.findRequiredViewAsType(source, R.id.register_button, "field 'btReg'", Button.class);
    view = Utils.findRequiredView(source, R.id.verf_button, "field 'btVerf' and method 'onClick'");
    target.btVerf = Utils.castView(view, R.id.verf_button, "field 'btVerf'", Button.class);
    // Kept so unbind can detach the click listener.
    view2131230895 = view;
    // Clicks go through a debouncing listener, so a rapid repeat tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etId = Utils.findRequiredViewAsType(source, R.id.id_edittext, "field 'etId'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.name_edittext, "field 'etName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUn = null;
    target.etPw = null;
    target.etVerf = null;
    target.btReg = null;
    target.btVerf = null;
    target.etId = null;
    target.etName = null;

    // Clearing the listener stops the button from holding the activity after unbind.
    view2131230895.setOnClickListener(null);
    view2131230895 = null;

    this.target = null;
  }
}
