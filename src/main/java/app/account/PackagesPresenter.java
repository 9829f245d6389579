/*
 * Declares the presenter side of a packages screen, bound to a PackagesView, with a single refresh
 * call.
 */
package app.account;

import app.session.SplashContract;

public interface PackagesPresenter extends SplashContract<PackagesView> {
    void onRefresh();
}
