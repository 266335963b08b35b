package com.briravel.yxsi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.briravel.yxsi.R;

/**
 * Binds SbHomeFragment's annotated fields and the scan click to views under the given root. unbind
 * releases them.
 */
public class SbHomeFragment_ViewBinding<T extends SbHomeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the scan view.
   */
  private View view2131230960;

  @UiThread
  public SbHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.news_listview, "field 'lv'", ListView.class);
    target.rollPagerView = Utils.findRequiredViewAsType(source, R.id.roll_vp, "field 'rollPagerView'", RollPagerView.class);
    // The scan view is required, and the description string is used in the error if it is missing.
    view = Utils.findRequiredView(source, R.id.scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.scan, "field 'ivScan'", ImageView.class);
    view2131230960 = view;
    // ButterKnife's debouncing listener drops clicks that follow another too closely, then
    // forwards to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv = null;
    target.rollPagerView = null;
    target.ivScan = null;

    view2131230960.setOnClickListener(null);
    view2131230960 = null;

    this.target = null;
  }
}
