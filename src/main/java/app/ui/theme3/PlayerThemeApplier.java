package app.ui.theme3;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import app.base.ViewIds;
import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.VideoDetailsBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Themes the video details screen, including player controls that are found by id inside
 * expandableLayout.
 */
public final class PlayerThemeApplier extends ThemeApplier {


    public final VideoDetailsBinding binding;

    public PlayerThemeApplier(VideoDetailsBinding binding) {
        super();
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @Override
    public void apply() {
        if (!Companion.isEnabled()) {
            return;
        }
        // SRC_IN recolors the icon while keeping its alpha.
        binding.downloadContent.icon.setColorFilter(Color.parseColor(ThemeColors.INSTANCE.getBrandColor()), PorterDuff.Mode.SRC_IN);
        binding.episodeContainer.button.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.INSTANCE.getBrandColor()));
        // Every parseColor call throws IllegalArgumentException on a malformed theme string, and
        // views colored before it stay recolored.
        binding.ownerText.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.ratingText.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.episodeContainer.background.setBackgroundColor(Color.parseColor(ThemeColors.INSTANCE.getSurfaceColor()));
        // The first argument is the unselected tab text color, the second the selected one.
        binding.bottomTabLayout.tabs.setTabTextColors(Color.parseColor(ThemeColors.INSTANCE.getHintColor()), Color.parseColor(ThemeColors.INSTANCE.getBrandColor()));
        binding.episodeContainer.label.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.dividerCast.setBackgroundColor(Color.parseColor(ThemeColors.INSTANCE.getSurfaceColor()));
        binding.downloadContent.button.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.INSTANCE.getBrandColor()));
        binding.downloadContent.button.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.INSTANCE.getBrandColor()));
        binding.downloadContent.label.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.downloadContent.secondaryIcon.setColorFilter(Color.parseColor(ThemeColors.INSTANCE.getBrandColor()), PorterDuff.Mode.SRC_IN);
        binding.dividerCast.setBackgroundColor(Color.parseColor(ThemeColors.INSTANCE.getSurfaceColor()));
        binding.castsText.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.castTitleText.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.videoTitleText.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.recommendedTitleText.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.directorNameText.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.releaseText.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.durationText.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.descriptionTitleText.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.descriptionText.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.errorLayout.content.setBackgroundColor(Color.parseColor(ThemeColors.INSTANCE.getBackgroundColor()));
        // This runs after the brand tint set above on the same button. setBackgroundColor swaps
        // the background drawable, so keep this order when changing either call.
        binding.downloadContent.button.setBackgroundColor(Color.parseColor(ThemeColors.INSTANCE.getBackgroundColor()));
        binding.frameContainer.setBackgroundColor(Color.parseColor(ThemeColors.INSTANCE.getBackgroundColor()));
        // The lookups after this line find the time bar and progress bar by id. A missing id gives
        // a NullPointerException, and a view of another type gives a ClassCastException.
        binding.scrollContainer.setBackgroundColor(Color.parseColor(ThemeColors.INSTANCE.getBackgroundColor()));
        ((DefaultTimeBar) binding.expandableLayout.findViewById(ViewIds.timeBarId)).setPlayedColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        ((DefaultTimeBar) binding.expandableLayout.findViewById(ViewIds.timeBarId)).setScrubberColor(Color.parseColor(ThemeColors.INSTANCE.getAccentColor()));
        ((ProgressBar) binding.expandableLayout.findViewById(ViewIds.progressBarId)).setIndeterminateTintList(UiUtilsKt.buildStateColors(ThemeColors.INSTANCE.getBrandColor()));
        binding.floatingLayout.content.setBackground(UiUtilsKt.createSolidDrawable(ThemeColors.INSTANCE.getBrandColor(), 0, 200));
        // Start and end colors are the same, so the progress drawable is a flat accent color.
        binding.downloadContent.progressBar.setProgressDrawable(UiUtilsKt.createGradientDrawable(ThemeColors.INSTANCE.getAccentColor(), ThemeColors.INSTANCE.getAccentColor()));
        binding.downloadContent.container.setBackground(UiUtilsKt.createSolidDrawable(ThemeColors.INSTANCE.getBackgroundColor(), 0, 0));


    }


}
