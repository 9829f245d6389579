/*
 * Styles single Buttons through static Companion helpers. The primary style gives a muted
 * background tint and hint-colored text, and the secondary style gives a brand tint and
 * text-colored text. Each helper rejects a null button first, then returns without changes while
 * the shared ThemeApplier switch is off.
 */
package app.ui.theme3;

import android.graphics.Color;
import android.widget.Button;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.UserPrefBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonThemeApplier extends ThemeApplier {

    /**
     * Static holder through which callers reach the helpers, for example
     * ButtonThemeApplier.Companion.applyPrimary(btn).
     */
    public static final Companion Companion = new Companion(null);

    public ButtonThemeApplier(UserPrefBinding binding) {
        super();
        Intrinsics.checkNotNullParameter(binding, "binding");
    }

    @Override
    public void apply() {
        // ThemeApplier is named explicitly because Companion here means this class's own nested
        // Companion, which has no isEnabled method.
        if (!ThemeApplier.Companion.isEnabled()) {
            return;
        }

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void applyPrimary(Button btn) {
            Intrinsics.checkNotNullParameter(btn, "btn");
            if (!ThemeApplier.Companion.isEnabled()) {
                return;
            }
            btn.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getMutedColor()));
            btn.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        }

        public final void applySecondary(Button btn) {
            Intrinsics.checkNotNullParameter(btn, "btn");
            if (!ThemeApplier.Companion.isEnabled()) {
                return;
            }
            btn.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
            btn.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        }

    }
}
