/*
 * Declares the presenter for SubscriptionInfoView, with separate calls to refresh and to load the
 * current plan.
 */
package app.account;

import app.session.SplashContract;

public interface SubscriptionInfoPresenter extends SplashContract<SubscriptionInfoView> {
    void refresh();

    void loadCurrentPlan();

}
