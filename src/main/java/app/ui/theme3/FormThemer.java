/*
 * When theming is enabled, colors a HelpAndSupportBinding screen: the app bar takes the card
 * color, the root the background color, and the support and version texts the text color.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.ui.binding.HelpAndSupportBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FormThemer extends ThemeApplier {
	public final HelpAndSupportBinding binding;

	public FormThemer(HelpAndSupportBinding helpAndSupportBinding) {
		Intrinsics.checkNotNullParameter(helpAndSupportBinding, "binding");
		this.binding = helpAndSupportBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			// Every color here is a theme string parsed with Color.parseColor, which throws
			// IllegalArgumentException if it cannot parse it.
			this.binding.actionBar.appBarLayout.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getCardColor()));
			this.binding.supportText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			this.binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			this.binding.appVersionText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
		}
	}
}
