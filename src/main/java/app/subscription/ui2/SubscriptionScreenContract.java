/*
 * Full subscription screen that SubscriptionPresenter reports to, joining BaseView, the check
 * result view and the payment callbacks with queries for loading, subscribed and error state.
 */
package app.subscription.ui2;

import app.session.BaseView;
import app.analytics.content.ContentData;
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo;

public interface SubscriptionScreenContract extends BaseView, SubscriptionResultView, SubscriptionView {
    ContentData getErrorState();

    boolean isLoading();

    boolean isSubscribed();

    /**
     * Shows the action for one package along with its subscription id, phone number, checked flag
     * and message.
     */
    void showPackageAction(PackageInfo packageInfo, String subscriptionId, String phoneNumber, boolean isChecked, String message);

    void showPackageDetails(PackageInfo packageInfo);

    void showPackageInfo(PackageInfo packageInfo);

    void showPaymentMethod(PaymentMethod method, String channelName);

    void showPaymentOptions(PackageInfo packageInfo, PaymentMethod method, String token);

    void showSubscriptionId(int id);

    void showSubscriptionStatus(String title, int code, String message);
}
