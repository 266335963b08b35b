package com.briravel.yxsi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravel.yxsi.R;

/**
 * Binds Holder's fields to views in a row. All seven are required, so a missing id or a mismatched
 * type fails in this constructor.
 */
public class SbjfEndowmntQfListActivity$Holder_ViewBinding<T extends SbjfEndowmntQfListActivity.Holder>
  implements Unbinder
{
	protected T target;
	
	@UiThread
	public SbjfEndowmntQfListActivity$Holder_ViewBinding(T target, View source)
	{
		this.target = target;
		
		// The quoted text names the field, and shows up in the error when the view is missing.
		target.jfbh = Utils.findRequiredViewAsType(source, R.id.jfbh, "field 'jfbh'", TextView.class);
		target.qfzjl = Utils.findRequiredViewAsType(source, R.id.qfzjl, "field 'qfzjl'", TextView.class);
		target.jfzje = Utils.findRequiredViewAsType(source, R.id.jfzje, "field 'jfzje'", TextView.class);
		target.llDetail = Utils.findRequiredViewAsType(source, R.id.detail_ll, "field 'llDetail'", LinearLayout.class);
		target.expandFlag = Utils.findRequiredViewAsType(source, R.id.expand_flag, "field 'expandFlag'", ImageView.class);
		target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
		target.bt = Utils.findRequiredViewAsType(source, R.id.public_button, "field 'bt'", Button.class);
	}
	
	@Override
	@CallSuper
	public void unbind()
	{
		T target = this.target;
		// A repeated unbind throws IllegalStateException rather than clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		
		target.jfbh = null;
		target.qfzjl = null;
		target.jfzje = null;
		target.llDetail = null;
		target.expandFlag = null;
		target.lv = null;
		target.bt = null;
		
		// A null target marks this binding as released, which is what the guard above tests.
		this.target = null;
	}
}
