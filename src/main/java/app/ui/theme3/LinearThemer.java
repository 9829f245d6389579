package app.ui.theme3;

import android.graphics.Color;

import app.main.ui.abtesting.ThemeColors;
import app.ui.binding.SearchResultBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Recolours the search results screen. Action bar parts take the card colour, and the error
 * container and root take the background colour.
 */
public final class LinearThemer extends ThemeApplier {
	public final SearchResultBinding binding;

	public LinearThemer(SearchResultBinding searchResultBinding) {
		Intrinsics.e(searchResultBinding, "binding");
		this.binding = searchResultBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			this.binding.actionBar.rootLayout.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getCardColor()));
			this.binding.actionBar.toolbar.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getCardColor()));
			this.binding.errorLayout.containerErrorFragment.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			this.binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			// Only the search input's text colour is set, so its hint keeps the layout colour.
			this.binding.actionBar.searchInput.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			this.binding.titleView.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
		}
	}
}
