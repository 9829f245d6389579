/*
 * Colors a progress dialog's indeterminate drawable and a window's status bar from ThemeColors,
 * both gated on ThemeApplier.Companion.isEnabled(). The static entry points forward to one shared
 * Styler.
 */
package app.ui.navtheme;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.theme3.ThemeApplier;

public final class DialogThemer extends ThemeApplier {

    public static final Styler styler = new Styler();

    public static final class Styler {
        public Styler() {}

        public final void applyDialogProgress(ProgressDialog dialog) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            // The accent color is passed as both arguments to createGradientDrawable, and the
            // result replaces the dialog's indeterminate drawable.
            dialog.setIndeterminateDrawable(UiUtilsKt.createGradientDrawable(
                    ThemeColors.Companion.getAccentColor(),
                    ThemeColors.Companion.getAccentColor()
            ));
        }

        public final void applyWindowStatusBar(Window window) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            // The status bar color takes effect only when the window draws the system bar
            // backgrounds, so this flag must be added before the color is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The status bar gets the danger color, not the background or brand color.
            window.setStatusBarColor(Color.parseColor(ThemeColors.Companion.getDangerColor()));
        }
    }

    // Public entry points

    public static void styleDialog(ProgressDialog dialog) {
        styler.applyDialogProgress(dialog);
    }

    public static void styleWindow(Window window) {
        styler.applyWindowStatusBar(window);
    }

}
