/*
 * Themes a card frame with a surface-colored tint and gives its title, subtitle and button text
 * the text color, unless the theme switch is off.
 */
package app.ui.theme3;

import android.content.res.ColorStateList;
import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.CardFrameBinding;

public final class StrokedCardThemer extends ThemeApplier {
    public final CardFrameBinding binding;
    
    public StrokedCardThemer(final CardFrameBinding binding) {
        this.binding = binding;
    }
    
    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;

        binding.frame.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getSurfaceColor()));
        binding.button.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        // ColorStateList.valueOf wraps the parsed brand color in a list with one color for every
        // state, so the outline does not change when the button is pressed or disabled.
        binding.button.setStrokeColor(ColorStateList.valueOf(Color.parseColor(ThemeColors.Companion.getBrandColor())));
        
        binding.title.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.subtitle.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
    }
}
