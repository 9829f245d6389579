/*
 * Themes a downloads screen from a MyDownloadBinding once the shared switch is on. The root gets
 * the background color, the title and hint text get the hint color, and the login button gets a
 * brand tint. The delete card is brand-colored with its text and icon in the background color,
 * inverting the pair, and the edit icon is accent-colored.
 */
package app.ui.theme3;

import android.graphics.Color;
import android.graphics.PorterDuff;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.MyDownloadBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RelativeThemeApplier extends ThemeApplier {


    public final MyDownloadBinding binding;

    public RelativeThemeApplier(MyDownloadBinding binding) {
        super();
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @Override
    public void apply() {
        if (!Companion.isEnabled()) {
            return;
        }

        binding.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        binding.myDownloadTitle.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.myDownloadHint.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.loginButton.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
        binding.deleteVideosCard.setCardBackgroundColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
        binding.deleteVideosText.setTextColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        // SRC_IN keeps each icon's outline and replaces its color: the background color on the
        // brand card here, and the accent color for the edit icon.
        binding.ivDeleteButton.setColorFilter(Color.parseColor(ThemeColors.Companion.getBackgroundColor()), PorterDuff.Mode.SRC_IN);
        binding.editIcon.setColorFilter(Color.parseColor(ThemeColors.Companion.getAccentColor()), PorterDuff.Mode.SRC_IN);

    }


}
