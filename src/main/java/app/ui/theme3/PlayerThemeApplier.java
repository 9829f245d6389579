/*
 * Themes the video details screen from a VideoDetailsBinding2 once the shared switch is on. It
 * tints the download and episode controls with the brand color, sets text labels to the text
 * color, and fills containers and the error layout with the background color. It also styles
 * player widgets found by id inside the expandable area. The steps run top to bottom, and a parse
 * failure on any color string stops the remaining steps.
 */
package app.ui.theme3;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import app.base.ViewIds;
import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.VideoDetailsBinding2;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerThemeApplier extends ThemeApplier {


    public final VideoDetailsBinding2 binding;

    public PlayerThemeApplier(VideoDetailsBinding2 binding) {
        super();
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @Override
    public void apply() {
        if (!Companion.isEnabled()) {
            return;
        }
        // SRC_IN keeps the icon's shape and replaces its pixels with the brand color.
        binding.viewDownloadContent.icon.setColorFilter(Color.parseColor(ThemeColors.Companion.getBrandColor()), PorterDuff.Mode.SRC_IN);
        binding.episodeContainer.expandableButtonEpisode.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        // Each label set in this block takes the same text color, so one theme value controls all
        // of them.
        binding.tvOwnerText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.tvRating.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.episodeContainer.llEpisode.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getSurfaceColor()));
        // The first argument colors unselected tab text with the hint color, and the second colors
        // the selected tab with the brand color.
        binding.viewBottomCustomTabLayout.tabs.setTabTextColors(Color.parseColor(ThemeColors.Companion.getHintColor()), Color.parseColor(ThemeColors.Companion.getBrandColor()));
        binding.episodeContainer.tvWatch.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.dividerCast.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getSurfaceColor()));
        binding.viewDownloadContent.button.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        binding.viewDownloadContent.button.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        binding.viewDownloadContent.label.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.viewDownloadContent.secondaryIcon.setColorFilter(Color.parseColor(ThemeColors.Companion.getBrandColor()), PorterDuff.Mode.SRC_IN);
        binding.dividerCast.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getSurfaceColor()));
        binding.tvCasts.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.tvTitleCast.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.tvTitleVideo.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.tvRecommendedTitle.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.tvDirectorName.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.tvRelease.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.tvDuration.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.tvTitleDescription.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.tvDescription.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        // The error layout's root is filled with the background color, matching the frame and
        // scroll containers set just below.
        binding.layoutError.rootLayout.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        binding.viewDownloadContent.button.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        binding.frameContainer.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        // After the scroll container, the next three calls look up player views by id inside
        // llExpandable and cast them; findViewById returns null if the id is not there, which
        // would make those calls throw NullPointerException.
        binding.scrContainer.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        ((DefaultTimeBar) binding.llExpandable.findViewById(ViewIds.timeBarId)).setPlayedColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        ((DefaultTimeBar) binding.llExpandable.findViewById(ViewIds.timeBarId)).setScrubberColor(Color.parseColor(ThemeColors.Companion.getAccentColor()));
        ((ProgressBar) binding.llExpandable.findViewById(ViewIds.progressBarId)).setIndeterminateTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        // setBackground installs the new drawable from createSolidDrawable, replacing whatever
        // background the layout gave the floating container.
        binding.viewFloatingLayout.floatingContainer.setBackground(UiUtilsKt.createSolidDrawable(ThemeColors.Companion.getBrandColor(), 0, 200));
        // Both ends are the accent color, so the download progress bar shows one uniform color.
        binding.viewDownloadContent.progressBar.setProgressDrawable(UiUtilsKt.createGradientDrawable(ThemeColors.Companion.getAccentColor(), ThemeColors.Companion.getAccentColor()));
        // The download container also gets a new drawable from createSolidDrawable, this time in
        // the background color.
        binding.viewDownloadContent.container.setBackground(UiUtilsKt.createSolidDrawable(ThemeColors.Companion.getBackgroundColor(), 0, 0));


    }


}
