package app.ui.theme;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.UpgradeToPremiumModalBinding;
import app.ui.theme3.ThemeApplier;

/**
 * A theme applier that styles the upgrade to premium modal. The binder colours
 * text, buttons and drawables in accordance with the active {@link ThemeColors}
 * palette.
 * <p>
 * The binder no-ops if {@link ThemeApplier.Companion#isEnabled()} returns
 * {@code false}.
 */
public final class ThemeFooterBinder extends ThemeApplier {
    public final UpgradeToPremiumModalBinding binding;

    /**
     * Creates a binder bound to the supplied view binding instance.
     *
     * @param binding the strongly typed view binding for the modal layout.
     */
    public ThemeFooterBinder(UpgradeToPremiumModalBinding binding) {
        this.binding = binding;
    }

    /**
     * Applies the active theme to the upgrade modal when theming is enabled. The
     * root container background is updated along with text colours, button
     * backgrounds and the button icon tint.
     */
    @Override
    public void apply() {
        // When disabled nothing is changed or reverted.
        if (!ThemeApplier.Companion.isEnabled()) return;
        UpgradeToPremiumModalBinding b = this.binding;
        b.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));

        b.getRoot().setBackground(UiUtilsKt.createPaddedDrawable(ThemeColors.Companion.getBackgroundColor(), 24, 24, 0, 0));
        b.labelText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));

        // Message copy uses the hint colour, set apart from the label's text colour.
        b.messageText.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));

        // The fill is brand and the label is text colour, but the icon uses the background colour,
        // so icon and label differ on the same button.
        b.upgradeButton.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        b.upgradeButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        b.upgradeButton.setIconTint(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBackgroundColor()));

        // Not now only gets hint-coloured text; its background is not touched here.
        b.notNowButton.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
    }
}
