package app.ui.theme3;

import android.graphics.Color;
import android.widget.Button;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.TelcoPaymentOtpBinding;

/**
 * Applies theme colors to the OTP payment screen. The same Color.parseColor rule applies to every
 * color string here.
 */
public final class ButtonScreenThemer extends ThemeApplier {
    public final TelcoPaymentOtpBinding binding;

    public ButtonScreenThemer(TelcoPaymentOtpBinding binding) {
        this.binding = binding;
    }

    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) {
            return;
        }

        binding.continueButton.setTextColor(Color.parseColor(ThemeColors.companion.getTextColor()));
        binding.otpInputBinding.otpLabel.setTextColor(Color.parseColor(ThemeColors.companion.getTextColor()));
        binding.otpInputBinding.otpInput.setTextColor(Color.parseColor(ThemeColors.companion.getTextColor()));
        binding.otpInputBinding.otpInput.setHintTextColor(Color.parseColor(ThemeColors.companion.getHintColor()));
        binding.otpInputBinding.otpNote.setTextColor(Color.parseColor(ThemeColors.companion.getTextColor()));
        // The price note takes the text color here, while the phone-number screen gives it the
        // hint color.
        binding.packagePriceBinding.priceNote.setTextColor(Color.parseColor(ThemeColors.companion.getTextColor()));



        binding.continueButton.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.companion.getBrandColor()));

        // Root background
        binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.companion.getBackgroundColor()));

        // Replaces the OTP field's background drawable with a stroked one built from the surface
        // and muted colors.
        binding.otpInputBinding.otpInput.setBackground(
                UiUtilsKt.createStrokedDrawable(
                        ThemeColors.companion.getSurfaceColor(),
                        3,
                        0,
                        1,
                        ThemeColors.companion.getMutedColor()
                )
        );

    }

    public static final Styler styler = new Styler();

    public static final class Styler {
        public Styler() {
        }

        /**
         * Brand tint with text color, the same pair used for the continue button in apply.
         */
        public final void applyOutlinedButton(Button btn) {
            if (!ThemeApplier.Companion.isEnabled()) {
                return;
            }
            btn.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.companion.getBrandColor()));
            btn.setTextColor(Color.parseColor(ThemeColors.companion.getTextColor()));
        }

        /**
         * Muted tint with hint text. The enabled state is not touched here, unlike disableButton
         * on the login screen.
         */
        public final void applyFilledButton(Button btn) {
            if (!ThemeApplier.Companion.isEnabled()) {
                return;
            }
            btn.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.companion.getMutedColor()));
            btn.setTextColor(Color.parseColor(ThemeColors.companion.getHintColor()));
        }
    }
}
