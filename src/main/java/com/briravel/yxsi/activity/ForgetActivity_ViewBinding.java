package com.briravel.yxsi.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravel.yxsi.R;

public class ForgetActivity_ViewBinding<T extends com.briravel.yxsi.activity.ForgetActivity> extends RegisterActivity_ViewBinding<T> {
  private View verfButton;

  @UiThread
  public ForgetActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.verf_button, "method 'onClick'");
    verfButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();
    verfButton.setOnClickListener(null);
    verfButton = null;
  }
}
