/*
 * Tints the consent page's start button with the brand color and paints its container with the
 * background color, but only while the theme switch on ThemeApplier's companion is on.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.ConsentPageFragmentBinding;

public final class ButtonBackgroundThemer extends ThemeApplier {
    public final ConsentPageFragmentBinding binding;
    
    public ButtonBackgroundThemer(final ConsentPageFragmentBinding binding) {
        this.binding = binding;
    }
    
    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;

        binding.startButton.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        // Color.parseColor throws IllegalArgumentException on a color string it cannot parse, and
        // by then the button tint has already been set.
        binding.container.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
    }
}
