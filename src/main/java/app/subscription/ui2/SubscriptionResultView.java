/*
 * Receives the result of a subscription check: none found, or a Subscription whose id
 * SubscriptionPresenter found to be positive.
 */
package app.subscription.ui2;

import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription;

public interface SubscriptionResultView {
    void showNoSubscription();

    void showSubscription(Subscription subscription);
}
