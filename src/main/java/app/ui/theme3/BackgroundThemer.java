/*
 * Gives the premium tag's inner layout of a RecommendedItemBinding a gradient drawable built from
 * the alert color, but only while ThemeApplier.Companion.isEnabled() is true.
 */
package app.ui.theme3;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.RecommendedItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundThemer extends ThemeApplier {
	public final RecommendedItemBinding binding;

	public BackgroundThemer(RecommendedItemBinding recommendedItemBinding) {
		Intrinsics.checkNotNullParameter(recommendedItemBinding, "binding");
		this.binding = recommendedItemBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			// The alert color is passed as both gradient colors, and setBackground replaces
			// whatever drawable the layout had before.
			this.binding.premiumTag.emptyRelativeLayout.setBackground(UiUtilsKt.createGradientDrawableWithRadius(270, ThemeColors.Companion.getAlertColor(), ThemeColors.Companion.getAlertColor(), 0));
		}
	}
}
