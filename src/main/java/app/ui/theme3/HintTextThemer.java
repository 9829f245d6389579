/*
 * Colors the no-results message and the search field's text and hint with the hint color when the
 * theme switch is on; otherwise the views keep their layout colors.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.ui.binding.ContentSourceBinding;

public final class HintTextThemer extends ThemeApplier {
    public final ContentSourceBinding binding;
    
    public HintTextThemer(final ContentSourceBinding binding) {
        this.binding = binding;
    }
    
    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;
        
        binding.noResultsText.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.searchBox.searchInput.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.searchBox.searchInput.setHintTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
    }
}
