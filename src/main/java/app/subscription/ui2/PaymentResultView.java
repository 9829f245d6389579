/*
 * Contract over a SubscriptionView that receives one payment result: the method, gateway,
 * transaction id and message.
 */
package app.subscription.ui2;

import app.session.SplashContract;

public interface PaymentResultView extends SplashContract<SubscriptionView> {
    void onPaymentResult(PaymentMethod method, String gateway, String txnId, String message);
}
