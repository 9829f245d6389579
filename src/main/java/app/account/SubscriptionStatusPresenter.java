/*
 * Declares the presenter for SubscriptionStatusView: fetchSubscription loads the subscription to
 * display, and checkSubscriptionCrux sends a SubscriptionRequest for a status check.
 */
package app.account;

import app.session.SplashContract;
import app.subscription.model.SubscriptionRequest;

import org.jetbrains.annotations.NotNull;

public interface SubscriptionStatusPresenter extends SplashContract<SubscriptionStatusView> {
    void fetchSubscription();

    void checkSubscriptionCrux(@NotNull SubscriptionRequest body);

}
