/*
 * Contract the fragment component must implement; HiltAppSettingsFragmentBase casts to it to
 * inject AppSettingsFragment.
 */
package app.ui.settings.nav;

import com.veltevia.ottandroidbuildvariant.ui.settings.AppSettingsFragment;

public interface AppSettingsFragmentInjector {
    void inject(AppSettingsFragment appSettingsFragment);
}
