/*
 * Contract for injecting dependencies into an AppSettingsActivity instance.
 */
package app.ui.settings.nav;

import com.veltevia.ottandroidbuildvariant.ui.settings.AppSettingsActivity;

public interface AppSettingsActivityInjector {
    void inject(AppSettingsActivity appSettingsActivity);
}
