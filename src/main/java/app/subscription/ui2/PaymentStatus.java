/*
 * Eight payment outcomes, including two pending sub-states, low balance and NONE; all() builds a
 * new array in declaration order.
 */
package app.subscription.ui2;

public enum PaymentStatus {
    SUCCESS,
    FAILURE,
    CANCEL,
    PENDING,
    PENDING_PAY_COMPLETE,
    PENDING_PAY_FAIL,
    LOW_BALANCE,
    NONE;

    public static final PaymentStatus[] all() {
        return new PaymentStatus[]{SUCCESS, FAILURE, CANCEL, PENDING, PENDING_PAY_COMPLETE, PENDING_PAY_FAIL, LOW_BALANCE, NONE};
    }
}
