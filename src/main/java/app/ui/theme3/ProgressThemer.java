/*
 * Themes a RowOfflineContentBinding row when theming is enabled. The parent and bar take the
 * background color, and the card tint and pause icon take the brand color. The delete and right
 * icons get a background-color filter, the four texts take the text color, and the progress bar
 * gets a gradient drawable in the accent color.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.RowOfflineContentBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressThemer extends ThemeApplier {
	public final RowOfflineContentBinding binding;

	public ProgressThemer(RowOfflineContentBinding rowOfflineContentBinding) {
		Intrinsics.checkNotNullParameter(rowOfflineContentBinding, "binding");
		this.binding = rowOfflineContentBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			binding.llParent.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			// buildStateColors receives the raw color string and yields the ColorStateList that
			// setBackgroundTintList requires.
			binding.cardView.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
			binding.pauseIcon.setColorFilter(Color.parseColor(ThemeColors.Companion.getBrandColor()));
			binding.deleteIcon.setColorFilter(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			binding.titleText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			binding.durationText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			binding.sizeText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			binding.expireText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			binding.viewBar.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			binding.ivRight.setColorFilter(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			// setProgressDrawable replaces the bar's whole drawable; the accent color is given as
			// both gradient colors.
			binding.progressBar.setProgressDrawable(UiUtilsKt.createGradientDrawable(ThemeColors.Companion.getAccentColor(), ThemeColors.Companion.getAccentColor()));
		}
	}
}
