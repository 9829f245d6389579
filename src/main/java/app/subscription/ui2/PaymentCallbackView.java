package app.subscription.ui2;

import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription;

/**
 * Payment outcomes, each carrying the payment method and a gateway name. Pending and status reports
 * (web payment pages only) are on SubscriptionView and SubscriptionScreenContract.
 */
public interface PaymentCallbackView {
    void onPaymentError(PaymentMethod method, String gateway, String message, String contentType);

    void onPaymentSuccess(PaymentMethod method, String gateway, Subscription subscription);
}
