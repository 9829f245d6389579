package app.ui.theme;

import android.graphics.Color;
import android.graphics.PorterDuff;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.EpisodeRowBinding;
import app.ui.theme3.ThemeApplier;

/**
 * A theme applier responsible for binding an {@link EpisodeRowBinding} to the
 * active theme.
 * <p>
 * The binder uses a single accent colour for both colours of the progress
 * drawable when theming is enabled.
 * All updates are skipped when {@link ThemeApplier.Companion#isEnabled()}
 * evaluates to {@code false}.
 */
public final class ThemeProgressBinder extends ThemeApplier {
    public final EpisodeRowBinding binding;

    /**
     * Creates a new {@link ThemeProgressBinder} instance bound to the supplied
     * binding reference.
     *
     * @param binding strongly typed view binding for the episode row layout.
     */
    public ThemeProgressBinder(EpisodeRowBinding binding) {
        this.binding = binding;
    }

    /**
     * Applies the active theme to the bound episode row when enabled.
     */
    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;
        EpisodeRowBinding b = this.binding;
        b.episodeNameText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        b.episodeTimeText.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        // SRC_IN paints the whole opaque area of the button icon in the text colour.
        b.downloadStatusButton.setColorFilter(Color.parseColor(ThemeColors.Companion.getTextColor()), PorterDuff.Mode.SRC_IN);
        // Both colour arguments are the accent colour, so the bar shows one flat colour. A new
        // drawable replaces the bar's previous one on every call.
        b.progressBar.setProgressDrawable(UiUtilsKt.createGradientDrawable(ThemeColors.Companion.getAccentColor(), ThemeColors.Companion.getAccentColor()));
    }
}
