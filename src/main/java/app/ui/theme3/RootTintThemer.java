/*
 * Themes the data saver bottom sheet: the root is tinted with the background color, both messages
 * take the text color and the yes button gets a brand tint. All of it is skipped while the theme
 * switch is off.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.DataSaverBottomSheetBinding;

public final class RootTintThemer extends ThemeApplier {
    public final DataSaverBottomSheetBinding binding;
    
    public RootTintThemer(final DataSaverBottomSheetBinding binding) {
        this.binding = binding;
    }
    
    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;

        // The root is tinted rather than given a flat color, so its existing background drawable
        // keeps its shape.
        binding.getRoot().setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBackgroundColor()));

        binding.textMessage.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.subTextMessage.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.yesButton.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
    }
}
