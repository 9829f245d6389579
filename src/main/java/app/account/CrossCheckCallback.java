/*
 * Receives the answer to the subscription status check sent by
 * SubscriptionStatusPresenterImpl.checkSubscriptionCrux. On either outcome it only formats the
 * data or error, with the call info, into a local message string, and it touches no view.
 */
package app.account;

import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import app.subscription.model.SubscriptionCheckCruxRsp;

import org.jetbrains.annotations.NotNull;

public final class CrossCheckCallback implements ResultCallback<SubscriptionCheckCruxRsp> {

    @Override
    public void onError(@NotNull Throwable th,
                        @NotNull CallInfo callInfo) {
        String message = "checkSubscriptionCrux: onFailure() called with: th = " + th + ", callInfo = " + callInfo;

    }

    @Override
    public void onSuccess(@NotNull SubscriptionCheckCruxRsp data,
                          @NotNull CallInfo callInfo) {
        String message = "checkSubscriptionCrux: onSuccess() called with: data = " + data + ", callInfo = " + callInfo;
    }
}
