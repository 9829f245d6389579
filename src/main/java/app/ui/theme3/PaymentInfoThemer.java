/*
 * Themes the payment information layout through the helpers in app.ui.theme2 rather than setting
 * colors directly. The root gets ThemeViewBinders' background color, and ColorApplier colors the
 * package name with theme2's primary color. The currency, price, card number and date take
 * ThemeViewBinders' border text color. The ThemeColors used here is the theme2 one, reached
 * through INSTANCE, not the companion the sibling themers read.
 */
package app.ui.theme3;

import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.PaymentInfoBinding;
import app.ui.theme2.ColorApplier;
import app.ui.theme2.ThemeColors;
import app.ui.theme2.ThemeViewBinders;

/**
 * Applies theme colors to the payment information layout
 */
public final class PaymentInfoThemer extends ThemeApplier {
    public final PaymentInfoBinding binding;

    public PaymentInfoThemer(final PaymentInfoBinding binding) {
        this.binding = binding;
    }

    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;
        
        RelativeLayout rootLayout = binding.rootLayout;
        ThemeViewBinders.applyBackgroundColor(rootLayout);
        
        TextView tvPackageName = binding.packageName;
        ColorApplier.setTextViewColors(tvPackageName, null, ThemeColors.INSTANCE.getPrimaryColor());
        
        TextView tvCurrencySymbol = binding.currencySymbol;
        ThemeViewBinders.applyBorderTextColor(tvCurrencySymbol);
        
        TextView tvPrice = binding.price;
        ThemeViewBinders.applyBorderTextColor(tvPrice);
        
        TextView tvCardNumber = binding.cardNumber;
        ThemeViewBinders.applyBorderTextColor(tvCardNumber);
        
        TextView tvDate = binding.date;
        ThemeViewBinders.applyBorderTextColor(tvDate);
    }
}
