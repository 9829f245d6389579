/*
 * Contract the fragment component must implement so HiltUpgradeToPremiumModalFragmentBase can
 * inject UpgradeToPremiumModalFragment.
 */
package app.ui.settings.nav;

import com.veltevia.ottandroidbuildvariant.ui.settings.UpgradeToPremiumModalFragment;

public interface UpgradeToPremiumModalFragmentInjector {
    void inject(UpgradeToPremiumModalFragment upgradeToPremiumModalFragment);
}
