package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.SingleMoreTvItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FrameThemeApplier extends ThemeApplier {

    public final SingleMoreTvItemBinding binding;

    public FrameThemeApplier(SingleMoreTvItemBinding binding) {
        super();
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * Only recolors when theming is on.
     */
    @Override
    public void apply() {
        if (!Companion.isEnabled()) {
            return;
        }

        // Color.parseColor throws IllegalArgumentException on an unparseable string. A failure
        // here leaves the earlier views recolored and the later ones untouched.
        binding.contentCard.setBackgroundColor(Color.parseColor(ThemeColors.INSTANCE.getSurfaceColor()));
        binding.dataHolder.setBackgroundColor(Color.parseColor(ThemeColors.INSTANCE.getSurfaceColor()));
        binding.title.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getTextColor()));
        // Start and end are both the alert color, so the gradient is flat.
        binding.premiumTag.tagLayout.setBackground(UiUtilsKt.createGradientDrawableWithRadius(270, ThemeColors.INSTANCE.getAlertColor(), ThemeColors.INSTANCE.getAlertColor(), 0));

    }


}
