/*
 * Colors a SortDialogBinding when theming is enabled. The dialog title uses the hint color, the
 * three sort radio buttons use the text color, and the root layout gets a solid drawable in the
 * background color.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.SortDialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CounterThemer extends ThemeApplier {
	public final SortDialogBinding binding;

	public CounterThemer(SortDialogBinding sortDialogBinding) {
		Intrinsics.checkNotNullParameter(sortDialogBinding, "binding");
		this.binding = sortDialogBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			this.binding.tvDialogTitle.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
			this.binding.nameAzRadio.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			this.binding.nameZaRadio.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			this.binding.popularityRadio.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			// setBackground replaces any drawable already on the root layout, so calling apply()
			// again swaps in a fresh drawable instead of layering one.
			this.binding.rootLayout.setBackground(UiUtilsKt.createSolidDrawable(ThemeColors.Companion.getBackgroundColor(), 8, 0));
		}
	}
}
