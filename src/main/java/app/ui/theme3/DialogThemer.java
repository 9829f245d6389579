package app.ui.theme3;

import android.graphics.Color;

import app.main.ui.abtesting.ThemeColors;
import app.ui.binding.OldSearchActivityBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Recolours the old search screen. Action bar parts take the card colour and content areas take
 * the background colour.
 */
public final class DialogThemer extends ThemeApplier {
	public final OldSearchActivityBinding binding;

	public DialogThemer(OldSearchActivityBinding oldSearchActivityBinding) {
		Intrinsics.e(oldSearchActivityBinding, "binding");
		this.binding = oldSearchActivityBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			this.binding.actionBar.rootLayout.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getCardColor()));
			this.binding.actionBar.toolbar.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getCardColor()));
			this.binding.toHomeButton.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
			this.binding.actionBar.searchInput.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			// The hint shares the typed text's colour, so it differs from the text only by its
			// content.
			this.binding.actionBar.searchInput.setHintTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			// Only the title's hint colour is set here; its text colour stays as the layout has
			// it.
			this.binding.titleText.setHintTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			this.binding.errorLayout.containerErrorFragment.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			this.binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			// The home button gets its text colour and its brand background in separate calls.
			this.binding.toHomeButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
		}
	}
}
