/*
 * Gives text views the hint color through a shared Styler, but only while
 * ThemeApplier.Companion.isEnabled() is true.
 */
package app.ui.navtheme;

import android.graphics.Color;
import android.widget.TextView;

import app.abtesting.ThemeColors;
import app.ui.theme3.ThemeApplier;

public final class SecondaryTextThemer extends ThemeApplier {

    public static final Styler styler = new Styler();

    public static final class Styler {
        public Styler() {}

        public final void applyTextColor(TextView textView) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            textView.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        }
    }

}
