/*
 * Themes the live video screen through its view binding and gives static helpers that tint
 * progress bars and images. apply() sets text colors on the buttons, program labels and name, sets
 * tab text colors, and paints the root, error, top and container layouts with the background
 * color. It then gives the floating container a brand drawable and filters the live chat icon.
 * Everything is gated on ThemeApplier.Companion.isEnabled().
 */
package app.ui.theme3;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.ActivityLiveVideoBinding;

public final class TabScreenThemer extends ThemeApplier {

    /**
     * Set once by the constructor; apply() reaches the nested EPG, tab, error and floating
     * bindings through it.
     */
    public final ActivityLiveVideoBinding binding;

    public TabScreenThemer(ActivityLiveVideoBinding binding) {
        this.binding = binding;
    }

    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) {
            return;
        }

        // Watch Live button
        binding.watchLiveButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));

        // Program labels
        binding.epgSection.title.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        // Unselected tabs use the hint color and the selected tab uses the brand color.
        binding.viewBottomCustomTabLayout.tabLayout.setTabTextColors(Color.parseColor(ThemeColors.Companion.getHintColor()), Color.parseColor(ThemeColors.Companion.getBrandColor()));
        binding.catchUpButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.programName.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.epgSection.nextProgramText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));

        // Background + root layout
        binding.layoutError.rootLayout.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        // The EPG wrapper, root, top layer and container all get the background color, so no area
        // of the screen keeps its layout color.
        binding.epgSection.wrapper.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));

        binding.topLayer.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        binding.llContainer.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));

        binding.tvName.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.epgSection.time.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));

        // Replaces the floating container's background with a brand-colored drawable from
        // createSolidDrawable, with 0 and 200 passed as given.
        binding.viewFloatingLayout.floatingContainer.setBackground(
                UiUtilsKt.createSolidDrawable(ThemeColors.Companion.getBrandColor(), 0, 200)
        );

        // SRC_IN keeps the icon's shape and replaces every opaque pixel with the text color.
        binding.liveChatButton.setColorFilter(Color.parseColor(ThemeColors.Companion.getTextColor()), PorterDuff.Mode.SRC_IN);


    }
    public static final Styler styler = new Styler();
    public static final class Styler {
        public Styler() {}

        public final void applyProgressTint(@NonNull ProgressBar progressbar) {
            if(!ThemeApplier.Companion.isEnabled()){
                return;
            }
            // Tints only the indeterminate animation; a determinate progress drawable is not
            // touched.
            progressbar.setIndeterminateTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        }


        public final void applyImageTint(@NonNull ImageView img) {
            if(!ThemeApplier.Companion.isEnabled()){
                return;
            }
            // The single-argument setColorFilter uses SRC_ATOP mode, unlike the explicit SRC_IN
            // used for the live chat icon.
            img.setColorFilter(Color.parseColor(ThemeColors.Companion.getBrandColor()));
        }

    }

    // Public entry points

    public static void styleImage(ImageView view) {
        styler.applyImageTint(view);
    }

    public static void styleProgressBar(ProgressBar bar) {
        styler.applyProgressTint(bar);
    }

}
