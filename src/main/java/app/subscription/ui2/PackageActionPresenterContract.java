/*
 * Presenter contract over a PaymentView that receives cancel, refresh, select and toggle actions
 * on one package; refresh and toggle also pass a checked flag.
 */
package app.subscription.ui2;

import app.session.SplashContract;
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo;

public interface PackageActionPresenterContract extends SplashContract<PaymentView> {
    void onPackageCancelled(PackageInfo aPackage);

    void onPackageRefreshed(PackageInfo aPackage, boolean isChecked);

    void onPackageSelected(PackageInfo aPackage);

    void onPackageToggled(PackageInfo aPackage, boolean isChecked);
}
