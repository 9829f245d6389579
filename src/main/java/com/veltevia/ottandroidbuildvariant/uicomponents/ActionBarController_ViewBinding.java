/*
 * Attaches an ActionBarController to an activity's view tree and later detaches it. The
 * constructor fills the optional title and logo fields and routes search-button taps to
 * onActionBarSearchClick, and unbind reverses all of it.
 */
package com.veltevia.ottandroidbuildvariant.uicomponents;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.veltevia.waztv.R;

import butterknife.internal.DebouncingOnClickListener;

public class ActionBarController_ViewBinding implements Unbinder {
	public ActionBarController target;
	
	public View searchButtonView;
	
	@UiThread
	public ActionBarController_ViewBinding(final ActionBarController target, View source) {
		this.target = target;
		
		View view;
		target.ivActionbarLogo = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.ivActionbarLogo, "field 'ivActionbarLogo'", ImageView.class);
		target.tvActionbarTitle = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'", CustomTextViewBold.class);
		// The search button is optional; when it is absent, no listener is set and unbind has
		// nothing to detach.
		view = source.findViewById(R.id.ivSearchBtn);
		if (view != null) {
			searchButtonView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				public void doClick(View p0) {
					target.onActionBarSearchClick();
				}
			});
		}
	}
	
	@Override
	@CallSuper
	public void unbind() {
		ActionBarController target = this.target;
		// unbind may run only once; target is cleared first, so a repeat call fails here instead
		// of touching fields that are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.ivActionbarLogo = null;
		target.tvActionbarTitle = null;
		
		if (searchButtonView != null) {
			searchButtonView.setOnClickListener(null);
			searchButtonView = null;
		}
	}
}
