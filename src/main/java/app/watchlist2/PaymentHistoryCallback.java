/*
 * Passes payment-history results through to a wrapped callback unchanged, and drops them when that
 * callback is null.
 */
package app.watchlist2;

import app.payment.model.PaymentHistory;
import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentHistoryCallback implements ResultCallback<PaymentHistory> {
    public final ResultCallback<PaymentHistory> callback;

    public PaymentHistoryCallback(ResultCallback<PaymentHistory> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable th, CallInfo callInfo) {
        // th must be non-null even though it is only forwarded.
        Intrinsics.checkNotNullParameter(th, "th");
        if (callback != null) {
            callback.onError(th, callInfo);
        }
    }

    @Override
    public void onSuccess(PaymentHistory paymentHistory, CallInfo callInfo) {
        String logMessage = "getPaymentHistory: onSuccess() called with: data = " +
                paymentHistory +
                ", callInfo = " +
                callInfo;
        if (callback != null) {
            // The history is forwarded as received, even when it is null.
            callback.onSuccess(paymentHistory, callInfo);
        }
    }
}
