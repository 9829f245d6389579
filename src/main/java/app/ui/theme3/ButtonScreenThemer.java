/*
 * Themes the OTP payment screen through its view binding and provides a styler for two button
 * looks. apply() sets text, hint and tint colors on the continue button, the OTP input and its
 * timer, and the VAT label. It then colors the root and replaces the OTP field's background with a
 * stroked drawable. Nothing happens while theming is disabled.
 */
package app.ui.theme3;

import android.graphics.Color;
import android.widget.Button;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.TelcoPaymentOtpBinding;

public final class ButtonScreenThemer extends ThemeApplier {
    /**
     * Set once in the constructor; apply() walks its nested bindings, so it must hold the inflated
     * screen.
     */
    public final TelcoPaymentOtpBinding binding;

    public ButtonScreenThemer(TelcoPaymentOtpBinding binding) {
        this.binding = binding;
    }

    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) {
            return;
        }

        binding.btContinue.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.viewInputOtp.otpLabel.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.viewInputOtp.etOtp.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        // The OTP field gets separate colors for typed text and for hint text.
        binding.viewInputOtp.etOtp.setHintTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.viewInputOtp.tvTimer.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.packagePriceBinding.tvVatTitle.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));



        // The continue button's background is tinted, not replaced, so its shape stays and only
        // the color changes.
        binding.btContinue.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));

        // Root background
        binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));

        // Replaces the OTP field's background with a surface fill and a muted stroke, with 3, 0
        // and 1 passed to createStrokedDrawable as given.
        binding.viewInputOtp.etOtp.setBackground(
                UiUtilsKt.createStrokedDrawable(
                        ThemeColors.Companion.getSurfaceColor(),
                        3,
                        0,
                        1,
                        ThemeColors.Companion.getMutedColor()
                )
        );

    }

    public static final Styler styler = new Styler();

    public static final class Styler {
        public Styler() {
        }

        /**
         * Brand tint and text color, the same pair apply() gives the continue button.
         */
        public final void applyOutlinedButton(Button btn) {
            if (!ThemeApplier.Companion.isEnabled()) {
                return;
            }
            btn.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
            btn.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        }

        /**
         * Muted tint and hint-colored text; the button's enabled state is left unchanged.
         */
        public final void applyFilledButton(Button btn) {
            if (!ThemeApplier.Companion.isEnabled()) {
                return;
            }
            btn.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getMutedColor()));
            btn.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        }
    }
}
