/*
 * Payment screen that adds a pending notice and a BillingClient with BillingFlowParams to the
 * payment success and error callbacks.
 */
package app.subscription.ui2;

import app.session.BaseView;

public interface PaymentView extends BaseView, PaymentCallbackView {
    void showPaymentPending(String message, int bodyCode, String contentName);

    void showPaymentResult(com.android.billingclient.api.BillingClient adsData, com.android.billingclient.api.BillingFlowParams screenStatus);
}
