/*
 * Themes a card's title and subtitle and gives its premium tag a gradient background made from the
 * alert color, skipping all of it while the theme switch is off.
 */
package app.ui.theme3;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.CardContentBinding;

public final class GradientTextThemer extends ThemeApplier {
    public final CardContentBinding binding;
    
    public GradientTextThemer(final CardContentBinding binding) {
        this.binding = binding;
    }
    
    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;
        
        // The text colors are set as state lists from buildStateColors rather than parsed ints, so
        // they go through the ColorStateList form of setTextColor.
        binding.title.setTextColor(UiUtilsKt.buildStateColors(ThemeColors.Companion.getTextColor()));
        binding.subtitle.setTextColor(UiUtilsKt.buildStateColors(ThemeColors.Companion.getTextColor()));

        binding.premiumTag.emptyRelativeLayout.setBackground(
                UiUtilsKt.createGradientDrawableWithRadius(270, ThemeColors.Companion.getAlertColor(),
                        ThemeColors.Companion.getAlertColor(), 0)
        );
    }
}
