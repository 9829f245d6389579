/*
 * Sets the action bar title text of a SubscriptionBinding to the theme text color when theming is
 * enabled.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.ui.binding.SubscriptionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonTextThemer extends ThemeApplier {
	public final SubscriptionBinding binding;

	public ButtonTextThemer(SubscriptionBinding subscriptionBinding) {
		Intrinsics.checkNotNullParameter(subscriptionBinding, "binding");
		this.binding = subscriptionBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			// Color.parseColor throws IllegalArgumentException if the theme string is not a color
			// it can parse.
			this.binding.actionBarWrapperBinding.tvActionbarTitle.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
		}
	}
}
