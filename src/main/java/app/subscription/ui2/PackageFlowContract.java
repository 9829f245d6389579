/*
 * Presenter contract over a SubscriptionScreenView: it checks eligibility for a package id, shows
 * that package's dialog, and starts the purchase flow, which reports to a PaymentCallbackView.
 */
package app.subscription.ui2;

import app.session.SplashContract;

public interface PackageFlowContract extends SplashContract<SubscriptionScreenView> {
    boolean isEligible(String pkgid);

    void showPackageDialog(String pkgid, int price, String mode, PackageDialogView view);

    void startPackageFlow(String pkgid, int price, String mode, boolean autoRenew, String msisdn, String token, PaymentCallbackView callback);
}
