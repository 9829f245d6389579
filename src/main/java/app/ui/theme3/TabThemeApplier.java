/*
 * While theming is on, tints a content selector's tab layout background and selected-tab indicator
 * with the brand color.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.ContentSelectorBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TabThemeApplier extends ThemeApplier {

    public final ContentSelectorBinding binding;

    public TabThemeApplier(ContentSelectorBinding binding) {
        super();
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @Override
    public void apply() {
        if (!Companion.isEnabled()) {
            return;
        }
        // The background takes a tint list built from the brand color string, while the indicator
        // takes a single parsed color int.
        binding.tabLayout.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));

    }


}
