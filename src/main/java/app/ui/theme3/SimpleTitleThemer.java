/*
 * Themes one RowWatchHistoryBinding row when theming is enabled, passing the root to
 * applyBackgroundColor and the title to applyHintTextColor from ThemeViewBinders.
 */
package app.ui.theme3;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.RowWatchHistoryBinding;
import app.ui.theme2.ThemeViewBinders;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleTitleThemer extends ThemeApplier {
	public final RowWatchHistoryBinding binding;

	public SimpleTitleThemer(RowWatchHistoryBinding rowWatchHistoryBinding) {
		Intrinsics.checkNotNullParameter(rowWatchHistoryBinding, "binding");
		this.binding = rowWatchHistoryBinding;
	}

	@Override
	public void apply() {
		// The flag is read on each call, so a later apply() follows the setting current at that
		// time.
		if (ThemeApplier.Companion.isEnabled()) {
			ConstraintLayout root = binding.getRoot();
			// The check throws if getRoot() returned null; the string only labels the failure.
			Intrinsics.checkNotNullExpressionValue(root, "binding.root");
			ThemeViewBinders.applyBackgroundColor(root);
			TextView textView = this.binding.tvTitle;
			Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
			ThemeViewBinders.applyHintTextColor(textView);
		}
	}
}
