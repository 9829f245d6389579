/*
 * Reduces a cancel-subscription response to SubscriptionListener calls, using the same rule as the
 * purchase path. It reports success only when the response has Data with a subscription, and
 * otherwise a failure carrying the response's message.
 */
package app.watchlist2;

import app.subscription.model.SubscriptionResponse;
import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Data;
import kotlin.jvm.internal.Intrinsics;

public final class UnsubscribeCallback implements ResultCallback<SubscriptionResponse> {
    public final SubscriptionRepository.SubscriptionListener listener;

    public UnsubscribeCallback(SubscriptionRepository.SubscriptionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable th, CallInfo callInfo) {
        Intrinsics.checkNotNullParameter(th, "th");
        if (listener != null) {
            // The failure text may be null when the Throwable has no message.
            listener.onFailure(th.getMessage());
        }
    }

    @Override
    public void onSuccess(SubscriptionResponse subscriptionResponse, CallInfo callInfo) {

        // Throws on a null response before the listener is checked, so this happens even when no
        // listener is set.
        Intrinsics.checkNotNull(subscriptionResponse);
        Data data = subscriptionResponse.getData();
        if (data == null) {
            if (listener != null) {
                listener.onFailure(subscriptionResponse.getMessage());
            }
            return;
        }

        if (data.getSubscription() == null) {
            if (listener != null) {
                listener.onFailure(subscriptionResponse.getMessage());
            }
        } else {
            if (listener != null) {
                listener.onSuccess(subscriptionResponse);
            }
        }
    }
}
