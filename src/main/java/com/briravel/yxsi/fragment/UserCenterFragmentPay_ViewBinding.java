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
 * Looks up the fragment's views, assigns them to its fields and forwards clicks to its handlers;
 * unbind undoes all of it.
 */
public class UserCenterFragmentPay_ViewBinding<T extends UserCenterFragmentPay> implements Unbinder {
  protected T target;

  /**
   * Views with listeners are kept so unbind can detach those listeners.
   */
  private View view2131230960;

  private View view2131230961;

  private View view2131230931;

  @UiThread
  public UserCenterFragmentPay_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.public_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the layout lacks this id, so the layout and the annotations must
    // stay in step.
    view = Utils.findRequiredView(source, R.id.scan, "field 'llScan' and method 'onClick'");
    target.llScan = Utils.castView(view, R.id.scan, "field 'llScan'", LinearLayout.class);
    view2131230960 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts only one
    // activity.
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
    // Calling unbind a second time throws, because target was nulled by the first call.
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

    // Detaching listeners stops these views from holding a reference to the fragment.
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    ((AdapterView<?>) view2131230931).setOnItemClickListener(null);
    view2131230931 = null;

    // Clearing target is what the check at the top of unbind relies on.
    this.target = null;
  }
}
