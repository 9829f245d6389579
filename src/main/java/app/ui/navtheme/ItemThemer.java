/*
 * Themes one landscape promo section through its view binding and also offers a button styler.
 * apply() recolors the thumbnail tint, both buttons, the title and the subtitle in one pass, and
 * it does nothing while theming is disabled. The binding given to the constructor must be non-null
 * before apply() runs theming.
 */
package app.ui.navtheme;

import android.graphics.Color;
import android.widget.Button;

import androidx.annotation.NonNull;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.SectionPromoLandscapeBinding;
import app.ui.theme3.ThemeApplier;

public final class ItemThemer extends ThemeApplier {

    /**
     * Fixed at construction; apply() reads its child views on each call.
     */
    public final SectionPromoLandscapeBinding binding;

    public ItemThemer(SectionPromoLandscapeBinding binding) {
        this.binding = binding;
    }
    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) {
            return;
        }

        binding.thumbImage.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        binding.watchNowButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.addToListButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.titleText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        // Only the subtitle gets the hint color; the other views use the text color or the brand
        // tint.
        binding.subtitleText.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));

    }

    public static final Styler styler = new Styler();

    public static final class Styler {
        public Styler() {}

        /**
         * Brand tint and text color for a button passed in by the caller; it does not use the
         * binding.
         */
        public final void applyButtonTint(@NonNull Button btn) {
            if(!ThemeApplier.Companion.isEnabled()){
                return;
            }
            btn.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
            btn.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));

        }



    }

}
