/*
 * Declares the subscription operations: package and config lookups by locale, a payment-URL
 * request, purchase and cancel flows, OTP payment checks, paged payment history, an account-info
 * call and a status check.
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
import app.subscription.model.SubscriptionResponse;
import app.subscription.model.SubscriptionRqBody;
import app.subscription.model.UnsubscribeRqb;
import app.net.result.ResultCallback;
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo;
import com.google.gson.JsonObject;

import java.util.List;

public interface SubscriptionRepository {

    /**
     * Purchase and cancel report through this listener instead of a ResultCallback. Their
     * implementations reduce the raw response to either a success carrying the whole response or a
     * failure carrying a message.
     */
    interface SubscriptionListener {
        void onSuccess(SubscriptionResponse response);
        void onFailure(String message);
    }

    void getPackages(String locale, ResultCallback<List<PackageInfo>> callback);
    void subscribe(NagadPaymentUrlRqb paymentRqb, ResultCallback<NagadPaymentUrlRsp> callback);
    void purchasePackage(SubscriptionRqBody subscriptionRqBody, SubscriptionListener callback);
    void checkPayment(SubscriptionOtpRqb subscriptionOtpRqb, ResultCallback<GpOtpResponseBody> callback);
    void cancelSubscription(SubscriptionRqBody subscriptionRqBody, SubscriptionListener callback);
    void getSubscriptionConfig(String locale, ResultCallback<SubscriptionInfoRsp> callback);
    void getPaymentHistory(int offset, int limit, ResultCallback<PaymentHistory> callback);
    void fetchAccountInfo(UnsubscribeRqb unsubscribeRqb, ResultCallback<JsonObject> callback);
    void getSubscriptionStatus(SubscriptionRequest requestBody, ResultCallback<SubscriptionCheckCruxRsp> callback);
}
