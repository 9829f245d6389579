/*
 * Themes check boxes, selectable buttons, text views and plain views with ThemeColors values,
 * gated on ThemeApplier.Companion.isEnabled(). The static style methods forward to one shared
 * Styler, and each call re-reads the colors. The selectable-button method takes its selected state
 * from the caller on every call rather than reading it from the button.
 */
package app.ui.navtheme;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.theme3.ThemeApplier;

public final class CheckBoxThemer extends ThemeApplier {

    public static final Styler styler = new Styler();

    public static final class Styler {
        public Styler() {}

        public final void applyViewBackground(View view) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            view.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        }

        public final void applyButtonState(Button button, boolean isSelected) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            // Selected gives hint-colored text on a brand background. Unselected changes only the
            // text color, so a button moved from selected to unselected keeps the brand background
            // set earlier.
            if (isSelected) {
                button.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
                button.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
            } else {
                button.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
            }
        }

        public final void applyCheckBoxTint(CheckBox checkBox) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            // The box tint comes from buildCheckedColors with the muted color first and the brand
            // color second; the label text is colored separately below.
            checkBox.setButtonTintList(UiUtilsKt.buildCheckedColors(
                    ThemeColors.Companion.getMutedColor(),
                    ThemeColors.Companion.getBrandColor()
            ));

            checkBox.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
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

    public static void styleButtonState(Button button, boolean isSelected) {
        styler.applyButtonState(button, isSelected);
    }

    public static void styleCheckBox(CheckBox checkBox) {
        styler.applyCheckBoxTint(checkBox);
    }

    public static void styleText(TextView textView) {
        styler.applyTextColor(textView);
    }

}
