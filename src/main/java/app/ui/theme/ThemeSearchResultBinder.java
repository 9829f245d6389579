package app.ui.theme;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.TvAuthorizationModalBinding;
import app.ui.theme3.ThemeApplier;

/**
 * A theme applier for the TV authorisation modal. The binder styles the modal
 * background, message texts and call to action buttons using
 * {@link ThemeColors}.
 * <p>
 * The drawable tint of the search result text is posted to run after the
 * current layout pass. All operations are guarded behind
 * {@link ThemeApplier.Companion#isEnabled()} so callers do not have to check the
 * flag before invoking {@link #apply()}.
 */
public final class ThemeSearchResultBinder extends ThemeApplier {
    public final TvAuthorizationModalBinding binding;

    /**
     * Initialises the binder with the view binding generated for the TV
     * authorisation modal layout.
     *
     * @param binding binding instance containing references to modal views.
     */
    public ThemeSearchResultBinder(TvAuthorizationModalBinding binding) {
        this.binding = binding;
    }

    /**
     * Applies the current theme colours to the authorisation modal when theming
     * is enabled. The method sets background colours, tints text contents and
     * styles the call-to-action buttons.
     */
    @Override
    public void apply() {
        // A failure in Color.parseColor stops the method part-way, and the posted tint is never
        // queued if the failure comes before it.
        if (!ThemeApplier.Companion.isEnabled()) return;
        TvAuthorizationModalBinding b = this.binding;
        b.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));

        b.getRoot().setBackground(UiUtilsKt.createPaddedDrawable(ThemeColors.Companion.getBackgroundColor(), 24, 24, 0, 0));
        b.authLabelText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        b.searchResultText.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        // Posted, so the tint runs on the UI thread after apply() returns. The brand colour is
        // read at that time and the enabled flag is not rechecked.
        b.searchResultText.post(() -> {
            UiUtilsKt.tintStartDrawable(b.searchResultText, ThemeColors.Companion.getBrandColor());
        });

        // Confirm is drawn inverted, with a text-colour fill and a background-colour label. Not
        // now only gets hint-coloured text and keeps its existing background.
        b.confirmAuthButton.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getTextColor()));
        b.confirmAuthButton.setTextColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));

        b.notNowButton.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
    }
}
