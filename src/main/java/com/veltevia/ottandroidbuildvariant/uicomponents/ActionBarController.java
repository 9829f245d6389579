/*
 * Connects an activity's custom action bar views to its support ActionBar. The constructor binds
 * the title, logo and search button through ButterKnife, then sets the home/up button and the
 * title-or-logo state based on the activity's type. Callers switch between title and logo with
 * showTitle and showLogo, get search taps through ActionBarListener, and call unbind when done.
 */
package com.veltevia.ottandroidbuildvariant.uicomponents;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.veltevia.ottandroidbuildvariant.content_selector.view.ContentSelectorActivity;
import com.veltevia.ottandroidbuildvariant.home.view.LandingActivity;
import com.veltevia.ottandroidbuildvariant.login.view.LoginActivity;
import com.veltevia.ottandroidbuildvariant.ui.discover.DiscoverActivity;
import com.veltevia.waztv.R;

public class ActionBarController {
	@Nullable
	@BindView(R.id.tvActionbarTitle)
	public CustomTextViewBold tvActionbarTitle;
	@Nullable
	@BindView(R.id.ivActionbarLogo)
	public ImageView ivActionbarLogo;
	
	public ActionBarListener listener;
	
	public Unbinder unbinder;
	
	
	/**
	 * Drops the listener before releasing the bindings, so search taps stop being forwarded.
	 * unbinder is kept, so a second call reaches the binding's unbind again, which throws
	 * IllegalStateException.
	 */
	public void unbind() {
		
		if (listener != null) {
			listener = null;
		}
		
		if (unbinder != null) {
			unbinder.unbind();
		}
	}
	
	public ActionBarController(Activity activity, ActionBar supportActionBar) {
		unbinder = ButterKnife.bind(this, activity);
		
		if (supportActionBar != null) {
			// Login screens return here, leaving the home button and the title and logo visibility
			// as the layout set them.
			if (activity instanceof LoginActivity) {
				return;
			}
			else if (activity instanceof LandingActivity) {
				supportActionBar.setHomeButtonEnabled(false);
				supportActionBar.setDisplayHomeAsUpEnabled(false);
				
			}
			else {
				supportActionBar.setHomeButtonEnabled(true);
				supportActionBar.setDisplayHomeAsUpEnabled(true);
			}
			// Only these two screens start with the title shown and the logo hidden; other screens
			// keep the layout's own visibility.
			if ((activity instanceof ContentSelectorActivity) || (activity instanceof DiscoverActivity)) {
				if (tvActionbarTitle != null) {
					tvActionbarTitle.setVisibility(View.VISIBLE);
				}
				if (ivActionbarLogo != null) {
					ivActionbarLogo.setVisibility(View.GONE);
				}
			}
		}
		
	}
	
	public void setListener(ActionBarListener listener) {
		this.listener = listener;
	}
	
	public void setLogoVisible(boolean v) {
		if (ivActionbarLogo == null) {
			return;
		}
		ivActionbarLogo.setVisibility(v ? View.VISIBLE : View.GONE);
	}
	
	public void setTitle(String title) {
		if (tvActionbarTitle != null) {
			tvActionbarTitle.setText(title);
		}
	}
	
	/**
	 * Sets the text before showing the title and hiding the logo; showLogo reverses the visibility
	 * without touching the text.
	 */
	public void showTitle(String title) {
		setTitle(title);
		setTitleVisible(true);
		setLogoVisible(false);
	}
	
	public void setTitleVisible(boolean v) {
		if (tvActionbarTitle == null) {
			return;
		}
		tvActionbarTitle.setVisibility(v ? View.VISIBLE : View.GONE);
	}
	
	public void showLogo() {
		setTitleVisible(false);
		setLogoVisible(true);
	}
	
	@Optional
	@OnClick(R.id.ivSearchBtn)
	public void onActionBarSearchClick() {
		if (listener != null) {
			listener.onSearchClick();
		}
	}
	
	public interface ActionBarListener {
		void onSearchClick();
	}
}
