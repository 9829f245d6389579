/*
 * Drives the subscription screen: it either submits a stored Google Play purchase or asks the
 * repository for the user's subscription, then reports the outcome through the screen contract it
 * was built with. Both paths call navigateBack on the view before their asynchronous request, and
 * both callbacks call onRetry2 before reporting. The purchase kept in PreferencesStore is the
 * state that links checkSubscription and subscribeWithGooglePlay: the first reads it, and only a
 * successful submission in the second clears it.
 */
package app.subscription.ui2;

import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription;

/**
 * Presenter that checks the user's subscription and completes pending Google Play subscriptions.
 */
public final class SubscriptionPresenter extends BasePresenterImpl<app.subscription.ui2.SubscriptionScreenContract> implements app.subscription.ui2.SubscriptionPresenterContract {
    /**
     * Screen that receives every result; each use is null-checked, so a presenter built with a
     * null view still runs its requests but reports nothing.
     */
    public final app.subscription.ui2.SubscriptionScreenContract view;
    /**
     * Source of the asynchronous calls: the subscription config, the package purchase and the
     * subscription status.
     */
    public final app.watchlist2.SubscriptionRepository repo;

    /**
     * Preferences go to the base class and are read back through getPreferences for the stored
     * Google Play purchase.
     */
    public SubscriptionPresenter(app.subscription.ui2.SubscriptionScreenContract view, app.watchlist2.SubscriptionRepository repo, PreferencesStore preferences) {
        super(preferences);
        this.view = view;
        this.repo = repo;
    }

    /**
     * When a stored purchase exists, this returns early, so the locale is unused and no config
     * request is made.
     */
    @Override
    public void checkSubscription(java.lang.String locale) {
        java.lang.String message = "checkSubscription() called with: locale = " + locale;
        // A stored Google Play purchase is submitted first instead of querying the subscription
        app.subscription.model.SubscriptionRqBody body = getPreferences().getIapPack();
        if (body != null) {
            subscribeWithGooglePlay(body);
            return;
        }
        // navigateBack is issued before the request starts; both callbacks below call onRetry2
        // first, whatever the outcome.
        app.session.BaseView baseView = this.view;
        if (baseView != null) {
            baseView.navigateBack();
        }
        repo.getSubscriptionConfig(locale, new app.net.result.ResultCallback<app.subscription.model.SubscriptionInfoRsp>() {
            @Override
            public void onError(java.lang.Throwable th, app.net.result.CallInfo callInfo) {
                app.session.BaseView baseView = getView();
                if (baseView != null) {
                    baseView.onRetry2();
                }
                // A 403 is reported as having no subscription rather than as an error; any other
                // code, or a null callInfo, falls through to showInfo with the throwable's
                // message.
                if (callInfo != null && callInfo.getCode() == 403) {
                    app.subscription.ui2.SubscriptionResultView resultView = getView();
                    if (resultView != null) {
                        resultView.showNoSubscription();
                    }
                    return;
                }
                app.session.BaseView infoView = getView();
                if (infoView != null) {
                    infoView.showInfo(th.getMessage());
                }
            }

            @Override
            public void onSuccess(app.subscription.model.SubscriptionInfoRsp data, app.net.result.CallInfo callInfo) {
                java.lang.String message = "onSuccess() called with: data = " + data + ", callInfo = " + callInfo;
                app.session.BaseView baseView = getView();
                if (baseView != null) {
                    baseView.onRetry2();
                }
                if (data == null) {
                    app.subscription.ui2.SubscriptionResultView resultView = getView();
                    if (resultView != null) {
                        resultView.showNoSubscription();
                    }
                    return;
                }
                Subscription subscription = data.getSubscription();
                if (subscription == null) {
                    app.subscription.ui2.SubscriptionResultView resultView = getView();
                    if (resultView != null) {
                        resultView.showNoSubscription();
                    }
                    return;
                }
                // Three cases end in showNoSubscription: null data, a null subscription, or an id
                // of zero or below. For example, id 0 shows none, while id 42 shows that
                // subscription.
                if (subscription.getSubscriptionId() > 0) {
                    app.subscription.ui2.SubscriptionResultView resultView = getView();
                    if (resultView != null) {
                        resultView.showSubscription(subscription);
                    }
                } else {
                    app.subscription.ui2.SubscriptionResultView resultView = getView();
                    if (resultView != null) {
                        resultView.showNoSubscription();
                    }
                }
            }
        });
    }

    /**
     * Returns the view field as is; it may be null, so callers check it before use.
     */
    public final app.subscription.ui2.SubscriptionScreenContract getView() {
        return view;
    }

    /**
     * Reached from checkSubscription when a purchase is stored; because it is public, it can also
     * be called directly with any body.
     */
    public final void subscribeWithGooglePlay(app.subscription.model.SubscriptionRqBody body) {
        java.lang.String message = "subscribeWithGooglePlay() called with: body = " + body;
        app.session.BaseView baseView = this.view;
        if (baseView != null) {
            baseView.navigateBack();
        }
        // On failure, the stored purchase stays in preferences, so the next checkSubscription
        // submits it again.
        repo.purchasePackage(body, new app.watchlist2.SubscriptionRepository.SubscriptionListener() {
            @Override
            public void onFailure(java.lang.String error) {
                app.session.BaseView baseView = getView();
                if (baseView != null) {
                    baseView.onRetry2();
                }
                app.subscription.ui2.PaymentCallbackView callback = getView();
                if (callback != null) {
                    // Reports with the GOOGLE_PLAY method, the gateway's enum name, the
                    // repository's error text and a null content type.
                    callback.onPaymentError(app.subscription.ui2.PaymentMethod.GOOGLE_PLAY, app.session.PaymentGateway.GOOGLE_PLAY.name(), error, null);
                }
            }

            @Override
            public void onSuccess(app.subscription.model.SubscriptionResponse data) {
                app.session.BaseView baseView = getView();
                if (baseView != null) {
                    baseView.onRetry2();
                }
                // The stored purchase has been submitted, so it is cleared
                getPreferences().setIapPack(null);
                app.subscription.ui2.PaymentCallbackView callback = getView();
                if (callback != null) {
                    // The subscription passed on is taken from inside the response's data wrapper.
                    callback.onPaymentSuccess(app.subscription.ui2.PaymentMethod.GOOGLE_PLAY, app.session.PaymentGateway.GOOGLE_PLAY.name(), data.getData().getSubscription());
                }
            }
        });
    }

    /**
     * The result goes to a SubscriptionCruxCallback, which reaches neither this presenter nor its
     * view, and no navigateBack or onRetry2 is issued on this path.
     */
    @Override
    public void checkSubscriptionCrux(app.subscription.model.SubscriptionRequest body) {
        java.lang.String message = "checkSubscriptionCrux() called with: body = " + body;
        repo.getSubscriptionStatus(body, new app.subscription.ui2.SubscriptionCruxCallback());
    }
}
