/*
 * Contract over a SubscriptionLoadingView that adds no members of its own.
 */
package app.subscription.ui2;

import app.session.SplashContract;

public interface SubscriptionCheckView extends SplashContract<SubscriptionLoadingView> {
}
