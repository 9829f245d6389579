/*
 * Sets the watch history fragment's root background through ThemeViewBinders.applyBackgroundColor,
 * and does nothing while the theme switch is off.
 */
package app.ui.theme3;

import android.widget.LinearLayout;

import app.ui.binding.FragmentWatchHistoryBinding;
import app.ui.theme2.ThemeViewBinders;

public final class RootLayoutThemer extends ThemeApplier {
    public final FragmentWatchHistoryBinding binding;
    
    public RootLayoutThemer(final FragmentWatchHistoryBinding binding) {
        this.binding = binding;
    }
    
    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;
        LinearLayout root = binding.getRoot();
        ThemeViewBinders.applyBackgroundColor(root);
    }
}
