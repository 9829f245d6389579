package app.ui.theme3;

import android.graphics.Color;
import android.widget.TextView;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.OnboardingBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneInputThemeApplier extends ThemeApplier {


    public final OnboardingBinding binding;

    public PhoneInputThemeApplier(OnboardingBinding binding) {
        super();
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @Override
    public void apply() {
        if (!Companion.isEnabled()) {
            return;
        }
        // Only apply() checks the shared flag. Calling applyTitle or applyCountryPicker directly
        // colors views even when theming is off.
        applyTitle();
        applyCountryPicker();
    }

    /**
     * The login button is inverted, with a text-color tint and background-color text. Buy-plan
     * uses a brand tint.
     */
    public final void applyTitle() {
        binding.skipButton.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.loginButton.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.INSTANCE.getTextColor()));
        binding.loginButton.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getBackgroundColor()));
        binding.buyPlanButton.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.INSTANCE.getBrandColor()));
        binding.buyPlanButton.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));


    }

    /**
     * Colors the country picker, its dialog and search box, and the phone field.
     */
    public final void applyCountryPicker() {
        binding.phoneInput.countryPicker.setFastScrollerHandleColor(Color.parseColor(ThemeColors.INSTANCE.getBrandColor()));
        binding.phoneInput.countryPicker.setDialogBackgroundColor(Color.parseColor(ThemeColors.INSTANCE.getSurfaceColor()));
        binding.phoneInput.countryPicker.setTileItemBackgroundColor(Color.parseColor(ThemeColors.INSTANCE.getSurfaceColor()));
        binding.phoneInput.countryPicker.setContentColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.phoneInput.phoneEditText.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        // Hint text and entered text share the text color.
        binding.phoneInput.phoneEditText.setHintTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.phoneInput.inputBackground.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.INSTANCE.getBackgroundColor()));
        binding.phoneInput.countryPicker.setModalSearchBoxBackgroundColor(Color.parseColor(ThemeColors.INSTANCE.getBackgroundColor()));
        // skipButton is also colored in applyTitle, so either method on its own leaves it themed.
        binding.skipButton.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        TextView errorText = binding.phoneInput.errorMessageView.errorText;
        Intrinsics.checkNotNullExpressionValue(errorText, "binding.viewPhoneInput.viewErrorMsg.tvErrorMsg");
        // The error text's start drawable is tinted brand, then its text gets the text color.
        UiUtilsKt.tintStartDrawable(errorText, ThemeColors.INSTANCE.getBrandColor());
        binding.phoneInput.errorMessageView.errorText.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));


    }


}
