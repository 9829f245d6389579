package app.navigation2;

import com.veltevia.ottandroidbuildvariant.home.view.SettingsActivity;

/**
 * Implemented by the generated component. InjectableActivity.inject casts to it.
 */
public interface SettingsInjector {

    /**
     * Injects dependencies into the injectee.
     */
    public void inject(SettingsActivity injectee);
}
