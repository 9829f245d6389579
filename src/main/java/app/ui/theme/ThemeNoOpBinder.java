package app.ui.theme;

import app.ui.binding.VodWidgetBinding;
import app.ui.theme3.ThemeApplier;

/**
 * A theme applier that performs no styling.
 * <p>
 * It only evaluates {@link ThemeApplier.Companion#isEnabled()} like the other
 * binders.
 */
public final class ThemeNoOpBinder extends ThemeApplier {
    /**
     * Creates the binder; the supplied binding is not retained.
     *
     * @param binding view binding for the VOD widget layout.
     */
    public ThemeNoOpBinder(VodWidgetBinding binding) {
    }

    /**
     * Evaluates the theming flag and exits.
     */
    @Override
    public void apply() {
        // The flag's value is ignored, and no view is changed whether theming is on or off.
        ThemeApplier.Companion.isEnabled();
    }
}
