package app.account.model;

import com.google.gson.annotations.SerializedName;

import app.payment.model.PaymentHistory;

/**
 * Gson model of the payment history reply, {"paymentHistory":{"payments":[...]}}. BongoApiClient
 * unwraps it and hands on only the PaymentHistory.
 */
public class PaymentHistoryWrapper {

    @SerializedName("paymentHistory")
    private PaymentHistory paymentHistory;

    public PaymentHistory getPaymentHistory() {
        return paymentHistory;
    }
}
