/*
 * Recolors cards, buttons, text views and plain views with colors read from ThemeColors, but only
 * while ThemeApplier.Companion.isEnabled() returns true; otherwise every call returns without
 * touching the view. Each static style method forwards to the one shared Styler, which reads the
 * current colors on every call, so restyling a view picks up whatever ThemeColors returns at that
 * moment. Color strings go through Color.parseColor, which throws IllegalArgumentException for a
 * string it cannot parse.
 */
package app.ui.navtheme;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.theme3.ThemeApplier;

public final class CardThemer extends ThemeApplier {

    /**
     * One Styler shared by all static entry points; it has no fields, so calls through it do not
     * affect each other.
     */
    public static final Styler styler = new Styler();

    public static final class Styler {
        public Styler() {}

        public final void applyCardTint(CardView cardView) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            // The brand color goes through buildStateColors into a tint list, so the card's
            // existing background is tinted rather than replaced.
            cardView.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        }

        public final void applyButtonAccent(Button button) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            // The button text gets the background color here, while applyButtonText below uses the
            // text color.
            button.setTextColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        }

        public final void applyButtonText(Button button) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            button.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        }
        public final void applyTextColor(TextView textView) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            textView.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        }
        public final void applyViewBackground(View view) {
            if (!ThemeApplier.Companion.isEnabled()) return;

          view.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        }

    }

    // Public entry points

    public static void styleCard(CardView cardView) {
        styler.applyCardTint(cardView);
    }

    public static void styleButton(Button button) {
        styler.applyButtonAccent(button);
    }

    public static void styleButtonText(Button button) {
        styler.applyButtonText(button);
    }

    public static void styleText(TextView textView) {
        styler.applyTextColor(textView);
    }
    public static void styleView(View view) {
        styler.applyViewBackground(view);
    }

}
