package app.ui.theme;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.BottomSheetDescriptionBinding;
import app.ui.theme3.ThemeApplier;

/**
 * A theme applier responsible for binding a {@link BottomSheetDescriptionBinding}
 * to the dynamic theme colour palette. This binder focuses on the elements that
 * surface descriptive metadata inside the UI, ensuring typography and background
 * drawables respond to {@link ThemeColors} when theming is enabled.
 * All updates are skipped if {@link ThemeApplier.Companion#isEnabled()} returns
 * {@code false}.
 */
public final class ThemeListItemBinder extends ThemeApplier {
    public final BottomSheetDescriptionBinding binding;

    /**
     * Creates a new theme applier for the given description bottom sheet binding.
     *
     * @param binding the view binding for the description content sheet.
     */
    public ThemeListItemBinder(BottomSheetDescriptionBinding binding) {
        this.binding = binding;
    }

    /**
     * Applies the active theme to the bound description sheet. The method
     * updates the sheet background, header styling and textual content colours
     * if theming is enabled.
     */
    @Override
    public void apply() {
        // Skips all views when disabled and leaves any colours from an earlier enabled call in
        // place.
        if (!ThemeApplier.Companion.isEnabled()) return;
        BottomSheetDescriptionBinding b = this.binding;
        b.bottomSheet.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));

        // Same drawable arguments as the comments sheet header, so the two sheet headers match;
        // change both together.
        b.headerBinding.layout.setBackground(UiUtilsKt.createPaddedDrawable(ThemeColors.Companion.getSurfaceColor(), 30, 30, 0, 0));
        b.headerBinding.title.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        // The description, all three labels and the genres value share the text colour. Only these
        // named views are restyled, and other text in the sheet keeps whatever colour it had.
        b.tvVideoDescription.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        b.tvStarringLabel.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        b.tvDirectorLabel.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        b.tvGenresLabel.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        b.tvGenres.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
    }
}
