/*
 * Themes the discover screen: the root takes the background color, the action bar divider the
 * brand color and its title the text color, unless the theme switch is off.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.ui.binding.DiscoverBinding;

public final class SimpleLayoutThemer extends ThemeApplier {
    public final DiscoverBinding binding;

    public SimpleLayoutThemer(final DiscoverBinding binding) {
        this.binding = binding;
    }

    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;
        
        binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));

        binding.actionbar.divider.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));

        binding.actionbar.tvActionbarTitle.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
    }
}
