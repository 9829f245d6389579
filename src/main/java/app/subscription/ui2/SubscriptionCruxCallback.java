/*
 * Result callback for the status request made by SubscriptionPresenter.checkSubscriptionCrux; each
 * handler builds a description string from its arguments and then returns, touching no view or
 * shared state.
 */
package app.subscription.ui2;

public final class SubscriptionCruxCallback implements app.net.result.ResultCallback<app.subscription.model.SubscriptionCheckCruxRsp> {
    @Override
    public void onError(java.lang.Throwable th, app.net.result.CallInfo callInfo) {
        java.lang.String message = "checkSubscriptionCrux: onFailure() called with: th = " + th + ", callInfo = " + callInfo;
    }

    @Override
    public void onSuccess(app.subscription.model.SubscriptionCheckCruxRsp data, app.net.result.CallInfo callInfo) {
        java.lang.String message = "checkSubscriptionCrux: onSuccess() called with: data = " + data + ", callInfo = " + callInfo;
    }
}
