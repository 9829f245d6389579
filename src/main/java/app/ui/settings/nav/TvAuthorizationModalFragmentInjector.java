/*
 * Contract the fragment component must implement so HiltTvAuthorizationModalFragmentBase can
 * inject TvAuthorizationModalFragment.
 */
package app.ui.settings.nav;

import com.veltevia.ottandroidbuildvariant.ui.settings.TvAuthorizationModalFragment;

public interface TvAuthorizationModalFragmentInjector {
    void inject(TvAuthorizationModalFragment tvAuthorizationModalFragment);
}
