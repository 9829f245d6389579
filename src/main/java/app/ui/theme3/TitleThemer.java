/*
 * Themes the payment history screen through app.ui.theme2's ThemeViewBinders: the root gets its
 * background color and the title its border text color. Nothing happens while the theme switch is
 * off.
 */
package app.ui.theme3;

import android.widget.LinearLayout;

import app.ui.binding.PaymentHistoryBinding;
import app.ui.theme2.ThemeViewBinders;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;

public final class TitleThemer extends ThemeApplier {
    public final PaymentHistoryBinding binding;
    
    public TitleThemer(final PaymentHistoryBinding binding) {
        this.binding = binding;
    }
    
    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;
        
        LinearLayout root = binding.getRoot();
        ThemeViewBinders.applyBackgroundColor(root);
        
        CustomTextViewRegular titleText = binding.tvTitle;
        ThemeViewBinders.applyBorderTextColor(titleText);
    }
}
