/*
 * Binds a FloatingMenuController to an activity's views and later undoes the binding. The
 * constructor looks up each id in the menu layout, casts it into the controller's fields and
 * attaches click listeners that call the matching controller method. The download and share items
 * get listeners only, with no field. Each view that gets a listener is also stored here so unbind
 * can detach it.
 */
package com.veltevia.ottandroidbuildvariant.uicomponents;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.veltevia.waztv.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;

public class FloatingMenuController_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; while it is non-null, the binding is live.
	 */
	public FloatingMenuController target;
	
	public View favouriteView;
	public View profileView;
	public View bundleView;
	public View settingsView;
	public View fabMenuView;
	public View myDownloadView;
	public View shareView;
	
	@UiThread
	public FloatingMenuController_ViewBinding(final FloatingMenuController target, View source) {
		this.target = target;
		
		View view;
		// The wrapper views have no click handler, so they are only looked up as optional fields.
		target.rlFloatingWrapper = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.rlFloatingWrapper, "field 'rlFloatingWrapper'", RelativeLayout.class);
		// Each clickable item follows the same order: find the view, cast it into the target's
		// field, then, if the view exists, store it and set a listener. When an id is missing, no
		// view is stored and no listener is set.
		view = source.findViewById(R.id.ivFavouriteFloatingMenu);
		target.ivFavouriteFloatingMenu = butterknife.internal.Utils.castView(view, R.id.ivFavouriteFloatingMenu, "field 'ivFavouriteFloatingMenu'", LinearLayout.class);
		if (view != null) {
			favouriteView = view;
			// The debouncing listener filters out rapid repeat taps before calling favoriteClick.
			view.setOnClickListener(new DebouncingOnClickListener() {
				public void doClick(View p0) {
					target.favoriteClick();
				}
			});
		}
		view = source.findViewById(R.id.ivProfileFloatingMenu);
		target.ivProfileFloatingMenu = butterknife.internal.Utils.castView(view, R.id.ivProfileFloatingMenu, "field 'ivProfileFloatingMenu'", LinearLayout.class);
		if (view != null) {
			profileView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				public void doClick(View p0) {
					target.profileClick();
				}
			});
		}
		view = source.findViewById(R.id.ivBundleFloatingMenu);
		target.ivBundleFloatingMenu = butterknife.internal.Utils.castView(view, R.id.ivBundleFloatingMenu, "field 'ivBundleFloatingMenu'", LinearLayout.class);
		if (view != null) {
			bundleView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				public void doClick(View p0) {
					target.bundleButtonClick();
				}
			});
		}
		view = source.findViewById(R.id.ivSettingsFloatingMenu);
		target.ivSettingsFloatingMenu = butterknife.internal.Utils.castView(view, R.id.ivSettingsFloatingMenu, "field 'ivSettingsFloatingMenu'", LinearLayout.class);
		if (view != null) {
			settingsView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				public void doClick(View p0) {
					target.settingsClick();
				}
			});
		}
		target.lLayoutFloatingMenuWrapper = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.lLayoutFloatingMenuWrapper, "field 'lLayoutFloatingMenuWrapper'", LinearLayout.class);
		view = source.findViewById(R.id.btnFabMenu);
		target.btnFabMenu = butterknife.internal.Utils.castView(view, R.id.btnFabMenu, "field 'btnFabMenu'", FloatingActionButton.class);
		if (view != null) {
			fabMenuView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				public void doClick(View p0) {
					target.fabMenuItemClick();
				}
			});
		}
		// Download and share have no field in the controller; only their optional click listeners
		// are set up.
		view = source.findViewById(R.id.ivMyDownloadFloatingMenu);
		if (view != null) {
			myDownloadView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				public void doClick(View p0) {
					target.myDownloadClick();
				}
			});
		}
		view = source.findViewById(R.id.ivShareFloatingMenu);
		if (view != null) {
			shareView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				public void doClick(View p0) {
					target.onInviteClick();
				}
			});
		}
	}
	
	@Override
	@CallSuper
	public void unbind() {
		FloatingMenuController target = this.target;
		// A second unbind fails here because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		// The fields are cleared first so the controller holds no view references; then each
		// listener is removed and its stored view dropped.
		target.rlFloatingWrapper = null;
		target.ivFavouriteFloatingMenu = null;
		target.ivProfileFloatingMenu = null;
		target.ivBundleFloatingMenu = null;
		target.ivSettingsFloatingMenu = null;
		target.lLayoutFloatingMenuWrapper = null;
		target.btnFabMenu = null;
		
		// Only views found at bind time were stored, so these null checks skip items the layout
		// did not have.
		if (favouriteView != null) {
			favouriteView.setOnClickListener(null);
			favouriteView = null;
		}
		if (profileView != null) {
			profileView.setOnClickListener(null);
			profileView = null;
		}
		if (bundleView != null) {
			bundleView.setOnClickListener(null);
			bundleView = null;
		}
		if (settingsView != null) {
			settingsView.setOnClickListener(null);
			settingsView = null;
		}
		if (fabMenuView != null) {
			fabMenuView.setOnClickListener(null);
			fabMenuView = null;
		}
		if (myDownloadView != null) {
			myDownloadView.setOnClickListener(null);
			myDownloadView = null;
		}
		if (shareView != null) {
			shareView.setOnClickListener(null);
			shareView = null;
		}
	}
}
