/*
 * Themes the phone-entry screen, which has a country code picker, and also exposes static button
 * helpers. apply recolors the picker's dialog parts, the phone field, the tips and error texts and
 * the background layers, then builds a gradient for one layout. applyPrimaryButton and
 * applySecondaryButton forward to a shared PickerButtonStyles object, which checks the theme
 * switch itself, so these helpers do not depend on apply having run.
 */
package app.ui.theme3;

import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.OtpLoginPhoneBinding;

public final class CountryPickerThemer extends ThemeApplier {
    public final OtpLoginPhoneBinding binding;
    
    public CountryPickerThemer(final OtpLoginPhoneBinding binding) {
        this.binding = binding;
    }
    
    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;
        // The picker's own setters cover its fast-scroll handle, dialog and list tiles. These
        // surface-colored parts are separate from the screen views below.
        binding.countryCodePicker.setFastScrollerHandleColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
        binding.countryCodePicker.setDialogBackgroundColor(Color.parseColor(ThemeColors.Companion.getSurfaceColor()));
        binding.countryCodePicker.setTileItemBackgroundColor(Color.parseColor(ThemeColors.Companion.getSurfaceColor()));
        
        binding.countryCodePicker.setContentColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.phoneInput.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.phoneInput.setHintTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));

        binding.tvTips.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.cardView.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBackgroundColor()));
        binding.main.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));

        binding.countryCodePicker.setModalSearchBoxBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        binding.skipButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        
        TextView tvErrorMsg = binding.viewErrorMsg.tvErrorMsg;
        // tintStartDrawable is passed the raw brand color string rather than a parsed int. The
        // message text itself takes the text color on the next line.
        UiUtilsKt.tintStartDrawable(tvErrorMsg, ThemeColors.Companion.getBrandColor());
        binding.viewErrorMsg.tvErrorMsg.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.main.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        binding.title.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));

        // The two color strings go through applyTransparency with different prefixes, "FF" for the
        // background color and "80" for the surface color, before createGradientDrawableWithRadius
        // combines them with 90 and 0.
        binding.linearLayout2.setBackground(
            UiUtilsKt.createGradientDrawableWithRadius(
                90,
                UiUtilsKt.applyTransparency("FF", ThemeColors.Companion.getBackgroundColor()),
                UiUtilsKt.applyTransparency("80", ThemeColors.Companion.getSurfaceColor()),
                0
            )
        );
    }
    
    /**
     * This is one shared instance, and PickerButtonStyles has no fields, so the static helpers
     * never carry state between calls.
     */
    public static final PickerButtonStyles helper = new PickerButtonStyles();
    
    public static void applyPrimaryButton(final Button btn) {
        helper.stylePrimaryButton(btn);
    }
    
    public static void applySecondaryButton(final Button btn) {
        helper.styleSecondaryButton(btn);
    }
    
    /**
     * Helper for styling buttons based on theme
     */
    public static final class PickerButtonStyles {
        
        public void stylePrimaryButton(final Button btn) {
            // The primary style uses a muted tint with hint text, and the secondary style a brand
            // tint with text-colored text. Each returns without change while the switch is off.
            if (!ThemeApplier.Companion.isEnabled()) return;
            btn.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getMutedColor()));
            btn.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        }
        
        public void styleSecondaryButton(final Button btn) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            btn.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
            btn.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        }
    }
}
