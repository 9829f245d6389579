/*
 * Holds a shared Styler whose chip method is gated on ThemeApplier.Companion.isEnabled(); no
 * static entry point forwards to it, so callers use the styler field directly.
 */
package app.ui.navtheme;

import com.google.android.material.chip.Chip;

import app.ui.theme3.ThemeApplier;

public final class ChipThemer extends ThemeApplier {

    public static final Styler styler = new Styler();

    public static final class Styler {
        public Styler() {}

        public final void applyChipState(Chip chip, boolean isSelected) {
            if (!ThemeApplier.Companion.isEnabled()) return;


        }
    }

}
