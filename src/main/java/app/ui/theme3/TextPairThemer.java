/*
 * Gives a content section's title and see-all label the same text color when the theme switch is
 * on; otherwise both keep their layout colors.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.ui.binding.ContentSectionBinding;

public final class TextPairThemer extends ThemeApplier {
    public final ContentSectionBinding binding;
    
    public TextPairThemer(final ContentSectionBinding binding) {
        this.binding = binding;
    }
    
    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;

        binding.title.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.seeAll.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
    }
}
