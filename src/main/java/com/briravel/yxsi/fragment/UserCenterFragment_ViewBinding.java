package com.briravel.yxsi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.ui.ProgressImageView;
import com.briravel.yxsi.R;

/**
 * Binds the layout's views to the target's fields and routes scan, paycode and grid events to its
 * handlers.
 */
public class UserCenterFragment_ViewBinding<T extends UserCenterFragment> implements Unbinder {
  protected T target;

  /**
   * These references are kept only so unbind can remove the listeners set below.
   */
  private View view2131230960;

  private View view2131230961;

  private View view2131230931;

  @UiThread
  public UserCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.public_title, "field 'tvTitle'", TextView.class);
    // The binding fails with an exception if R.id.scan is missing from the inflated layout.
    view = Utils.findRequiredView(source, R.id.scan, "field 'llScan' and method 'onClick'");
    target.llScan = Utils.castView(view, R.id.scan, "field 'llScan'", LinearLayout.class);
    view2131230960 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so repeated taps
    // act once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paycode, "field 'llPaycode' and method 'onClick'");
    target.llPaycode = Utils.castView(view, R.id.paycode, "field 'llPaycode'", LinearLayout.class);
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'ivHead'", ImageView.class);
    target.tvNikename = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'tvNikename'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.login_textview, "field 'tvLogin'", TextView.class);
    target.flHeadContent = Utils.findRequiredViewAsType(source, R.id.head_content, "field 'flHeadContent'", FrameLayout.class);
    target.rlUserinfoContent = Utils.findRequiredViewAsType(source, R.id.userinfo_content, "field 'rlUserinfoContent'", RelativeLayout.class);
    target.progressImageView = Utils.findRequiredViewAsType(source, R.id.progress_image, "field 'progressImageView'", ProgressImageView.class);
    view = Utils.findRequiredView(source, R.id.gridview, "field 'gridView' and method 'onItemClick'");
    target.gridView = Utils.castView(view, R.id.gridview, "field 'gridView'", GridView.class);
    view2131230931 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws IllegalStateException; target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llScan = null;
    target.llPaycode = null;
    target.ivHead = null;
    target.tvNikename = null;
    target.tvLogin = null;
    target.flHeadContent = null;
    target.rlUserinfoContent = null;
    target.progressImageView = null;
    target.gridView = null;

    // Listeners are removed so the views no longer reference the target.
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    ((AdapterView<?>) view2131230931).setOnItemClickListener(null);
    view2131230931 = null;

    // A null target marks this binding as cleared.
    this.target = null;
  }
}
