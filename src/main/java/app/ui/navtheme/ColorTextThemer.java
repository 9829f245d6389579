/*
 * Styles a view's background and three kinds of text with ThemeColors values, each step gated on
 * ThemeApplier.Companion.isEnabled(). There are no static entry points, so callers reach the
 * methods through the shared styler field. The primary and title methods set the same text color,
 * and the hint method uses the hint color.
 */
package app.ui.navtheme;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.theme3.ThemeApplier;

public final class ColorTextThemer extends ThemeApplier {

    public static final Styler styler = new Styler();

    public static final class Styler {
        public Styler() {}

        public final void applyViewBackground(View view) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            // Replaces the whole background with a solid-circle drawable whose color is the accent
            // color passed through applyTransparency with "b7"; any earlier background drawable is
            // dropped.
            view.setBackground(UiUtilsKt.createSolidCircle(
                    UiUtilsKt.applyTransparency("b7", ThemeColors.Companion.getAccentColor())
            ));
        }

        public final void applyPrimaryText(TextView textView) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            textView.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        }
        public final void applyTitleText(TextView textView) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            textView.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        }

        public final void applyHintText(TextView textView) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            textView.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        }
    }

}
