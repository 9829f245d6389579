package app.subscription.ui2;

import app.session.BaseView;

/**
 * Adds payment callbacks to BaseView, and the pending and status reports of a web payment page.
 */
public interface SubscriptionView extends BaseView, PaymentCallbackView {
    void onPaymentPending(PaymentMethod method, String gateway, String txnId);

    void onPaymentStatus(PaymentMethod method, String gateway, String txnId, PaymentStatus status);
}
