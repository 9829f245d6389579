package app.ui.theme;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.LandscapeGridCellBinding;
import app.ui.binding.PortraitGridCellBinding;
import app.ui.theme3.ThemeApplier;

/**
 * A theme applier that decorates grid cells for both portrait and landscape
 * formats. The binder colours tag backgrounds using the theme's alert
 * colour when theming is enabled and otherwise leaves the original assets
 * unchanged.
 * <p>
 * Callers may pass {@code null} bindings when only portrait or landscape
 * layouts are in use, so the binder checks for null before applying styling.
 */
public final class ThemeDualLayoutBinder extends ThemeApplier {
    public final PortraitGridCellBinding topBinding;
    public final LandscapeGridCellBinding bottomBinding;

    /**
     * Creates a new {@link ThemeDualLayoutBinder} bound to optional top and
     * bottom grid cell bindings.
     *
     * @param topBinding binding for the portrait layout or {@code null}.
     * @param bottomBinding binding for the landscape layout or {@code null}.
     */
    public ThemeDualLayoutBinder(PortraitGridCellBinding topBinding, LandscapeGridCellBinding bottomBinding) {
        this.topBinding = topBinding;
        this.bottomBinding = bottomBinding;
    }

    /**
     * Applies themed colours to the portrait and landscape tag layouts when the
     * theming feature flag is enabled. The call is safe even when only one
     * binding is non-null.
     */
    @Override
    public void apply() {
        // Either binding may be null, and with both null this is a no-op. The fields are final, so
        // which cells get styled is fixed at construction.
        if (!ThemeApplier.Companion.isEnabled()) return;

        PortraitGridCellBinding topBinding = this.topBinding;
        // Each binding is checked on its own, so a missing portrait cell never stops the landscape
        // one from being styled.
        if (topBinding != null) {
            // Both colour arguments are the alert colour, giving one flat colour. Portrait and
            // landscape use identical arguments and should stay in step.
            topBinding.primeTag.container.setBackground(UiUtilsKt.createGradientDrawableWithRadius(270, ThemeColors.Companion.getAlertColor(), ThemeColors.Companion.getAlertColor(), 0));
        }
        LandscapeGridCellBinding bottomBinding = this.bottomBinding;
        if (bottomBinding != null) {
            bottomBinding.llPrimeTag.container.setBackground(UiUtilsKt.createGradientDrawableWithRadius(270, ThemeColors.Companion.getAlertColor(), ThemeColors.Companion.getAlertColor(), 0));
        }
    }
}
