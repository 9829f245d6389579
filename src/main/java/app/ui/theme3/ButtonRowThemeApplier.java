package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.NoInternetBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Colors the no-internet screen's error view.
 */
public final class ButtonRowThemeApplier extends ThemeApplier {

    public final NoInternetBinding binding;

    public ButtonRowThemeApplier(NoInternetBinding binding) {
        super();
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @Override
    public void apply() {
        if (!Companion.isEnabled()) {
            return;
        }

        // Retry text uses the text color over the brand-color tint set two lines below.
        binding.networkError.buttonRow.retryButton.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.networkError.title.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getBrandColor()));
        binding.networkError.buttonRow.retryButton.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.INSTANCE.getBrandColor()));
        binding.networkError.message.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        // The container and the button row share the background color.
        binding.networkError.container.setBackgroundColor(Color.parseColor(ThemeColors.INSTANCE.getBackgroundColor()));
        binding.networkError.buttonRow.background.setBackgroundColor(Color.parseColor(ThemeColors.INSTANCE.getBackgroundColor()));


    }


}
