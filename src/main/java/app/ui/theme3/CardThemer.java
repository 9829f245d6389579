/*
 * Themes a LanguageChooserBinding when theming is enabled. The root gets a padded background
 * drawable, both language labels and the title take the text color, and the two selection icons
 * are tinted with the brand color.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.LanguageChooserBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CardThemer extends ThemeApplier {
	public final LanguageChooserBinding binding;

	public CardThemer(LanguageChooserBinding languageChooserBinding) {
		Intrinsics.checkNotNullParameter(languageChooserBinding, "binding");
		this.binding = languageChooserBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			// The plain color set here is replaced by the drawable on the next line, because
			// setBackground swaps out the whole background; the root ends up with the padded
			// drawable.
			this.binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			this.binding.getRoot().setBackground(UiUtilsKt.createPaddedDrawable(ThemeColors.Companion.getBackgroundColor(), 24, 24, 0, 0));
			this.binding.languageBangla.label.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			this.binding.languageBangla.banglaSelected.setColorFilter(Color.parseColor(ThemeColors.Companion.getBrandColor()));
			this.binding.languageEnglish.selectedIcon.setColorFilter(Color.parseColor(ThemeColors.Companion.getBrandColor()));
			this.binding.languageEnglish.text.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			this.binding.title.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
		}
	}
}
