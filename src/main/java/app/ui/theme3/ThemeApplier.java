/*
 * Base for the screen appliers, whose apply() overrides check a static flag that starts false and
 * is shared by all of them; the base apply() does nothing.
 */
package app.ui.theme3;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ThemeApplier {
    // When false, apply() leaves the views untouched.
    public static boolean enabled = false;
    public static final Companion Companion = new Companion(null);

    public ThemeApplier() {
    }

    public void apply() {}

    public static final boolean isEnabled() {
        return enabled;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Reads the same static flag, so changing enabled affects every applier at once.
         */
        public final boolean isEnabled() {
            return ThemeApplier.isEnabled();
        }
    }
}
