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
 * Binds both fields and the button by id. Each findRequired call throws if the view is missing or
 * has the wrong type. Clicks on update_button go to onClick.
 */
public class UpdatePasswordActivity_ViewBinding<T extends UpdatePasswordActivity> implements Unbinder {
  protected T target;

  private View updateButtonView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etOld = Utils.findRequiredViewAsType(source, R.id.old_edittext, "field 'etOld'", EditText.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.new_edittext, "field 'etNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.update_button, "field 'button'", Button.class);
    updateButtonView = view;
    // Debouncing drops a tap that arrives before the previous click has been handled, so a double
    // tap doesn't submit twice.
    updateButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etOld = null;
    target.etNew = null;
    target.button = null;

    // Dropping the listener lets the button stop referring to target.
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;

    this.target = null;
  }
}
