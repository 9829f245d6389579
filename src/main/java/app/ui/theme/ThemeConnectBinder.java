package app.ui.theme;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.FragmentConnectTvSuccessBinding;
import app.ui.theme3.ThemeApplier;

/**
 * A lightweight theme applier for the post-connection TV fragment, responsible
 * for tinting static copy, icons and primary actions with the active theme.
 * <p>
 * The binder applies colours immediately and posts the drawable tint of the
 * name text to run after the current layout pass.
 */
public final class ThemeConnectBinder extends ThemeApplier {

    public final FragmentConnectTvSuccessBinding b;

    /**
     * Creates a new {@link ThemeConnectBinder} bound to the supplied view
     * binding instance.
     *
     * @param binding view binding for the success fragment layout.
     */
    public ThemeConnectBinder(FragmentConnectTvSuccessBinding binding) {
        this.b = binding;
    }

    /**
     * Applies the current theme immediately and posts the brand tint of the
     * name text's drawable.
     */
    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;
        b.getRoot().setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        b.tvNameConnectSuccess.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        // Posted to the view's UI-thread queue, so the tint runs after apply() returns. The brand
        // colour is read at that time, not now, and the enabled flag is not checked again inside
        // the runnable.
        b.tvNameConnectSuccess.post(() -> {
            UiUtilsKt.tintStartDrawable(b.tvNameConnectSuccess, ThemeColors.Companion.getBrandColor());
        });

        b.tvAuthLabel.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        // The home button inverts the palette, with a text-colour fill and a background-colour
        // label.
        b.btnGoHome.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getTextColor()));
        b.btnGoHome.setTextColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
    }
}
