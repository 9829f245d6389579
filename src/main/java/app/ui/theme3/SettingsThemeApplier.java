package app.ui.theme3;

import android.graphics.Color;
import android.os.Build;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.AppSettingsBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Themes the settings screen: the language, data saver and download sections plus the connect-TV
 * block.
 */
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
                INSTANCE.getSurfaceColor()));
        // post() puts the tint on the view's message queue, so it runs after apply() returns and
        // after pending layout. The view is read again inside the lambda.
        binding.connectTvLayout.tvConnectTV.post(() -> {
            CustomTextViewBold tvConnectTV = binding.connectTvLayout.tvConnectTV;
            Intrinsics.checkNotNullExpressionValue(tvConnectTV, "binding" +
                    ".layoutSettingsConnectTv.tvConnectTV");
            UiUtilsKt.tintStartDrawable(tvConnectTV, ThemeColors.INSTANCE.getBrandColor());

        });

        binding.connectTvLayout.tvConnectTV.setTextColor(Color.parseColor(ThemeColors.
                INSTANCE.getTextColor()));
        binding.connectTvLayout.subtitle.setTextColor(Color.parseColor(ThemeColors.
                INSTANCE.getHintColor()));
        // The connect button is inverted: the text color is its tint and the background color is
        // its text.
        binding.connectTvLayout.connectButton.setBackgroundTintList(UiUtilsKt.buildStateColors
                (ThemeColors.INSTANCE.getTextColor()));
        binding.connectTvLayout.connectButton.setTextColor(Color.parseColor(ThemeColors
                .INSTANCE.getBackgroundColor()));
        // All three section dividers take the page background color.
        binding.saverSettings.divider.setBackgroundColor(Color.parseColor(ThemeColors.
                INSTANCE.getBackgroundColor()));
        binding.downloadSettings.divider.setBackgroundColor(Color.parseColor(ThemeColors.
                INSTANCE.getBackgroundColor()));
        binding.languageSettings.divider.setBackgroundColor(Color.parseColor(ThemeColors.
                INSTANCE.getBackgroundColor()));
        binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.INSTANCE.getBackgroundColor()));
        binding.languageSettings.title.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getHintColor()));
        // setColorFilter(int) uses SRC_ATOP mode by default.
        binding.languageSettings.icon.setColorFilter(Color.parseColor(ThemeColors.INSTANCE.getBrandColor()));
        binding.languageSettings.value.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.languageSettings.hint.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        // setCompoundDrawableTintList exists only from API 23 (M). On older devices the drawable
        // keeps its own color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.languageSettings.value.setCompoundDrawableTintList(UiUtilsKt.buildStateColors
                    (ThemeColors.INSTANCE.getBrandColor()));
        }
        // The data saver section mirrors the language section: surface container, hint title and
        // brand icon.
        binding.saverSettings.container.setBackgroundColor(Color.parseColor(ThemeColors.
                INSTANCE.getSurfaceColor()));
        binding.saverSettings.title.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getHintColor()));
        binding.saverSettings.icon.setColorFilter(Color.parseColor(ThemeColors.INSTANCE.getBrandColor()));
        binding.saverSettings.subtitle.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.saverSettings.value.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        // Thumb and track share one selected-state list built from the divider and highlight
        // colors. The download toggle below uses the same pair.
        binding.saverSettings.toggle.setThumbTintList(UiUtilsKt.buildSelectedColors(ThemeColors.INSTANCE.getDividerColor(), ThemeColors.INSTANCE.getHighlightColor()));
        binding.saverSettings.toggle.setTrackTintList(UiUtilsKt.buildSelectedColors(ThemeColors.INSTANCE.getDividerColor(), ThemeColors.INSTANCE.getHighlightColor()));
        binding.downloadSettings.container.setBackgroundColor(Color.parseColor(ThemeColors.INSTANCE.getSurfaceColor()));
        binding.downloadSettings.title.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getHintColor()));
        binding.downloadSettings.icon.setColorFilter(Color.parseColor(ThemeColors.INSTANCE.getBrandColor()));
        binding.downloadSettings.value.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.downloadSettings.subtitle.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        binding.downloadSettings.toggle.setThumbTintList(UiUtilsKt.buildSelectedColors(ThemeColors.INSTANCE.getDividerColor(), ThemeColors.INSTANCE.getHighlightColor()));
        binding.downloadSettings.toggle.setTrackTintList(UiUtilsKt.buildSelectedColors(ThemeColors.INSTANCE.getDividerColor(), ThemeColors.INSTANCE.getHighlightColor()));


    }


}
