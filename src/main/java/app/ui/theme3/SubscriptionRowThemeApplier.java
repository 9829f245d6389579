/*
 * Themes a user subscription screen once the shared switch is on, using the app.ui.theme2 helpers
 * instead of parsing color strings here. The root, the no-plan text, the subscribe button and the
 * nested subscription row each go through a ThemeViewBinders style, and the expiry text gets the
 * primary color through ColorApplier. Each view is null-checked with its binding path before
 * styling, so a missing view throws before its helper runs.
 */
package app.ui.theme3;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.UserSubsBinding;
import app.ui.theme2.ColorApplier;
import app.ui.theme2.ThemeColors;
import app.ui.theme2.ThemeViewBinders;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionRowThemeApplier extends ThemeApplier {

    public final UserSubsBinding binding;

    public SubscriptionRowThemeApplier(UserSubsBinding binding) {
        super();
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @Override
    public void apply() {
        if (!Companion.isEnabled()) {
            return;
        }

        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ThemeViewBinders.applyBackgroundColor(root);
        TextView tvNoPlan = binding.tvNoPlan;
        Intrinsics.checkNotNullExpressionValue(tvNoPlan, "binding.tvNoPlan");
        ThemeViewBinders.applyHintTextColor(tvNoPlan);
        Button btSubscribe = binding.btSubscribe;
        Intrinsics.checkNotNullExpressionValue(btSubscribe, "binding.btSubscribe");
        ThemeViewBinders.applyButtonStyle(btSubscribe);
        Button btUnsubscribe = binding.subscription.btUnsubscribe;
        // The nested row is reached through binding.subscription, and its unsubscribe button gets
        // the same button style as subscribe.
        Intrinsics.checkNotNullExpressionValue(btUnsubscribe, "binding.rowSubscription" +
                ".btUnsubscribe");
        ThemeViewBinders.applyButtonStyle(btUnsubscribe);
        TextView tvSubsType = binding.subscription.tvSubsType;
        Intrinsics.checkNotNullExpressionValue(tvSubsType, "binding.rowSubscription" +
                ".tvSubsType");
        ThemeViewBinders.applyBorderTextColor(tvSubsType);
        TextView tvTitle = binding.subscription.titleText;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.rowSubscription.tvTitle");
        ThemeViewBinders.applyHintTextColor(tvTitle);
        TextView tvPrice = binding.subscription.priceText;
        Intrinsics.checkNotNullExpressionValue(tvPrice, "binding.rowSubscription.tvPrice");
        ThemeViewBinders.applyBorderTextColor(tvPrice);
        TextView tvExpireDate = binding.subscription.expireDateText;
        Intrinsics.checkNotNullExpressionValue(tvExpireDate, "binding.rowSubscription" +
                ".tvExpireDate");
        // The second argument is null and the third is the primary color; ThemeColors here is the
        // theme2 INSTANCE, not the abtesting Companion used by the other appliers.
        ColorApplier.setTextViewColors(tvExpireDate, null, ThemeColors.INSTANCE.getPrimaryColor());
    }


}
