/*
 * Styles linear layouts, buttons, cards and text views with ThemeColors values, every method gated
 * on ThemeApplier.Companion.isEnabled(). The static style methods forward to one shared Styler.
 * Buttons and cards each have two variants that differ only in the color of the tint.
 */
package app.ui.navtheme;

import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.theme3.ThemeApplier;

public final class LayoutThemer extends ThemeApplier {

    public static final Styler styler = new Styler();

    public static final class Styler {
        public Styler() {}

        public final void applyLayout(LinearLayout layout) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            // Replaces the layout's background with the drawable from createSolidDrawable, built
            // from the background color and the numbers 8 and 0 as given.
            layout.setBackground(UiUtilsKt.createSolidDrawable(ThemeColors.Companion.getBackgroundColor(), 8, 0));
        }

        public final void applyButton(Button button) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            // Accent tint; the brand-tinted variant is applyButtonText.
            button.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getAccentColor()));
            button.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        }

        public final void applyCardBackground(CardView cardView) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            // Cards get the background color here and the brand color in applyCardAccent.
            cardView.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBackgroundColor()));
        }

        public final void applyButtonText(Button button) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            // Despite its name this also sets a brand tint, so it differs from applyButton only in
            // using the brand color instead of the accent color.
            button.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
            button.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        }
        public final void applyCardAccent(CardView cardView) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            cardView.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        }
        public final void applyTextColor(TextView textView) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            textView.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        }
    }

    // Public entry points

    public static void styleLayout(LinearLayout layout) {
        styler.applyLayout(layout);
    }

    public static void styleButton(Button button) {
        styler.applyButton(button);
    }

    public static void styleCard(CardView cardView) {
        styler.applyCardBackground(cardView);
    }

    /**
     * Forwards to applyButtonText, giving a brand tint, while styleButton gives an accent tint.
     */
    public static void styleButtonAccent(Button button) {
        styler.applyButtonText(button);
    }

    public static void styleCardAccent(CardView cardView) {
        styler.applyCardAccent(cardView);
    }

    public static void styleText(TextView textView) {
        styler.applyTextColor(textView);
    }

}
