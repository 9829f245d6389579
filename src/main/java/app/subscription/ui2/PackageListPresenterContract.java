/*
 * Presenter contract over a PackageListView, told with a message when packages load or fail.
 */
package app.subscription.ui2;

import app.session.SplashContract;

public interface PackageListPresenterContract extends SplashContract<PackageListView> {
    void onPackageError(String message);

    void onPackageLoaded(String message);
}
