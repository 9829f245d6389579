/*
 * Themes a ConstraintBinding layout when theming is enabled, passing the root, title, favorite
 * icon and the nested prime tag's layout and title to ThemeViewBinders helpers, one view per call.
 * Each view is null-checked first. A missing view field stops apply() with an exception before the
 * remaining views are themed.
 */
package app.ui.theme3;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ConstraintBinding;
import app.ui.theme2.ThemeViewBinders;
import kotlin.jvm.internal.Intrinsics;

public final class PrimeTagThemer extends ThemeApplier {
	public final ConstraintBinding binding;

	public PrimeTagThemer(ConstraintBinding constraintBinding) {
		Intrinsics.checkNotNullParameter(constraintBinding, "binding");
		this.binding = constraintBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			ConstraintLayout constraintLayout = this.binding.layoutRoot;
			Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutRoot");
			ThemeViewBinders.applyBackgroundColor(constraintLayout);
			TextView textView = this.binding.tvTitle;
			Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
			ThemeViewBinders.applyHintTextColor(textView);
			ImageView imageView = this.binding.ivFavorite;
			Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivFavorite");
			ThemeViewBinders.applyIconTint(imageView);
			// These two views come from the included viewPrimeTag binding, so the tag is themed
			// together with the row that holds it.
			LinearLayout linearLayout = this.binding.viewPrimeTag.viewPrimeTag;
			Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.viewPrimeTag.viewPrimeTag");
			ThemeViewBinders.applyAccentBackground(linearLayout);
			TextView textView2 = this.binding.viewPrimeTag.tagTitle;
			Intrinsics.checkNotNullExpressionValue(textView2, "binding.viewPrimeTag.tvTagTitle");
			ThemeViewBinders.applyWhiteTextColor(textView2);

		}
	}
}
