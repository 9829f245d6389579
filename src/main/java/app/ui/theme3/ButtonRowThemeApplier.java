/*
 * Recolors the network-error views of a NoInternetBinding from the current theme colors while
 * theming is on: the retry button's text and tint, the message texts, and the backgrounds of the
 * error root and its container.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.NoInternetBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonRowThemeApplier extends ThemeApplier {

    public final NoInternetBinding binding;

    public ButtonRowThemeApplier(NoInternetBinding binding) {
        super();
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @Override
    public void apply() {
        // Inherited switch; while it is false the views keep the colors their layout gave them.
        if (!Companion.isEnabled()) {
            return;
        }

        // Each color getter must return a string that Color.parseColor accepts, otherwise it
        // throws IllegalArgumentException and the later views stay unstyled.
        binding.networkError.btTryAgain.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.networkError.llNoInternet.tvNetworkErrorMsg.setTextColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
        binding.networkError.btTryAgain.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        binding.networkError.tvErrorMsg.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.networkError.rootView.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        binding.networkError.llError.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));


    }


}
