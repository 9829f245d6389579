package app.ui.theme;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.ui.binding.SpinnerItemBinding;
import app.ui.theme3.ThemeApplier;

/**
 * A theme applier that styles a {@link SpinnerItemBinding}. The binder colours
 * the item background and label text.
 * <p>
 * The binder short-circuits when theming is disabled through
 * {@link ThemeApplier.Companion#isEnabled()}.
 */
public final class ThemeHeaderBinder extends ThemeApplier {
    public final SpinnerItemBinding binding;

    /**
     * Creates a binder for the given spinner item binding.
     *
     * @param binding view binding for the spinner item layout.
     */
    public ThemeHeaderBinder(SpinnerItemBinding binding) {
        this.binding = binding;
    }

    /**
     * Applies themed colours to the spinner item when the theming flag is
     * enabled.
     */
    @Override
    public void apply() {
        // When disabled the item keeps whatever colours it already has, including ones from an
        // earlier enabled call.
        if (!ThemeApplier.Companion.isEnabled()) return;
        SpinnerItemBinding b = this.binding;

        // Both the surface background and the text colour go on the same spinner text view.
        b.spinnerText.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getSurfaceColor()));
        b.spinnerText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
    }
}
