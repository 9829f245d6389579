/*
 * While the switch is on, themes a watch-history row by handing its root and title to the shared
 * ThemeViewBinders helpers, which apply the background and hint text colors.
 */
package app.ui.theme3;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.RowWatchHistoryBinding;
import app.ui.theme2.ThemeViewBinders;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderThemeApplier extends ThemeApplier {

    public final RowWatchHistoryBinding binding;

    public HeaderThemeApplier(RowWatchHistoryBinding binding) {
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
        // Kotlin null checks on binding values throw, naming the quoted path, if a view is
        // missing, and they run before any helper touches it.
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ThemeViewBinders.applyBackgroundColor(root);
        TextView tvTitle = binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        ThemeViewBinders.applyHintTextColor(tvTitle);

    }


}
