/*
 * Themes the app settings screen from an AppSettingsBinding once the shared switch is on, covering
 * the connect-TV block, the language, data-saver and download sections, and the root. Section
 * containers get the surface color, titles the hint color, labels the text color and icons the
 * brand color, while dividers take the background color. The two switches get thumb and track tint
 * lists from buildSelectedColors with the divider and highlight colors. Tinting the connect-TV
 * text's drawable is posted to run after the synchronous steps finish.
 */
package app.ui.theme3;

import android.graphics.Color;
import android.os.Build;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.AppSettingsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsThemeApplier extends ThemeApplier {

    public final AppSettingsBinding binding;

    public SettingsThemeApplier(AppSettingsBinding binding) {
        super();
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @Override
    public void apply() {
        if (!Companion.isEnabled()) {
            return;
        }
        binding.languageSettings.container.setBackgroundColor(Color.parseColor(ThemeColors.
                Companion.getSurfaceColor()));
        // View.post queues this lambda on the UI thread, so the drawable tint happens after
        // apply() returns, while the text color set just below applies at once.
        binding.connectTvLayout.connectTvText.post(() -> {
            CustomTextViewBold tvConnectTV = binding.connectTvLayout.connectTvText;
            Intrinsics.checkNotNullExpressionValue(tvConnectTV, "binding" +
                    ".layoutSettingsConnectTv.tvConnectTV");
            UiUtilsKt.tintStartDrawable(tvConnectTV, ThemeColors.Companion.getBrandColor());

        });

        binding.connectTvLayout.connectTvText.setTextColor(Color.parseColor(ThemeColors.
                Companion.getTextColor()));
        binding.connectTvLayout.languageLabel.setTextColor(Color.parseColor(ThemeColors.
                Companion.getHintColor()));
        binding.connectTvLayout.connectTvButton.setBackgroundTintList(UiUtilsKt.buildStateColors
                (ThemeColors.Companion.getTextColor()));
        binding.connectTvLayout.connectTvButton.setTextColor(Color.parseColor(ThemeColors
                .Companion.getBackgroundColor()));
        // Dividers inside the surface-colored sections take the page background color, so they
        // show as gaps of that color.
        binding.saverSettings.divider.setBackgroundColor(Color.parseColor(ThemeColors.
                Companion.getBackgroundColor()));
        binding.downloadSettings.divider.setBackgroundColor(Color.parseColor(ThemeColors.
                Companion.getBackgroundColor()));
        binding.languageSettings.divider.setBackgroundColor(Color.parseColor(ThemeColors.
                Companion.getBackgroundColor()));
        // The root background is set after the sections, but it draws behind its children, so each
        // section keeps its own surface color.
        binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        binding.languageSettings.title.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        // setColorFilter with only a color uses the default SRC_ATOP mode, unlike the SRC_IN
        // filters used in other appliers.
        binding.languageSettings.languageIcon.setColorFilter(Color.parseColor(ThemeColors.Companion.getBrandColor()));
        binding.languageSettings.selectedLanguage.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.languageSettings.languageLabel.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        // setCompoundDrawableTintList exists only from API 23 (M), so older devices skip this step
        // and keep the original drawable colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.languageSettings.selectedLanguage.setCompoundDrawableTintList(UiUtilsKt.buildStateColors
                    (ThemeColors.Companion.getBrandColor()));
        }
        binding.saverSettings.rootView.setBackgroundColor(Color.parseColor(ThemeColors.
                Companion.getSurfaceColor()));
        binding.saverSettings.tvTitleDataSaver.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.saverSettings.ivIconDataSaver.setColorFilter(Color.parseColor(ThemeColors.Companion.getBrandColor()));
        binding.saverSettings.tvSubtitleDataSaver.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.saverSettings.layoutDataSaverTitle.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        // buildSelectedColors takes the divider and highlight colors; the same pair feeds the
        // thumb and track here and on the download switch.
        binding.saverSettings.swDataSaver.setThumbTintList(UiUtilsKt.buildSelectedColors(ThemeColors.Companion.getDividerColor(), ThemeColors.Companion.getHighlightColor()));
        binding.saverSettings.swDataSaver.setTrackTintList(UiUtilsKt.buildSelectedColors(ThemeColors.Companion.getDividerColor(), ThemeColors.Companion.getHighlightColor()));
        binding.downloadSettings.container.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getSurfaceColor()));
        binding.downloadSettings.title.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.downloadSettings.downloadIcon.setColorFilter(Color.parseColor(ThemeColors.Companion.getBrandColor()));
        binding.downloadSettings.downloadLabel.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.downloadSettings.subtitle.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.downloadSettings.downloadSwitch.setThumbTintList(UiUtilsKt.buildSelectedColors(ThemeColors.Companion.getDividerColor(), ThemeColors.Companion.getHighlightColor()));
        binding.downloadSettings.downloadSwitch.setTrackTintList(UiUtilsKt.buildSelectedColors(ThemeColors.Companion.getDividerColor(), ThemeColors.Companion.getHighlightColor()));


    }


}
