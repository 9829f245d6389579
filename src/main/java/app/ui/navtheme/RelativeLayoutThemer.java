/*
 * Colors relative layouts and text views from ThemeColors when ThemeApplier.Companion.isEnabled()
 * is true. The static entry points forward to one shared Styler.
 */
package app.ui.navtheme;

import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.abtesting.ThemeColors;
import app.ui.theme3.ThemeApplier;

public final class RelativeLayoutThemer extends ThemeApplier {

    public static final Styler styler = new Styler();

    public static final class Styler {
        public Styler() {}

        public final void applyLayoutBackground(RelativeLayout layout) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            // Uses the surface color, not the background color that the other view themers use for
            // plain views.
            layout.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getSurfaceColor()));
        }
        public final void applyTextColor(TextView textView) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            textView.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        }
    }

    // Public entry points

    public static void styleLayout(RelativeLayout layout) {
        styler.applyLayoutBackground(layout);
    }
    public static void styleText(TextView textView) {
        styler.applyTextColor(textView);
    }

}
