/*
 * Themes a SearchResultBinding when theming is enabled. The app bar and toolbar take the card
 * color, the error layout and root the background color, and the search input and title the text
 * color.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.ui.binding.SearchResultBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LinearThemer extends ThemeApplier {
	public final SearchResultBinding binding;

	public LinearThemer(SearchResultBinding searchResultBinding) {
		Intrinsics.checkNotNullParameter(searchResultBinding, "binding");
		this.binding = searchResultBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			// Each line parses its color string anew; a value that Color.parseColor cannot read
			// throws, and the remaining lines are skipped.
			this.binding.actionbar.appBarLayout.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getCardColor()));
			this.binding.actionbar.toolbar.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getCardColor()));
			this.binding.layoutError.rootLayout.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			this.binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			this.binding.actionbar.searchInput.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			this.binding.tvTitle.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
		}
	}
}
