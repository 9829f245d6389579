/*
 * Loads the user's subscription state from the remote source and reports it through a callback,
 * updating analytics user properties and shared app state along the way. loadSubscription records
 * the current time in AppState and then enqueues the request. On success it first syncs analytics
 * through saveSubscriptionInfo, then decides whether the subscription is active. A subscription
 * counts as active only when its package id is positive. Errors, missing data and exceptions all
 * end in onSubscriptionInactive.
 */
package app.subscription.manager;

import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_info_response.SubscriptionInfoResponse;
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription;

import app.analytics.content.AnalyticsTracker;
import app.network.ApiRequest;
import app.network.BaseErrorResponse;
import app.session.AppState;
import app.session.prefs.PreferencesStore;
import app.subscription.data.SubscriptionCallback;
import app.subscription.data.SubscriptionInfoSource;
import app.subscription.remote.SubscriptionInfoRemoteImpl;
import app.subscription.ui2.SubscriptionHelper;

public class SubscriptionManager {

    /**
     * With no callback the request is never sent, so neither AppState.lastActiveTime nor analytics
     * is updated.
     */
    public void loadSubscription(PreferencesStore prefs, SubscriptionCallback callback) {
        if (callback == null) return;

        SubscriptionInfoSource remote = new SubscriptionInfoRemoteImpl();
        AppState.lastActiveTime = System.currentTimeMillis();
        remote.fetchSubscriptionInfo(prefs)
                .enqueue(new ApiRequest.ResponseListener<SubscriptionInfoResponse>() {
                    @Override
                    public void onError(BaseErrorResponse error) {
                        // A failed request is treated as a logged-out user for analytics, then
                        // reported as inactive.
                        AnalyticsTracker.INSTANCE.setUserPropertiesWhenLoggedOut();
                        callback.onSubscriptionInactive();
                    }

                    @Override
                    public void onSuccess(SubscriptionInfoResponse response) {
                        // sync analytics user properties with the subscription state
                        saveSubscriptionInfo(response);

                        try {
                            // saveSubscriptionInfo already ignores a null response or
                            // subscription, so these cases reach this point with analytics
                            // untouched.
                            if (response == null || response.getSubscription() == null) {
                                callback.onSubscriptionInactive();
                                return;
                            }

                            Subscription subscription = response.getSubscription();

                            // Other subscriptions are passed to the helper whenever they are
                            // present, even when the main package id later proves non-positive.
                            if (response.getOtherSubscriptions() != null) {
                                SubscriptionHelper.INSTANCE.setSubscriptionActive(response);
                            }

                            // Example: package id 0 means no active package, so the user is
                            // reported inactive and AppState keeps its previous subscription.
                            if (subscription.getPackageId() > 0) {
                                AppState.setSubscription(subscription);
                                callback.onSubscriptionActive(response);
                            } else {
                                callback.onSubscriptionInactive();
                            }

                        } catch (Exception e) {
                            // Any exception in this block is logged and reported as inactive, so
                            // the caller still gets a result. That includes exceptions from the
                            // helper, from AppState or from the callback itself.
                            e.printStackTrace();
                            callback.onSubscriptionInactive();
                        }
                    }
                });
    }

    /**
     * Updates analytics only. It touches neither AppState nor any callback, so it can also be
     * called on its own.
     */
    public final void saveSubscriptionInfo(SubscriptionInfoResponse response) {
        if (response == null) return;

        Subscription subscription = response.getSubscription();
        if (subscription == null) return;

        // The ever-subscribed flag is recorded whether the current package id is positive or not.
        AnalyticsTracker.INSTANCE.setIsSubscribedBefore(subscription.isHasUserEverSubscribed());

        if (subscription.getPackageId() > 0) {

            int activePackageId = subscription.getPackageId();
            String activePackedKeyword = subscription.getKeyword();

            // The package id is sent as its decimal string, for example 42 becomes "42", with the
            // package keyword alongside.
            AnalyticsTracker.INSTANCE.setUserPropertiesWhenSubscribed(String.valueOf(activePackageId), activePackedKeyword);
        } else {
            AnalyticsTracker.INSTANCE.setUserPropertiesWhenLoggedOut();
        }

    }
}
