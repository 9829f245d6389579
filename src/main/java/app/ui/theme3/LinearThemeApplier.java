/*
 * While theming is on, paints the app bar of an ActivityMyDownloadBinding with the card color and
 * its root with the background color.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.ui.binding.ActivityMyDownloadBinding;
import app.abtesting.ThemeColors;
import kotlin.jvm.internal.Intrinsics;

public final class LinearThemeApplier extends ThemeApplier {


    public final ActivityMyDownloadBinding binding;

    public LinearThemeApplier(ActivityMyDownloadBinding binding) {
        super();
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @Override
    public void apply() {
        // Returning early leaves both views with whatever colors the layout set.
        if (!Companion.isEnabled()) {
            return;
        }

        binding.actionBar.appBarLayout.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getCardColor()));
        binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));


    }


}
