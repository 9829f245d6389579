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
import app.ott.core.net.ApiClient;
import app.net.result.ResultCallback;
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Each method builds its own ApiClient and forwards the request. Only the purchase, cancel and
 * payment-history calls wrap the caller's callback.
 */
public final class SubscriptionRepositoryImpl implements SubscriptionRepository {

    @Override
    public void getPackages(String locale, ResultCallback<List<PackageInfo>> callback) {

        ApiClient apiClient = new ApiClient();
        apiClient.getPackageList2(locale, callback);
    }

    @Override
    public void subscribe(NagadPaymentUrlRqb paymentRqb, ResultCallback<NagadPaymentUrlRsp> callback) {
        Intrinsics.checkNotNullParameter(paymentRqb, "body");

        ApiClient apiClient = new ApiClient();
        apiClient.getPaymentUrlNagad2(paymentRqb, callback);
    }

    @Override
    public void purchasePackage(SubscriptionRqBody subscriptionRqBody, SubscriptionListener callback) {
        Intrinsics.checkNotNullParameter(subscriptionRqBody, "body");

        ApiClient apiClient = new ApiClient();
        // PurchaseCallback reports success only when the response holds data with a subscription.
        apiClient.subscribeUser2(subscriptionRqBody, new PurchaseCallback(callback));
    }


    @Override
    public void checkPayment(SubscriptionOtpRqb subscriptionOtpRqb, ResultCallback<GpOtpResponseBody> callback) {
        Intrinsics.checkNotNullParameter(subscriptionOtpRqb, "body");

        ApiClient apiClient = new ApiClient();
        apiClient.sendSubscriptionOtp2(subscriptionOtpRqb, callback);
    }

    @Override
    public void cancelSubscription(SubscriptionRqBody subscriptionRqBody, SubscriptionListener callback) {
        Intrinsics.checkNotNullParameter(subscriptionRqBody, "body");

        ApiClient apiClient = new ApiClient();
        // UnsubscribeCallback applies the same check: success needs data with a subscription, and
        // anything else reports the response message.
        apiClient.subscribeWithCoupon2(subscriptionRqBody, new UnsubscribeCallback(callback));
    }

    @Override
    public void getSubscriptionConfig(String locale, ResultCallback<SubscriptionInfoRsp> callback) {
        Intrinsics.checkNotNullParameter(locale, "locale");

        ApiClient apiClient = new ApiClient();
        apiClient.getSubscriptionData2(locale, callback);
    }

    @Override
    public void getPaymentHistory(int offset, int limit, ResultCallback<PaymentHistory> callback) {

        ApiClient apiClient = new ApiClient();
        // offset and limit are passed on in the same order. The wrapper forwards results
        // unchanged.
        apiClient.getPaymentHistory2(offset, limit, new PaymentHistoryCallback(callback));
    }

    @Override
    public void fetchAccountInfo(UnsubscribeRqb unsubscribeRqb, ResultCallback<JsonObject> callback) {
        Intrinsics.checkNotNullParameter(unsubscribeRqb, "body");
        ApiClient apiClient = new ApiClient();
        apiClient.unsubscribeUser2(unsubscribeRqb, callback);
    }

    @Override
    public void getSubscriptionStatus(SubscriptionRequest requestBody, ResultCallback<SubscriptionCheckCruxRsp> callback) {
        Intrinsics.checkNotNullParameter(requestBody, "body");
        ApiClient apiClient = new ApiClient();
        apiClient.getSubscriptionStatus2(requestBody, callback);
    }
}
