/*
 * Themes an OldSearchActivityBinding when theming is enabled. The app bar and toolbar take the
 * card color, and the home button gets a brand background with a text-colored label. The search
 * input and the title hint use the text color, and the error layout and root take the background
 * color.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.ui.binding.OldSearchActivityBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DialogThemer extends ThemeApplier {
	public final OldSearchActivityBinding binding;

	public DialogThemer(OldSearchActivityBinding oldSearchActivityBinding) {
		Intrinsics.checkNotNullParameter(oldSearchActivityBinding, "binding");
		this.binding = oldSearchActivityBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			this.binding.actionbar.appBarLayout.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getCardColor()));
			this.binding.actionbar.toolbar.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getCardColor()));
			this.binding.btnToHome.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
			this.binding.actionbar.searchInput.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			// The hint shares the text color, so an empty search field shows its hint in the same
			// color as typed text.
			this.binding.actionbar.searchInput.setHintTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			this.binding.tvTitle.setHintTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			this.binding.layoutError.rootLayout.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			this.binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			this.binding.btnToHome.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
		}
	}
}
