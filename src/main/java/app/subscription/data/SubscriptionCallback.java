/*
 * Receives the result of a subscription lookup: the full response when the subscription is active,
 * or no data when it is inactive.
 */
package app.subscription.data;

import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_info_response.SubscriptionInfoResponse;

public interface SubscriptionCallback {

    void onSubscriptionActive(SubscriptionInfoResponse response);

    void onSubscriptionInactive();
}
