/*
 * Themes the payment-method screen in one pass. It sets the continue button and page background,
 * the title and the price and package texts, and the payment options, whose labels take the text
 * color and whose check marks take brand tints. Every color is read again from ThemeColors'
 * companion on each call, so calling apply after the colors change repaints the screen. Nothing
 * happens while the theme switch is off.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.PaymentMethodBinding;

public final class ButtonTintThemer extends ThemeApplier {
    public final PaymentMethodBinding binding;
    
    public ButtonTintThemer(final PaymentMethodBinding binding) {
        this.binding = binding;
    }
    
    @Override
    public void apply() {
        // Returning early leaves every view with the colors set in its layout.
        if (!ThemeApplier.Companion.isEnabled()) return;

        binding.continueButton.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        binding.continueButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.mobileBalanceButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.bKashButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.nagadButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.googlePlayButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.stripeButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        
        // setBackgroundColor gives the root a flat color. The buttons above use tint lists
        // instead, which recolor their existing background drawables.
        binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));

        binding.titleText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        
        binding.packagePrice.priceSymbol.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.packagePrice.priceText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        // The VAT label is the only text here drawn in the hint color rather than the text color.
        binding.packagePrice.tvVatTitle.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));

        binding.packageTitle.pkgTitleBuying.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.packageTitle.packageTitle.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));

        // setButtonTintList recolors each option's compound button mark, separately from the text
        // color set earlier. The group itself gets a background tint.
        binding.paymentGroup.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        binding.mobileBalanceButton.setButtonTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        binding.bKashButton.setButtonTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        binding.nagadButton.setButtonTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        binding.googlePlayButton.setButtonTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        binding.stripeButton.setButtonTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        
    }
}
