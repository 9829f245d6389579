/*
 * Themes the home screen of an ActivityHomeBinding when theming is enabled. Most views get colors
 * straight from app.abtesting.ThemeColors strings, through Color.parseColor or UiUtilsKt drawables
 * and color lists. The floating subscription card instead uses the primary color from
 * app.ui.theme2.ThemeColors and a ThemeViewBinders text helper. The two ThemeColors classes share
 * a simple name, so the second one is written fully qualified.
 */
package app.ui.theme3;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.ActivityHomeBinding;
import app.ui.theme2.ColorApplier;
import app.ui.theme2.ThemeViewBinders;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionThemer extends ThemeApplier {
	public final ActivityHomeBinding binding;

	public SubscriptionThemer(ActivityHomeBinding activityHomeBinding) {
		Intrinsics.checkNotNullParameter(activityHomeBinding, "binding");
		this.binding = activityHomeBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			this.binding.contentHome.actionBar.appBarLayout.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getCardColor()));
			this.binding.contentHome.progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.Companion.getBrandColor())));
			// The first color is used for unselected tabs and the second for the selected tab.
			this.binding.contentHome.bottomTabLayout.tabLayout.setTabTextColors(Color.parseColor(ThemeColors.Companion.getHintColor()), Color.parseColor(ThemeColors.Companion.getBrandColor()));
			// This plain color is later replaced by the setBackground call further down, which
			// installs an icon-color drawable.
			this.binding.bottomNavigation.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			this.binding.drawer.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			this.binding.navigation.drawerRoot.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			this.binding.navigation.header.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getSurfaceColor()));
			this.binding.navigation.footer.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			this.binding.contentHome.badge.setBackground(UiUtilsKt.createSolidDrawable(ThemeColors.Companion.getBrandColor(), 0, 200));
			// The item background and the bar background are built as two separate drawables from
			// the same color, one per call.
			this.binding.bottomNavigation.setItemBackground(UiUtilsKt.createSolidDrawable(ThemeColors.Companion.getIconColor(), 0, 0));
			this.binding.bottomNavigation.setBackground(UiUtilsKt.createSolidDrawable(ThemeColors.Companion.getIconColor(), 0, 0));
			// Both arguments of each helper get the label color, for the icon tint and the item
			// text alike.
			this.binding.bottomNavigation.setItemIconTintList(UiUtilsKt.buildToggleColors(ThemeColors.Companion.getLabelColor(), ThemeColors.Companion.getLabelColor()));
			this.binding.bottomNavigation.setItemTextColor(UiUtilsKt.buildToggleColorsAlt(ThemeColors.Companion.getLabelColor(), ThemeColors.Companion.getLabelColor()));

			CardView cardView = binding.subsCard.card;
			Intrinsics.checkNotNullExpressionValue(cardView, "binding.viewSubsCard.cvFloatingSubscription");
			// Uses the theme2 primary color, not the abtesting palette used for the views above.
			ColorApplier.setCardTint(cardView, app.ui.theme2.ThemeColors.INSTANCE.getPrimaryColor());
			TextView textView = this.binding.subsCard.title;
			Intrinsics.checkNotNullExpressionValue(textView, "binding.viewSubsCard.tvTitle");
			ThemeViewBinders.applyPrimaryTextColor(textView);
			TextView textView2 = this.binding.subsCard.subtitle;
			Intrinsics.checkNotNullExpressionValue(textView2, "binding.viewSubsCard.tvSubtitle");
			ThemeViewBinders.applyPrimaryTextColor(textView2);
		}
	}
}
