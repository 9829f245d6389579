/*
 * Carries out the subscription operations by creating a new API client per call and forwarding the
 * request. Most calls hand the caller's ResultCallback straight through. Purchase and cancel wrap
 * a SubscriptionListener in PurchaseCallback or UnsubscribeCallback, and payment history goes
 * through PaymentHistoryCallback. Request bodies are null-checked under the name "body" before any
 * request is made.
 */
package app.watchlist2;

import app.payment.model.PaymentHistory;
import app.subscription.model.GpOtpResponseBody;
import app.subscription.model.NagadPaymentUrlRqb;
import app.subscription.model.NagadPaymentUrlRsp;
import app.subscription.model.SubscriptionCheckCruxRsp;
import app.subscription.model.SubscriptionInfoRsp;
import app.subscription.model.SubscriptionOtpRqb;
import app.subscription.model.SubscriptionRequest;
import app.subscription.model.SubscriptionRqBody;
import app.subscription.model.UnsubscribeRqb;
import app.net.result.BongoApiClient;
import app.net.result.ResultCallback;
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SubscriptionRepositoryImpl implements SubscriptionRepository {

    /**
     * locale is not null-checked here, unlike in getSubscriptionConfig.
     */
    @Override
    public void getPackages(String locale, ResultCallback<List<PackageInfo>> callback) {

        BongoApiClient apiClient = new BongoApiClient();
        apiClient.getPackageList(locale, callback);
    }

    @Override
    public void subscribe(NagadPaymentUrlRqb paymentRqb, ResultCallback<NagadPaymentUrlRsp> callback) {
        Intrinsics.checkNotNullParameter(paymentRqb, "body");

        BongoApiClient apiClient = new BongoApiClient();
        apiClient.getPaymentUrlNagad(paymentRqb, callback);
    }

    /**
     * The listener may be null. PurchaseCallback then drops the outcome, but it still throws on a
     * null response.
     */
    @Override
    public void purchasePackage(SubscriptionRqBody subscriptionRqBody, SubscriptionListener callback) {
        Intrinsics.checkNotNullParameter(subscriptionRqBody, "body");

        BongoApiClient apiClient = new BongoApiClient();
        apiClient.subscribeUser(subscriptionRqBody, new PurchaseCallback(callback));
    }


    @Override
    public void checkPayment(SubscriptionOtpRqb subscriptionOtpRqb, ResultCallback<GpOtpResponseBody> callback) {
        Intrinsics.checkNotNullParameter(subscriptionOtpRqb, "body");

        BongoApiClient apiClient = new BongoApiClient();
        apiClient.sendSubscriptionOtp(subscriptionOtpRqb, callback);
    }

    /**
     * The body goes to the client's subscribeWithCoupon call. UnsubscribeCallback judges the
     * result with the same data-and-subscription test that purchase uses.
     */
    @Override
    public void cancelSubscription(SubscriptionRqBody subscriptionRqBody, SubscriptionListener callback) {
        Intrinsics.checkNotNullParameter(subscriptionRqBody, "body");

        BongoApiClient apiClient = new BongoApiClient();
        apiClient.subscribeWithCoupon(subscriptionRqBody, new UnsubscribeCallback(callback));
    }

    @Override
    public void getSubscriptionConfig(String locale, ResultCallback<SubscriptionInfoRsp> callback) {
        Intrinsics.checkNotNullParameter(locale, "locale");

        BongoApiClient apiClient = new BongoApiClient();
        apiClient.getSubscriptionData(locale, callback);
    }

    /**
     * offset and limit are forwarded unchecked; the wrapper passes results through unchanged.
     */
    @Override
    public void getPaymentHistory(int offset, int limit, ResultCallback<PaymentHistory> callback) {

        BongoApiClient apiClient = new BongoApiClient();
        apiClient.getPaymentHistory(offset, limit, new PaymentHistoryCallback(callback));
    }

    /**
     * The body is sent through the client's unsubscribeUser call, and the raw JsonObject result
     * reaches the caller unchanged.
     */
    @Override
    public void fetchAccountInfo(UnsubscribeRqb unsubscribeRqb, ResultCallback<JsonObject> callback) {
        Intrinsics.checkNotNullParameter(unsubscribeRqb, "body");
        BongoApiClient apiClient = new BongoApiClient();
        apiClient.unsubscribeUser(unsubscribeRqb, callback);
    }

    @Override
    public void getSubscriptionStatus(SubscriptionRequest requestBody, ResultCallback<SubscriptionCheckCruxRsp> callback) {
        Intrinsics.checkNotNullParameter(requestBody, "body");
        BongoApiClient apiClient = new BongoApiClient();
        apiClient.getSubscriptionStatus(requestBody, callback);
    }
}
