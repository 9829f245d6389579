/*
 * Value holder pairing a PaymentGateway with a mutable checked flag and a fixed direct-pay flag.
 * equals and hashCode cover all three fields, so an item's hash changes after setChecked, and two
 * items for the same gateway are unequal when only one is checked.
 */
package app.subscription.telco;

import androidx.annotation.NonNull;

import app.session.PaymentGateway;

public final class TelcoItem {

    private PaymentGateway paymentGateway;
    private boolean isChecked;
    private boolean isDirectPay;

    public TelcoItem(@NonNull PaymentGateway paymentGateway, boolean isChecked, boolean isDirectPay) {
        this.paymentGateway = paymentGateway;
        this.isChecked = isChecked;
        this.isDirectPay = isDirectPay;
    }

    public PaymentGateway getPaymentGateway() {
        return paymentGateway;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isDirectPay() {
        return isDirectPay;
    }

    /**
     * The only mutable state; TelcoAdapter uses it to hold the selection.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TelcoItem)) return false;

        TelcoItem other = (TelcoItem) obj;
        if (paymentGateway != other.paymentGateway) return false;
        if (isChecked != other.isChecked) return false;
        return isDirectPay == other.isDirectPay;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if the gateway is null. Each flag adds 1 or 0 after
        // multiplying by 31, so checked and direct-pay give gateway hash*961 + 31 + 1.
        int result = paymentGateway.hashCode();
        result = 31 * result + (isChecked ? 1 : 0);
        result = 31 * result + (isDirectPay ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Telco(paymentGateway=" + paymentGateway + ", isChecked=" + isChecked + ", isDirectPay=" + isDirectPay + ")";
    }
}
