package app.ui.theme;

import android.graphics.Color;
import android.graphics.PorterDuff;

import app.abtesting.ThemeColors;
import app.ui.binding.StarringRowBinding;
import app.ui.theme3.ThemeApplier;

/**
 * A theme applier focused on styling a starring row. The binder tints the
 * person name label and image when the theme palette changes.
 * <p>
 * It honours the global {@link ThemeApplier.Companion#isEnabled()} flag and
 * delegates all colour lookups to {@link ThemeColors}.
 */
public final class ThemeSearchBinder extends ThemeApplier {
    public final StarringRowBinding binding;

    /**
     * Creates a binder for the given starring row binding.
     *
     * @param binding view binding for the starring row layout.
     */
    public ThemeSearchBinder(StarringRowBinding binding) {
        this.binding = binding;
    }

    /**
     * Applies themed colours to the starring row when theming is enabled.
     */
    @Override
    public void apply() {
        // A disabled flag leaves both views untouched.
        if (!ThemeApplier.Companion.isEnabled()) return;
        StarringRowBinding b = this.binding;

        b.personName.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        // SRC_IN keeps only the image's alpha, so every opaque pixel becomes the brand colour and
        // any original colours in the image are lost.
        b.civStarPerson.setColorFilter(Color.parseColor(ThemeColors.Companion.getBrandColor()), PorterDuff.Mode.SRC_IN);
    }
}
