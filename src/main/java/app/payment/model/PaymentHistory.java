/*
 * Holds the list of payment records read by Gson from the payments key. Because the constructor
 * starts the list empty, a response without that key gives an empty list rather than null.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class PaymentHistory {
    @SerializedName("payments")
    private List<PaymentRecord> payments;

    public PaymentHistory() {
        payments = new ArrayList<>();
    }

    public List<PaymentRecord> getPayments() {
        return payments;
    }
}
