/*
 * Sets the app bar of a SettingsBinding to the theme card color when theming is enabled; this
 * class touches no other view of the binding.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.ui.binding.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PrimeThemer extends ThemeApplier {
	public final SettingsBinding binding;

	public PrimeThemer(SettingsBinding settingsBinding) {
		Intrinsics.checkNotNullParameter(settingsBinding, "binding");
		this.binding = settingsBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			this.binding.actionBarBinding.appBarLayout.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getCardColor()));
		}
	}
}
