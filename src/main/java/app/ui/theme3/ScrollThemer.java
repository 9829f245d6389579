/*
 * Themes a FeatureSubscriptionBinding when theming is enabled. The root takes the background
 * color, and the buy button gets a brand tint with a text-colored label. The first subscription
 * header's title and subtitle take the text and hint colors.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.FeatureSubscriptionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollThemer extends ThemeApplier {
	public final FeatureSubscriptionBinding binding;

	public ScrollThemer(FeatureSubscriptionBinding featureSubscriptionBinding) {
		Intrinsics.checkNotNullParameter(featureSubscriptionBinding, "binding");
		this.binding = featureSubscriptionBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			this.binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			this.binding.buyPlanButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			// A tint list is applied over the button's existing background drawable rather than
			// replacing it, unlike setBackground.
			this.binding.buyPlanButton.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
			this.binding.viewSubsHeader1.title.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			this.binding.viewSubsHeader1.subtitle.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
		}
	}
}
