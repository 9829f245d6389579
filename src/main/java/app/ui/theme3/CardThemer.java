package app.ui.theme3;

import android.graphics.Color;

import app.main.ui.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.LanguageChooserBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Recolours the language chooser. Both language rows get the same text colour and check icon tint.
 */
public final class CardThemer extends ThemeApplier {
	public final LanguageChooserBinding binding;

	public CardThemer(LanguageChooserBinding languageChooserBinding) {
		Intrinsics.e(languageChooserBinding, "binding");
		this.binding = languageChooserBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			this.binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			// This replaces the plain colour background set just before it, so only this drawable
			// remains on the root.
			this.binding.getRoot().setBackground(UiUtilsKt.createPaddedDrawable(ThemeColors.Companion.getBackgroundColor(), 24, 24, 0, 0));
			this.binding.languageBangla.languageText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			this.binding.languageBangla.checkIcon.setColorFilter(Color.parseColor(ThemeColors.Companion.getBrandColor()));
			this.binding.languageEnglish.checkIcon.setColorFilter(Color.parseColor(ThemeColors.Companion.getBrandColor()));
			this.binding.languageEnglish.languageText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			this.binding.title.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
		}
	}
}
