/*
 * Presenter contract over a PackageDetailsView covering a package's lifecycle: status and active
 * checks by package id and msisdn, purchase reporting to a PaymentCallbackView, subscription with
 * a source and a web-view flag, dialog display, and cancellation under a parent id.
 */
package app.subscription.ui2;

import app.session.SplashContract;
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo;

public interface PackagePurchaseContract extends SplashContract<PackageDetailsView> {
    void cancelPackage(PackageInfo packageInfo, String parentId);

    String getPackageStatus(String pkgid, String msisdn);

    boolean isPackageActive(String pkgid, String msisdn);

    void purchasePackage(String pkgid, int price, String mode, boolean autoRenew, PaymentCallbackView callback);

    void showPackageDialog(String pkgid, int price, String mode, PackageDialogView view);

    void subscribePackage(PackageInfo packageInfo, String source, String msisdn, boolean shouldOpenWebView);
}
