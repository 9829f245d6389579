/*
 * Gives a text view a drawn surface-colored background plus the text color, gated on
 * ThemeApplier.Companion.isEnabled(), through one shared Styler.
 */
package app.ui.navtheme;

import android.graphics.Color;
import android.widget.TextView;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.theme3.ThemeApplier;

public final class TextBackgroundThemer extends ThemeApplier {

    public static final Styler styler = new Styler();

    public static final class Styler {
        public Styler() {}

        public final void applyTextBackground(TextView textView) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            // Replaces the text view's background with the drawable from createSolidDrawable,
            // built from the surface color and the numbers 40 and 10 as given.
            textView.setBackground(UiUtilsKt.createSolidDrawable(
                    ThemeColors.Companion.getSurfaceColor(), 40, 10
            ));

            textView.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        }
    }

    // Public entry point

    public static void styleText(TextView textView) {
        styler.applyTextBackground(textView);
    }

}
