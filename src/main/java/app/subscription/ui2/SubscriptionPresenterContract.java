/*
 * Presenter contract implemented by SubscriptionPresenter: a subscription check by locale, and a
 * status check driven by a request body.
 */
package app.subscription.ui2;

import app.session.SplashContract;
import app.subscription.model.SubscriptionRequest;

public interface SubscriptionPresenterContract extends SplashContract<SubscriptionScreenContract> {
    void checkSubscription(String locale);

    void checkSubscriptionCrux(SubscriptionRequest body);
}
