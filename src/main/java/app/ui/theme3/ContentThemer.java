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
        // Themes both the phone-number and code-entry parts of the login view in one pass. Nothing
        // is done when theming is off.
        if (!ThemeApplier.Companion.isEnabled()) return;
        binding.loginOtpInput.label.setTextColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
        
        binding.loginNumInput.countryCodePicker.setContentColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.loginNumInput.phoneInput.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        // The hint uses the same text color as the typed number.
        binding.loginNumInput.phoneInput.setHintTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        
        // The code boxes use the hint color, while the phone field uses the text color.
        binding.loginOtpInput.otpBoxes.digit1.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.loginOtpInput.otpBoxes.digit2.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.loginOtpInput.otpBoxes.digit3.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.loginOtpInput.otpBoxes.digit4.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.loginOtpInput.otpBoxes.digit5.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.loginOtpInput.otpBoxes.digit6.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        
        binding.loginNumInput.inputBackground.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBackgroundColor()));

        // The root takes the brand color, unlike most themers here, which give their root the
        // background color.
        binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
        
        binding.loginNumInput.divider.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
        binding.loginOtpInput.underline.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
        binding.loginOtpInput.underline.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
        // Send and resend buttons both get a brand tint with text-colored labels. Their tint and
        // text calls are split across the lines below, so change them together.
        binding.loginNumInput.sendButton.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        binding.loginOtpInput.resendButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.loginNumInput.helperText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.loginOtpInput.errorText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.loginOtpInput.resendButton.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        binding.loginNumInput.sendButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
    }
}
