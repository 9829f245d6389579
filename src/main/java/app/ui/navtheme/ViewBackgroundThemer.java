/*
 * Replaces a view's background with a stroked drawable built from the surface and background
 * colors, gated on ThemeApplier.Companion.isEnabled(), and reached through the shared styler
 * field.
 */
package app.ui.navtheme;

import android.view.View;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.theme3.ThemeApplier;

public final class ViewBackgroundThemer extends ThemeApplier {

    public static final Styler styler = new Styler();

    public static final class Styler {
        public Styler() {}

        public final void applyViewBackground(View view) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            // The surface color and the background color go to createStrokedDrawable together with
            // the numbers 0, 4 and 1 as given; the previous background is discarded.
            view.setBackground(UiUtilsKt.createStrokedDrawable(
                    ThemeColors.Companion.getSurfaceColor(),
                    0,
                    4,
                    1,
                    ThemeColors.Companion.getBackgroundColor()
            ));
        }
    }

}
