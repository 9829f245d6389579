/*
 * Tints a view's existing background with the ThemeColors background color while
 * ThemeApplier.Companion.isEnabled() is true, through the shared styler field.
 */
package app.ui.navtheme;

import android.view.View;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.theme3.ThemeApplier;

public final class ViewTintThemer extends ThemeApplier {

    public static final Styler styler = new Styler();

    public static final class Styler {
        public Styler() {}

        public final void applyViewTint(View view) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            view.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBackgroundColor()));
        }
    }

}
