/*
 * Provides one shared, stateless button-styling object. The primary style pairs a muted background
 * tint with hint-colored text, and the secondary style pairs a brand tint with text-colored text.
 */
package app.ui.theme3;

import android.graphics.Color;
import android.widget.Button;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;

/**
 * Reusable helper for styling buttons
 */
public final class ButtonStyler extends ThemeApplier {
    
    /**
     * Helper class for styling buttons
     */
    public static final class ButtonStyles {
        
        public void stylePrimaryButton(final Button btn) {
            // Each style method checks the theme switch on every call, so a button styled while
            // the switch is off keeps its layout-defined colors.
            if (!ThemeApplier.Companion.isEnabled()) return;

            btn.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getMutedColor()));
            btn.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        }
        
        public void styleSecondaryButton(final Button btn) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            btn.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
            btn.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        }
    }
    
    /**
     * There is a single shared instance, and ButtonStyles has no fields, so no state passes
     * between callers.
     */
    public static final ButtonStyles helper = new ButtonStyles();
}
