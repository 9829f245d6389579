package app.ui.theme;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageButton;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.BottomSheetCommentsBinding;
import app.ui.theme3.ThemeApplier;

/**
 * A theme applier responsible for binding a {@link BottomSheetCommentsBinding}
 * to the current theme and providing a lightweight utility for tinting icons.
 * <p>
 * The binder is typically used for the comments bottom sheet and focuses on
 * restyling the sheet background, header and input controls.
 * When {@link ThemeApplier.Companion#isEnabled()} returns {@code false}, all
 * styling operations are disabled.
 */
public final class ThemeCardBinder extends ThemeApplier {
    public final BottomSheetCommentsBinding binding;
    /**
     * Holds no state, so one static instance is shared by every caller. It needs no binding and
     * works on any ImageButton.
     */
    public static final ImageTintHelper helper = new ImageTintHelper();

    /**
     * Constructs a new theme card binder for the supplied binding.
     *
     * @param binding strongly typed view binding for the comments bottom sheet.
     */
    public ThemeCardBinder(BottomSheetCommentsBinding binding) {
        this.binding = binding;
    }

    /**
     * Applies the active theme to the bound comments bottom sheet views if
     * theming is enabled.
     * The binder delegates to {@link UiUtilsKt} and {@link ThemeColors} to update
     * background colours, header styling and the message input controls.
     */
    @Override
    public void apply() {
        // A disabled flag skips all styling but does not undo colours applied by an earlier
        // enabled call.
        if (!ThemeApplier.Companion.isEnabled()) return;
        BottomSheetCommentsBinding b = this.binding;

        b.bottomSheet.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        // The list holder gets the same background as the sheet, so both areas show one colour.
        b.rlListHolder.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        b.headerBottom.layout.setBackground(UiUtilsKt.createPaddedDrawable(ThemeColors.Companion.getSurfaceColor(), 30, 30, 0, 0));
        b.headerBottom.title.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        b.tvProgressMessage.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        b.llTypeMessage.setBackground(UiUtilsKt.createStrokedDrawable(ThemeColors.Companion.getBackgroundColor(), 10, 10, 5, ThemeColors.Companion.getSurfaceColor()));
        b.etTypedMessage.setHintTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        b.etTypedMessage.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        // SRC_IN keeps only the icon's alpha shape and fills it with the hint colour, replacing
        // any colours the drawable had.
        b.ibSendMessage.setColorFilter(Color.parseColor(ThemeColors.Companion.getHintColor()), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Helper responsible for tinting toggle-style icon buttons based on whether
     * the icon should appear active or muted.
     * <p>
     * The helper respects {@link ThemeApplier.Companion#isEnabled()} so call
     * sites do not need to perform the flag check themselves.
     */
    public static final class ImageTintHelper {
        /**
         * Default constructor for {@link ImageTintHelper}.
         */
        public ImageTintHelper() {
        }

        /**
         * Applies an active or muted tint to the supplied {@link ImageButton}.
         *
         * @param imageButton button whose icon should be tinted.
         * @param active {@code true} to use the primary text colour, {@code false} to use the hint colour.
         */
        public final void tintIcon(ImageButton imageButton, boolean active) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            // Each call sets the filter anew, so toggling active just swaps between text and hint
            // colour. A disabled flag leaves the last tint in place.
            imageButton.setColorFilter(Color.parseColor(active ? ThemeColors.Companion.getTextColor() : ThemeColors.Companion.getHintColor()), PorterDuff.Mode.SRC_IN);
        }
    }
}
