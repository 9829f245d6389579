package app.ui.theme3;

import android.graphics.Color;

import app.main.ui.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.FeatureSubscriptionBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Recolours the feature subscription screen: the root, the buy button and the header texts.
 */
public final class ScrollThemer extends ThemeApplier {
	public final FeatureSubscriptionBinding binding;

	public ScrollThemer(FeatureSubscriptionBinding featureSubscriptionBinding) {
		Intrinsics.e(featureSubscriptionBinding, "binding");
		this.binding = featureSubscriptionBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			this.binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			this.binding.buyPlanButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			// The buy button's background is a tint list built from the brand colour; its text
			// colour is set in a separate call.
			this.binding.buyPlanButton.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
			this.binding.subsHeaderBinding.titleText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			// The subtitle takes the hint colour, while the title takes the text colour.
			this.binding.subsHeaderBinding.subtitleText.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
		}
	}
}
