/*
 * Paints the content selector screen's toolbar app bar with the card color, and its error layout
 * and root with the background color, but only while the theme switch is on.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.ui.binding.ContentSelectorBinding;

public final class LayoutBackgroundThemer extends ThemeApplier {
    public final ContentSelectorBinding binding;
    
    public LayoutBackgroundThemer(final ContentSelectorBinding binding) {
        this.binding = binding;
    }
    
    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;
        
        binding.toolbar.appBarLayout.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getCardColor()));
        binding.errorLayout.rootLayout.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
    }
}
