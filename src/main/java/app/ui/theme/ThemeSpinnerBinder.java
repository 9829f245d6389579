package app.ui.theme;

import app.ui.binding.EpisodeListBinding;
import app.ui.theme3.ThemeApplier;

/**
 * A minimal theme applier that evaluates the current theming flag when binding
 * to an {@link EpisodeListBinding} instance.
 * <p>
 * The binder only reads the prompt value of the seasons spinner and applies no
 * styling. The call still honours {@link ThemeApplier.Companion#isEnabled()}.
 */
public final class ThemeSpinnerBinder extends ThemeApplier {
    public final EpisodeListBinding binding;

    /**
     * Creates a binder for the given episode list binding.
     *
     * @param binding view binding for the episode list layout.
     */
    public ThemeSpinnerBinder(EpisodeListBinding binding) {
        this.binding = binding;
    }

    /**
     * Reads the seasons spinner prompt while the theming flag is enabled.
     */
    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;
        EpisodeListBinding b = this.binding;

        // The prompt is read and discarded, so this method changes no view whether the flag is on
        // or off.
        b.seasonsSpinner.getPrompt();
    }
}
