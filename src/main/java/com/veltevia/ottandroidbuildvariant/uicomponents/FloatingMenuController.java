/*
 * Runs a floating action menu on an activity. The constructor binds the wrapper, the menu items
 * and the FAB through ButterKnife, sets the wrapper's visibility and restores the menu to its last
 * open state. A tap on the FAB toggles the item list with a slide animation and spins the FAB,
 * whose icon changes halfway through. Taps on items go to a FloatingMenuListener. The open state
 * is kept in a static field, so every controller instance shares it.
 */
package com.veltevia.ottandroidbuildvariant.uicomponents;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.veltevia.waztv.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.base.BooleanValues;

public class FloatingMenuController {
	@Nullable
	@BindView(R.id.rlFloatingWrapper)
	public RelativeLayout rlFloatingWrapper;
	@Nullable
	@BindView(R.id.ivFavouriteFloatingMenu)
	public LinearLayout ivFavouriteFloatingMenu;
	@Nullable
	@BindView(R.id.ivProfileFloatingMenu)
	public LinearLayout ivProfileFloatingMenu;
	@Nullable
	@BindView(R.id.ivBundleFloatingMenu)
	public LinearLayout ivBundleFloatingMenu;
	@Nullable
	@BindView(R.id.ivSettingsFloatingMenu)
	public LinearLayout ivSettingsFloatingMenu;
	@Nullable
	@BindView(R.id.lLayoutFloatingMenuWrapper)
	public LinearLayout lLayoutFloatingMenuWrapper;
	@Nullable
	@BindView(R.id.btnFabMenu)
	public FloatingActionButton btnFabMenu;
	/**
	 * Shared by all instances; the constructor reads it to reopen the menu, and each FAB tap
	 * writes it.
	 */
	public static boolean menuOpen = false;
	public FloatingMenuListener listener;
	public Unbinder unbinder;
	
	public void unbind() {
		if (listener != null) {
			listener = null;
		}
		if (unbinder != null) {
			unbinder.unbind();
		}
	}
	
	public FloatingMenuController(Activity activity) {
		unbinder = ButterKnife.bind(this, activity);
		if (rlFloatingWrapper != null)
			rlFloatingWrapper.setVisibility(BooleanValues.FALSE_VALUE ? View.VISIBLE : View.GONE);
		showMenu(menuOpen);
	}
	
	public void setListener(FloatingMenuListener listener) {
		this.listener = listener;
	}
	
	@Optional
	@OnClick(R.id.ivBundleFloatingMenu)
	public void bundleButtonClick() {
		if (listener != null) listener.onBundleClick();
	}
	
	/**
	 * Loads both slide animations on each call and plays slide_up when showing or slide_down when
	 * hiding; the visibility change is applied before the animation starts.
	 */
	public final void showMenu(boolean show) {
		if (lLayoutFloatingMenuWrapper != null) {
			Animation animUp = AnimationUtils.loadAnimation(lLayoutFloatingMenuWrapper.getContext(), R.anim.slide_up);
			Animation animDown = AnimationUtils.loadAnimation(lLayoutFloatingMenuWrapper.getContext(), R.anim.slide_down);
			lLayoutFloatingMenuWrapper.setVisibility(show ? View.VISIBLE : View.GONE);
			lLayoutFloatingMenuWrapper.startAnimation(show ? animUp : animDown);
		}
	}
	
	public void setFloatingVisible(boolean b) {
		if (rlFloatingWrapper != null)
			rlFloatingWrapper.setVisibility(b & BooleanValues.FALSE_VALUE ? View.VISIBLE : View.GONE);
	}
	
	
	@Optional
	@OnClick(R.id.btnFabMenu)
	public void fabMenuItemClick() {
		if (lLayoutFloatingMenuWrapper != null) {
			// Example: the items are visible, so show is true. The menu hides, menuOpen becomes
			// false, and after 200 ms, halfway through the 400 ms spin, the FAB shows
			// ic_floating_menu_icon. Starting from hidden, the same path opens the menu and shows
			// ic_arrow_down.
			boolean show = lLayoutFloatingMenuWrapper.getVisibility() == View.VISIBLE;
			showMenu(!show);
			menuOpen = !show;
			if (btnFabMenu != null) {
				ObjectAnimator anim = ObjectAnimator.ofFloat(btnFabMenu, "rotation", 0f, 360f);
				anim.setDuration(400);
				anim.start();
				final boolean open = show;
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						btnFabMenu.setImageResource(!open ? com.mirevio.bongoplayerlib.R.drawable.ic_arrow_down : R.drawable.ic_floating_menu_icon);
					}
				}, 200);
			}
		}
	}
	
	
	@Optional
	@OnClick(R.id.ivFavouriteFloatingMenu)
	public void favoriteClick() {
		if (listener != null) listener.onFavoriteClick();
	}
	
	
	@Optional
	@OnClick(R.id.ivProfileFloatingMenu)
	public void profileClick() {
		if (listener != null) listener.onProfileClick();
	}
	
	@Optional
	@OnClick(R.id.ivSettingsFloatingMenu)
	public void settingsClick() {
		if (listener != null) listener.onSettingsClick();
	}
	
	@Optional
	@OnClick(R.id.ivMyDownloadFloatingMenu)
	public void myDownloadClick() {
		if (listener != null) listener.onDownloadClick();
	}
	
	@Optional
	@OnClick(R.id.ivShareFloatingMenu)
	public void onInviteClick() {
		if (listener != null) listener.onInviteClick2();
	}
	
	public interface FloatingMenuListener {
		void onBundleClick();
		
		void onDownloadClick();
		
		void onInviteClick2();
		
		void onProfileClick();
		
		void onFavoriteClick();
		
		void onSettingsClick();
	}
}
