/*
 * While theming is on, sets the app bar inside the include6 layout of an
 * ActivityAppSettingsBinding to the card color.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.ui.binding.ActivityAppSettingsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarThemeApplier extends ThemeApplier {

    public final ActivityAppSettingsBinding binding;

    public ToolbarThemeApplier(ActivityAppSettingsBinding binding) {
        super();
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @Override
    public void apply() {
        if (!Companion.isEnabled()) {
            return;
        }
        // Color.parseColor throws IllegalArgumentException if the card color string is not in a
        // format it recognizes.
        binding.include6.appBarLayout.setBackgroundColor(Color.parseColor(ThemeColors.
                Companion.getCardColor()));


    }


}
