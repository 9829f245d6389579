/*
 * Themes the OTP verification fragment and offers static helpers for buttons and text views. apply
 * gives the title the brand color. The subtitle, sent-code text, code input and six digit boxes
 * get the hint color, the separator and digit underline get the background color, and the error
 * message and resend text get the text color. The four static apply methods forward to one shared
 * ErrorStyles object, and each ErrorStyles method checks the theme switch itself, so the helpers
 * work without apply having run.
 */
package app.ui.theme3;

import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.FragmentOtpBinding;

/**
 * Themer for the error message and layout views
 */
public final class ErrorTextThemer extends ThemeApplier {
    public final FragmentOtpBinding binding;
    
    public ErrorTextThemer(final FragmentOtpBinding binding) {
        this.binding = binding;
    }
    
    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;
        binding.title.setTextColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
        binding.subtitle.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.codeSentText.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        
        // The code input's text and hint share the hint color, so typed digits and the placeholder
        // look alike.
        binding.otpInput.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.otpInput.setHintTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        
        binding.digits.digit1Input.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.digits.digit2Input.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.digits.digit3Input.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.digits.digit4Input.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.digits.digit5Input.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.digits.digit6Input.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        
        // These lines use the background color, unlike the OTP login themer, which draws its
        // underline in the brand color.
        binding.separator.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        binding.digits.underline.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        binding.digits.underline.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        
        TextView tvErrorMsg = binding.errorContainer.tvErrorMsg;
        // tintStartDrawable takes the brand color string unparsed, as in the country picker
        // themer; the text then gets the text color.
        UiUtilsKt.tintStartDrawable(tvErrorMsg, ThemeColors.Companion.getBrandColor());
        binding.errorContainer.tvErrorMsg.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        
        binding.resendText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
    }
    
    /**
     * This is one shared ErrorStyles instance with no fields, so the static helpers behave the
     * same whichever caller uses them.
     */
    public static final ErrorStyles helper = new ErrorStyles();
    public static void applyPrimaryButton(final Button btn) { helper.stylePrimaryButton(btn); }
    public static void applySecondaryButton(final Button btn) { helper.styleSecondaryButton(btn); }
    public static void applyTextColor(final TextView textView) { helper.styleTextColor(textView); }
    public static void applySecondaryText(final TextView textView) { helper.styleSecondaryText(textView); }

    /**
     * Helper class for styling buttons and text views
     */
    public static final class ErrorStyles {
        
        public void stylePrimaryButton(final Button btn) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            btn.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getMutedColor()));
            btn.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        }
        
        public void styleSecondaryButton(final Button btn) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            btn.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
            btn.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        }
        
        /**
         * styleTextColor uses the muted color and styleSecondaryText the text color; neither
         * touches the view's background.
         */
        public void styleTextColor(final TextView textView) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            textView.setTextColor(Color.parseColor(ThemeColors.Companion.getMutedColor()));
        }
        
        public void styleSecondaryText(final TextView textView) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            textView.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        }
    }
}
