/*
 * While theming is on, recolors an item from a SingleMoreTvItemBinding. The root and data holder
 * take the surface color, the title takes the text color, and the premium tag gets a gradient
 * background.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.SingleMoreTvItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FrameThemeApplier extends ThemeApplier {

    public final SingleMoreTvItemBinding binding;

    public FrameThemeApplier(SingleMoreTvItemBinding binding) {
        super();
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @Override
    public void apply() {
        if (!Companion.isEnabled()) {
            return;
        }

        binding.root.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getSurfaceColor()));
        binding.dataHolder.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getSurfaceColor()));
        binding.title.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        // Start and end colors are both the alert color, so the gradient shows one uniform color.
        binding.premiumTag.emptyRelativeLayout.setBackground(UiUtilsKt.createGradientDrawableWithRadius(270, ThemeColors.Companion.getAlertColor(), ThemeColors.Companion.getAlertColor(), 0));

    }


}
