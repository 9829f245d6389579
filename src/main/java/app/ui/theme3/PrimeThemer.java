package app.ui.theme3;

import android.graphics.Color;

import app.main.ui.abtesting.ThemeColors;
import app.ui.binding.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Recolours the settings screen, but only its action bar root. Everything else keeps its layout
 * colours.
 */
public final class PrimeThemer extends ThemeApplier {
	public final SettingsBinding binding;

	public PrimeThemer(SettingsBinding settingsBinding) {
		Intrinsics.e(settingsBinding, "binding");
		this.binding = settingsBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			this.binding.actionBarBinding.rootLayout.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getCardColor()));
		}
	}
}
