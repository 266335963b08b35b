package com.briravel.yxsi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravel.yxsi.R;

/**
 * Binds Holder2's fields to views in a row. Every view is required, so a missing id or a wrong
 * type fails while this constructor runs.
 */
public class SbjfEndowmntQfListActivity$Holder2_ViewBinding<T extends SbjfEndowmntQfListActivity.Holder2>
  implements Unbinder
{
	protected T target;
	
	@UiThread
	public SbjfEndowmntQfListActivity$Holder2_ViewBinding(T target, View source)
	{
		this.target = target;
		
		// Field jfje takes the view with id jfzje. The quoted text names the field in the failure
		// message.
		target.jfje = Utils.findRequiredViewAsType(source, R.id.jfzje, "field 'jfje'", TextView.class);
		target.jfbh = Utils.findRequiredViewAsType(source, R.id.jfbh, "field 'jfbh'", TextView.class);
		target.jfrs = Utils.findRequiredViewAsType(source, R.id.jfrs, "field 'jfrs'", TextView.class);
		target.jtbh = Utils.findRequiredViewAsType(source, R.id.jtbh, "field 'jtbh'", TextView.class);
		target.jtmc = Utils.findRequiredViewAsType(source, R.id.jtmc, "field 'jtmc'", TextView.class);
		target.qsnd = Utils.findRequiredViewAsType(source, R.id.qsny, "field 'qsnd'", TextView.class);
		target.zznd = Utils.findRequiredViewAsType(source, R.id.zzny, "field 'zznd'", TextView.class);
		target.bt = Utils.findRequiredViewAsType(source, R.id.public_button, "field 'bt'", Button.class);
	}
	
	@Override
	@CallSuper
	public void unbind()
	{
		T target = this.target;
		// unbind may run only once. A second call throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		
		target.jfje = null;
		target.jfbh = null;
		target.jfrs = null;
		target.jtbh = null;
		target.jtmc = null;
		target.qsnd = null;
		target.zznd = null;
		target.bt = null;
		
		// Clearing target is what marks the binding as released for the check above.
		this.target = null;
	}
}
