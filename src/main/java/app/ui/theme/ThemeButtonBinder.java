package app.ui.theme;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.Button;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.FragmentConnectTvBinding;
import app.ui.theme3.ThemeApplier;

/**
 * A theme applier responsible for binding a {@link FragmentConnectTvBinding}
 * to the current {@link ThemeColors} palette and providing small helpers for
 * styling buttons.
 * <p>
 * The binder updates the root background, image tint, text colours and the
 * scan code button.
 * <p>
 * Additionally exposes a nested helper with {@link ButtonColorHelper#applyPrimaryButton(Button)}
 * and {@link ButtonColorHelper#applySecondaryButton(Button)} so call sites can theme individual
 * buttons without duplicating colour logic.
 * All operations respect {@link ThemeApplier.Companion#isEnabled()}.
 */
public final class ThemeButtonBinder extends ThemeApplier {
    /**
     * Static and stateless, so the helper works without a binder instance or a bound fragment.
     */
    public static final ButtonColorHelper helper = new ButtonColorHelper();
    public final FragmentConnectTvBinding b;

    public ThemeButtonBinder(FragmentConnectTvBinding binding) {
        this.b = binding;
    }

    /**
     * Applies the current theme to the connect TV fragment view. When theming
     * is disabled, the call is a no-op.
     */
    @Override
    public void apply() {
        // Skips everything when disabled, and colours applied earlier are not reverted.
        if (!ThemeApplier.Companion.isEnabled()) return;
        FragmentConnectTvBinding b = this.b;
        // A failure in Color.parseColor aborts the rest of the method, leaving later views in
        // their previous colours.
        b.layout.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));

        b.imageTV.setColorFilter(Color.parseColor(ThemeColors.Companion.getTextColor()), PorterDuff.Mode.SRC_IN);
        b.customTextViewBold3.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        b.viewTVloginOtpInputBox.rootLayout.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        // The scan button inverts the palette: its fill uses the text colour while its label and
        // icon use the background colour. They contrast with the fill as page text contrasts with
        // the page.
        b.btnScanCode.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getTextColor()));
        b.btnScanCode.setTextColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        b.btnScanCode.setIconTint(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBackgroundColor()));

        b.customTextViewBold4.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
    }

    /**
     * Helper that exposes button-specific theming utilities.
     * Each function guards on {@link ThemeApplier.Companion#isEnabled()} and
     * takes its colours from {@link ThemeColors}.
     */
    public static final class ButtonColorHelper {
        /**
         * Default constructor for {@link ButtonColorHelper}.
         */
        public ButtonColorHelper() {
        }

        /**
         * Paints the primary button variant with the muted colour and hint text.
         *
         * @param btn button to style.
         */
        public final void applyPrimaryButton(Button btn) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            // Primary gets the muted fill with hint text, while secondary below gets the brand
            // fill with text colour. Both replace any tint set earlier on the same button.
            btn.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getMutedColor()));
            btn.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        }

        /**
         * Paints the secondary button variant with the brand colour and primary text.
         *
         * @param btn button to style.
         */
        public final void applySecondaryButton(Button btn) {
            if (!ThemeApplier.Companion.isEnabled()) return;

            btn.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
            btn.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        }
    }
}
