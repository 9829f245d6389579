/*
 * Themes the phone-number payment screen through its view binding and provides a styler that
 * switches a button between enabled and disabled looks. apply() colors the phone input and its
 * labels, the continue button, the root, and the package price and title rows, and gives the phone
 * field a stroked background. Theming is gated on ThemeApplier.Companion.isEnabled() throughout.
 * When theming is off, the styler leaves buttons untouched.
 */
package app.ui.theme3;

import android.graphics.Color;
import android.widget.Button;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.TelcoPaymentNumBinding;

public final class LoginScreenThemer extends ThemeApplier {

    /**
     * Holds the screen binding and its nested input, price and title bindings used by apply().
     */
    public final TelcoPaymentNumBinding binding;

    public LoginScreenThemer(TelcoPaymentNumBinding binding) {
        this.binding = binding;
    }

    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) {
            return;
        }
        // Number input texts
        binding.numInputBinding.etPhone.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        // Typed digits use the text color and the placeholder uses the hint color.
        binding.numInputBinding.etPhone.setHintTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.numInputBinding.tvYourPhoneTitle.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));

        // Continue button
        binding.continueButton.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        binding.continueButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));

        // Root background
        binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));

        // The same surface-fill, muted-stroke drawable the OTP screen uses, with 3, 0 and 1 as
        // given.
        binding.numInputBinding.etPhone.setBackground(
                UiUtilsKt.createStrokedDrawable(
                        ThemeColors.Companion.getSurfaceColor(),
                        3,
                        0,
                        1,
                        ThemeColors.Companion.getMutedColor()
                )
        );

        binding.packagePriceBinding.priceText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.packagePriceBinding.tvPkgTitleBuying.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        // Within the price row only the VAT label uses the hint color; the price and the buying
        // title use the text color.
        binding.packagePriceBinding.tvVatTitle.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));

        binding.packageTitleBinding.titleText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.packageTitleBinding.pkgTitleBuying.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));

        binding.numInputBinding.tvPhoneHint.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.numInputBinding.mobileBalanceNote.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));

    }

    public static final Styler styler = new Styler();

    public static final class Styler {
        public Styler() {
        }

        /**
         * Brand tint and text color, then enables the button.
         */
        public final void enableButton(Button btn) {
            // This early return also skips setEnabled, so with theming off the button keeps
            // whatever enabled state it had.
            if(!ThemeApplier.Companion.isEnabled()){
                return;
            }
            btn.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
            btn.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
            btn.setEnabled(true);
        }

        /**
         * Muted tint and hint text, then disables the button; with theming off it is neither
         * recolored nor disabled.
         */
        public final void disableButton(Button btn) {
            if(!ThemeApplier.Companion.isEnabled()){
                return;
            }
            btn.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getMutedColor()));
            btn.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
            btn.setEnabled(false);
        }
    }

}
