package app.ui.theme;

import android.graphics.Color;
import android.graphics.PorterDuff;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.UserVoteDialogBinding;
import app.ui.theme3.ThemeApplier;

/**
 * A theme applier that skins the upvote/downvote widgets shown within the
 * user vote dialog. The binder tints containers, borders and drawable icons
 * using {@link ThemeColors} and {@link UiUtilsKt}.
 * <p>
 * Callers should simply invoke {@link #apply()} after the theme changes.
 * Internal guard clauses ensure no work is performed when theming is disabled.
 */
public final class ThemeVoteBinder extends ThemeApplier {
    public final UserVoteDialogBinding binding;

    /**
     * Creates a binder bound to the supplied user vote dialog binding.
     *
     * @param binding view binding for the dialog layout.
     */
    public ThemeVoteBinder(UserVoteDialogBinding binding) {
        this.binding = binding;
    }

    /**
     * Applies the active theme to the upvote/downvote buttons and close dialog
     * button. Backgrounds become rounded outlines while texts and drawable icons
     * are tinted with the theme's primary text colour.
     */
    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;
        UserVoteDialogBinding b = this.binding;

        // Upvote and downvote containers get identical drawables. Keep both calls' arguments in
        // step so the two buttons match.
        b.upvoteLayout.setBackground(UiUtilsKt.createStrokedDrawable(ThemeColors.Companion.getBackgroundColor(), 200, 20, 8, ThemeColors.Companion.getSurfaceColor()));
        b.upvote.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        CustomTextViewBold upvote = b.upvote;
        // Only the compound drawable is tinted here; the text colour was set on the line above.
        // The colour is passed as the palette string itself, not a parsed int.
        UiUtilsKt.tintCompoundDrawable(upvote, 0, ThemeColors.Companion.getTextColor());

        b.downvoteLayout.setBackground(UiUtilsKt.createStrokedDrawable(ThemeColors.Companion.getBackgroundColor(), 200, 20, 8, ThemeColors.Companion.getSurfaceColor()));
        b.downvote.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        CustomTextViewBold downvote = b.downvote;
        UiUtilsKt.tintCompoundDrawable(downvote, 0, ThemeColors.Companion.getTextColor());

        // The close holder uses a different helper with one fewer numeric argument than the vote
        // containers, so the arguments do not line up one-to-one.
        b.closeDialogHolder.setBackground(UiUtilsKt.createRoundedDrawable(ThemeColors.Companion.getBackgroundColor(), 20, 8, ThemeColors.Companion.getSurfaceColor()));
        b.ibCloseDialog.setColorFilter(Color.parseColor(ThemeColors.Companion.getTextColor()), PorterDuff.Mode.SRC_IN);
    }
}
