package app.subscription.ui2;

import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription;

/**
 * Payment outcomes, each carrying the payment method and a gateway name; status reports use
 * PaymentStatus values.
 */
public interface PaymentCallbackView {
    void onPaymentError(PaymentMethod method, String gateway, String message, String contentType);

    void onPaymentPending(PaymentMethod method, String gateway, String txnId);

    void onPaymentStatus(PaymentMethod method, String gateway, String txnId, PaymentStatus status);

    void onPaymentSuccess(PaymentMethod method, String gateway, Subscription subscription);
}
