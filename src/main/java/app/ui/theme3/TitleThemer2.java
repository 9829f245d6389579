/*
 * When theming is enabled, gives a PhotoBinding title the hint color and tints its icon with the
 * brand color through a color filter.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.ui.binding.PhotoBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TitleThemer2 extends ThemeApplier {
	public final PhotoBinding binding;

	public TitleThemer2(PhotoBinding photoBinding) {
		Intrinsics.checkNotNullParameter(photoBinding, "binding");
		this.binding = photoBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			this.binding.tvTitle.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
			this.binding.icon.setColorFilter(Color.parseColor(ThemeColors.Companion.getBrandColor()));
		}
	}
}
