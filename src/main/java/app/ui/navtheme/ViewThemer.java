/*
 * Styles views with a flat background or a gradient, and text views with the text color, all gated
 * on ThemeApplier.Companion.isEnabled(). The static style methods forward to one shared Styler.
 */
package app.ui.navtheme;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.theme3.ThemeApplier;

public final class ViewThemer extends ThemeApplier {

    public static final Styler styler = new Styler();

    public static final class Styler {
        public Styler() {}

        public final void applyViewBackground(View view) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            view.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        }

        /**
         * Both gradient colors are the alert color, so the drawable has one color throughout; 270
         * and 0 are passed to createGradientDrawableWithRadius as given.
         */
        public final void applyViewGradient(View view) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            view.setBackground(UiUtilsKt.createGradientDrawableWithRadius(
                    270,
                    ThemeColors.Companion.getAlertColor(),
                    ThemeColors.Companion.getAlertColor(),
                    0
            ));
        }

        public final void applyTextColor(TextView textView) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            textView.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        }
    }

    // Public entry points

    public static void styleView(View view) {
        styler.applyViewBackground(view);
    }

    /**
     * Despite its name this applies the alert-colored gradient, whereas styleView sets the flat
     * background color.
     */
    public static void styleViewBackground(View view) {
        styler.applyViewGradient(view);
    }

    public static void styleText(TextView textView) {
        styler.applyTextColor(textView);
    }

}
