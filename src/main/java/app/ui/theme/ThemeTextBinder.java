package app.ui.theme;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.ui.binding.CommentRowBinding;
import app.ui.theme3.ThemeApplier;

/**
 * A theme applier for binding a {@link CommentRowBinding} to the currently
 * active theme.
 * <p>
 * The binder styles textual elements within comment rows, primarily the
 * user name, the comment text and related hints.
 * Each call to {@link #apply()} first consults {@link ThemeApplier.Companion#isEnabled()}
 * and no-ops when theming has been disabled.
 */
public final class ThemeTextBinder extends ThemeApplier {
    /**
     * Underlying view binding for a comment row.
     */
    public final CommentRowBinding binding;

    /**
     * Constructs a new theme text binder bound to the supplied comment row
     * binding.
     *
     * @param binding strongly typed view binding for the comment row.
     */
    public ThemeTextBinder(CommentRowBinding binding) {
        this.binding = binding;
    }

    /**
     * Applies the active theme to the bound text views inside the comment row
     * if theming is enabled.
     * The highlighted user name uses the primary text colour, while the regular
     * message and timestamp are themed using the hint colour.
     */
    @Override
    public void apply() {
        // Returns before any view is touched. Colours set by an earlier call made while enabled
        // stay on the views, since nothing here restores defaults.
        if (!ThemeApplier.Companion.isEnabled()) return;
        CommentRowBinding b = this.binding;

        // Color.parseColor throws IllegalArgumentException on a string it cannot read. Views set
        // before the failure stay restyled and later ones are left untouched.
        b.userNameText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        b.messageText.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        b.messageTimeText.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
    }
}
