/*
 * Themes a single subscription row from a SubscriptionRowBinding once the shared switch is on,
 * with the same theme2 helpers and choices as the nested row in SubscriptionRowThemeApplier. The
 * root gets the background, the unsubscribe button gets the button style, the type and price get
 * the border text color, the title gets the hint color, and the expiry text gets the primary
 * color.
 */
package app.ui.theme3;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.SubscriptionRowBinding;
import app.ui.theme2.ColorApplier;
import app.ui.theme2.ThemeColors;
import app.ui.theme2.ThemeViewBinders;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionThemeApplier extends ThemeApplier {

    public final SubscriptionRowBinding binding;

    public SubscriptionThemeApplier(SubscriptionRowBinding binding) {
        super();
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @Override
    public void apply() {
        if (!Companion.isEnabled()) {
            return;
        }
        ConstraintLayout root = binding.getRoot();
        // Each Kotlin null check names the view path and throws if the binding holds null, which
        // leaves the later views unstyled.
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ThemeViewBinders.applyBackgroundColor(root);
        Button btUnsubscribe = binding.btUnsubscribe;
        Intrinsics.checkNotNullExpressionValue(btUnsubscribe, "binding.btUnsubscribe");
        ThemeViewBinders.applyButtonStyle(btUnsubscribe);
        TextView tvSubsType = binding.tvSubsType;
        Intrinsics.checkNotNullExpressionValue(tvSubsType, "binding.tvSubsType");
        ThemeViewBinders.applyBorderTextColor(tvSubsType);
        TextView tvTitle = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        ThemeViewBinders.applyHintTextColor(tvTitle);
        TextView tvPrice = binding.priceText;
        Intrinsics.checkNotNullExpressionValue(tvPrice, "binding.tvPrice");
        ThemeViewBinders.applyBorderTextColor(tvPrice);
        TextView tvExpireDate = binding.expireDateText;
        Intrinsics.checkNotNullExpressionValue(tvExpireDate, "binding.tvExpireDate");
        // The second argument is null; only the primary color from the theme2 ThemeColors INSTANCE
        // is supplied.
        ColorApplier.setTextViewColors(tvExpireDate, null, ThemeColors.INSTANCE.getPrimaryColor());
    }


}
