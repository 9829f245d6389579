/*
 * Reduces a subscription purchase response to SubscriptionListener calls. A success needs both a
 * Data block and a subscription inside it. Otherwise the listener gets the response's message as a
 * failure.
 */
package app.watchlist2;

import app.subscription.model.SubscriptionResponse;
import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Data;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseCallback implements ResultCallback<SubscriptionResponse> {
    public final SubscriptionRepository.SubscriptionListener callback;

    public PurchaseCallback(SubscriptionRepository.SubscriptionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable th, CallInfo callInfo) {
        Intrinsics.checkNotNullParameter(th, "th");

        if (callback != null) {
            // The failure text is the Throwable's message, which may be null.
            callback.onFailure(th.getMessage());
        }
    }

    @Override
    public void onSuccess(SubscriptionResponse subscriptionResponse, CallInfo callInfo) {

        // The response goes through Intrinsics.checkNotNull even when no callback is set.
        Intrinsics.checkNotNull(subscriptionResponse);
        Data data = subscriptionResponse.getData();
        if (data == null) {
            if (callback != null) {
                callback.onFailure(subscriptionResponse.getMessage());
            }
            return;
        }

        // Example: a response with data present but no subscription calls onFailure with
        // subscriptionResponse.getMessage(). A response with no data at all does the same.
        if (data.getSubscription() == null) {
            if (callback != null) {
                callback.onFailure(subscriptionResponse.getMessage());
            }
        } else {
            if (callback != null) {
                callback.onSuccess(subscriptionResponse);
            }
        }
    }
}
