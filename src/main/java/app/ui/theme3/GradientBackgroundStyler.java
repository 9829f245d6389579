/*
 * Gives any view a background built by createGradientDrawableWithRadius from the alert color,
 * using a static helper that forwards to a shared GradientStyles instance. Nothing changes while
 * the theme switch is off.
 */
package app.ui.theme3;

import android.view.View;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;

public final class GradientBackgroundStyler extends ThemeApplier {
    
    public static final class GradientStyles {
        public void applyGradient(View view) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            
            view.setBackground(
                UiUtilsKt.createGradientDrawableWithRadius(
                    270,
                    ThemeColors.Companion.getAlertColor(),
                    ThemeColors.Companion.getAlertColor(),
                    0
                )
            );
        }
    }
    
    public static final GradientStyles helper = new GradientStyles();
    
    public static void applyGradientBackground(final View view) {
        helper.applyGradient(view);
    }
}
