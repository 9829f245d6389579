/*
 * Sets the search text of a SearchItemBinding to the theme text color when theming is enabled and
 * leaves it unchanged otherwise.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.ui.binding.SearchItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TextThemer extends ThemeApplier {
	public final SearchItemBinding binding;

	public TextThemer(SearchItemBinding searchItemBinding) {
		Intrinsics.checkNotNullParameter(searchItemBinding, "binding");
		this.binding = searchItemBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			// Throws IllegalArgumentException if the theme string cannot be parsed as a color.
			this.binding.searchText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
		}
	}
}
