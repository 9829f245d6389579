/*
 * Recolors the views of a FavoriteBinding screen when theming is switched on. apply() reads
 * ThemeApplier.Companion.isEnabled() once. If it is true, it passes the app bar, toolbar, error
 * layout, root and title in turn to shared ThemeViewBinders helpers. The binding is fixed at
 * construction, so one instance themes one inflated layout and can be applied again.
 */
package app.ui.theme3;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.binding.FavoriteBinding;
import app.ui.theme2.ThemeViewBinders;
import kotlin.jvm.internal.Intrinsics;

public final class ActionbarThemer extends ThemeApplier {
	public final FavoriteBinding binding;

	/**
	 * Fails at once with a Kotlin null check if the binding is null, so apply() never has to test
	 * it.
	 */
	public ActionbarThemer(FavoriteBinding favoriteBinding) {
		Intrinsics.checkNotNullParameter(favoriteBinding, "binding");
		this.binding = favoriteBinding;
	}

	@Override
	public void apply() {
		// When theming is off, this method changes nothing and the views keep their layout-defined
		// colors.
		if (ThemeApplier.Companion.isEnabled()) {
			AppBarLayout appBarLayout = this.binding.actionbar.appBarLayout;
			// Each checkNotNullExpressionValue call throws if the view field is null; the string
			// is only the message text and need not match the field name.
			Intrinsics.checkNotNullExpressionValue(appBarLayout, "binding.actionbar.appbarLayout");
			ThemeViewBinders.applyBorderBackground(appBarLayout);
			Toolbar toolbar = this.binding.actionbar.toolbar;
			Intrinsics.checkNotNullExpressionValue(toolbar, "binding.actionbar.toolbar");
			ThemeViewBinders.applyBorderBackground(toolbar);
			FrameLayout frameLayout = this.binding.layoutError.rootLayout;
			Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutError.containerErrorFragment");
			ThemeViewBinders.applyDefaultBackground(frameLayout);
			RelativeLayout root = binding.getRoot();
			Intrinsics.checkNotNullExpressionValue(root, "binding.root");
			ThemeViewBinders.applyBackgroundColor(root);
			TextView textView = this.binding.tvTitle;
			Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
			ThemeViewBinders.applyHintTextColor(textView);
		}
	}
}
