/*
 * Themes one HelpOptionBinding row when theming is enabled. The divider gets the surface color,
 * the option name and open-link icon get the text color, and the container ends on the background
 * color.
 */
package app.ui.theme3;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import app.abtesting.ThemeColors;
import app.ui.binding.HelpOptionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderThemer extends ThemeApplier {
	public final HelpOptionBinding binding;

	public HeaderThemer(HelpOptionBinding helpOptionBinding) {
		Intrinsics.checkNotNullParameter(helpOptionBinding, "binding");
		this.binding = helpOptionBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			// The last call in this block overwrites this and sets the container to the background
			// color, so only that later value stays on screen.
			this.binding.container.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getSurfaceColor()));
			this.binding.divider.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getSurfaceColor()));
			this.binding.optionName.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));

			ImageView imageView = this.binding.openLinkIcon;
			int parseColor = Color.parseColor(ThemeColors.Companion.getTextColor());
			// SRC_IN keeps the icon's shape but replaces the color of its pixels with the text
			// color.
			PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
			imageView.setColorFilter(parseColor, mode);
			this.binding.container.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
		}
	}
}
