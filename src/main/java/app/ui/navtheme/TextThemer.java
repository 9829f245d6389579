/*
 * Sets the ThemeColors text color on buttons and text views while
 * ThemeApplier.Companion.isEnabled() is true. The static style methods forward to one shared
 * Styler, which re-reads the color on each call.
 */
package app.ui.navtheme;

import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import app.abtesting.ThemeColors;
import app.ui.theme3.ThemeApplier;

public final class TextThemer extends ThemeApplier {

    public static final Styler styler = new Styler();

    public static final class Styler {
        public Styler() {}

        /**
         * Same color as applyTextColor; because Button is a TextView, either method gives a button
         * the same result.
         */
        public final void applyButtonColor(Button button) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            button.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        }

        public final void applyTextColor(TextView textView) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            textView.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        }
    }

    // Public entry points

    public static void styleButton(Button button) {
        styler.applyButtonColor(button);
    }

    public static void styleText(TextView textView) {
        styler.applyTextColor(textView);
    }

}
