/*
 * Themes an onboarding screen in two passes that apply() runs in order once the shared switch is
 * on. applyTitle colors the skip, login and buy-plan buttons. applyCountryPicker colors the phone
 * input, its country picker dialog and the error message. Neither public pass checks the switch
 * itself, so calling one directly styles the views even while theming is off.
 */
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
        applyTitle();
        applyCountryPicker();
    }

    /**
     * The login button inverts the usual pairing, with a text-color tint behind background-colored
     * text, while buy-plan uses a brand tint with text-colored text.
     */
    public final void applyTitle() {
        binding.skipButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.loginButton.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getTextColor()));
        binding.loginButton.setTextColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        binding.buyPlanButton.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        binding.buyPlanButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));


    }

    public final void applyCountryPicker() {
        binding.phoneInput.countryCodePicker.setFastScrollerHandleColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
        binding.phoneInput.countryCodePicker.setDialogBackgroundColor(Color.parseColor(ThemeColors.Companion.getSurfaceColor()));
        binding.phoneInput.countryCodePicker.setTileItemBackgroundColor(Color.parseColor(ThemeColors.Companion.getSurfaceColor()));
        binding.phoneInput.countryCodePicker.setContentColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.phoneInput.phoneEditText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        // The hint shares the text color, so placeholder text and typed text look the same.
        binding.phoneInput.phoneEditText.setHintTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.phoneInput.cardView.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBackgroundColor()));
        binding.phoneInput.countryCodePicker.setModalSearchBoxBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        // The skip button gets the same text color here as in applyTitle, so it is themed even
        // when only this pass is called.
        binding.skipButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        TextView errorText = binding.phoneInput.errorMessage.errorText;
        Intrinsics.checkNotNullExpressionValue(errorText, "binding.viewPhoneInput.viewErrorMsg.tvErrorMsg");
        UiUtilsKt.tintStartDrawable(errorText, ThemeColors.Companion.getBrandColor());
        binding.phoneInput.errorMessage.errorText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));


    }


}
