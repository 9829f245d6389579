/*
 * Themes the OTP login screen, which holds two nested layouts: a phone-number entry part and a
 * six-digit code entry part. apply sets text, hint and background colors on both parts from
 * ThemeColors' companion. The root takes the brand color, while the number card is tinted with the
 * background color. Nothing changes while the theme switch is off, and if Color.parseColor rejects
 * a color string it throws partway through, leaving the earlier views already recolored.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.OtpLoginBinding;

public final class ContentThemer extends ThemeApplier {
    public final OtpLoginBinding binding;
    
    public ContentThemer(final OtpLoginBinding binding) {
        this.binding = binding;
    }
    
    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;
        binding.loginOtpInput.tvTitlePhoneNo.setTextColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
        
        // ccp receives its color through its own content-color setter. Both it and the phone field
        // use the text color, and the phone field's hint gets that same color, so the hint and the
        // typed digits look alike.
        binding.loginNumInput.ccp.setContentColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.loginNumInput.phoneInput.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.loginNumInput.phoneInput.setHintTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        
        // All six digit boxes get the hint color; keep them in step when adding or removing a box.
        binding.loginOtpInput.viewLoginOtpInputBox.digit1Input.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.loginOtpInput.viewLoginOtpInputBox.digit2Input.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.loginOtpInput.viewLoginOtpInputBox.digit3Input.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.loginOtpInput.viewLoginOtpInputBox.digit4Input.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.loginOtpInput.viewLoginOtpInputBox.digit5Input.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.loginOtpInput.viewLoginOtpInputBox.digit6Input.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        
        // The card is tinted with the background color while the root below gets the brand color,
        // so the card and its surround use different colors.
        binding.loginNumInput.cardView.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBackgroundColor()));

        binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
        
        binding.loginNumInput.divider.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
        binding.loginOtpInput.viewLoginOtpInputBox.underline.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
        binding.loginOtpInput.viewLoginOtpInputBox.underline.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
        binding.loginNumInput.btOtpSend.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        binding.loginOtpInput.resendButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.loginNumInput.helperText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.loginOtpInput.errorText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.loginOtpInput.resendButton.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        binding.loginNumInput.btOtpSend.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
    }
}
