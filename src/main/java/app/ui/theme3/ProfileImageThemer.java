/*
 * Themes the profile screen. The picture border takes the accent color, the name and contact texts
 * take the text color, and the root, error layout and app bar take the background color. Nothing
 * changes while the theme switch is off.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.ui.binding.ProfileActivityBinding;

public final class ProfileImageThemer extends ThemeApplier {
    public final ProfileActivityBinding binding;
    
    public ProfileImageThemer(final ProfileActivityBinding binding) {
        this.binding = binding;
    }
    
    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;
        binding.profilePic.setBorderColor(Color.parseColor(ThemeColors.Companion.getAccentColor()));
        binding.userName.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.contactNo.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.errorLayout.rootLayout.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        binding.appBar.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        
        // setTabTextColors takes the normal color first and the selected color second, so
        // unselected tabs use the text color and the selected tab matches the brand-colored
        // indicator.
        binding.tabLayout.setTabTextColors(Color.parseColor(ThemeColors.Companion.getTextColor()), Color.parseColor(ThemeColors.Companion.getBrandColor()));
        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
    }
}
