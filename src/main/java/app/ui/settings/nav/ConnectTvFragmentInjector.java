/*
 * Contract the fragment component must implement so HiltConnectTvFragmentBase can inject
 * ConnectTvFragment.
 */
package app.ui.settings.nav;

import com.veltevia.ottandroidbuildvariant.ui.settings.ConnectTvFragment;

public interface ConnectTvFragmentInjector {
    void inject(ConnectTvFragment connectTvFragment);
}
