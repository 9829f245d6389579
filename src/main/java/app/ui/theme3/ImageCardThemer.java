/*
 * Recolors a SingleEpisodeBinding row when theming is enabled: the thumbnail gets a brand-color
 * filter, and the duration and name texts take the text color.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.ui.binding.SingleEpisodeBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ImageCardThemer extends ThemeApplier {
	public final SingleEpisodeBinding binding;

	public ImageCardThemer(SingleEpisodeBinding singleEpisodeBinding) {
		Intrinsics.checkNotNullParameter(singleEpisodeBinding, "binding");
		this.binding = singleEpisodeBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			// The single-int setColorFilter uses SRC_ATOP mode, so the brand color is drawn over
			// the thumbnail's opaque pixels.
			this.binding.thumbImage.setColorFilter(Color.parseColor(ThemeColors.Companion.getBrandColor()));
			this.binding.durationText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			this.binding.nameText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
		}
	}
}
