/*
 * Presenter bound to a SubscriptionLoadingView. It passes the preferences to BasePresenterImpl,
 * keeps the view in mView, and declares no behaviour of its own in this class.
 */
package app.subscription.view;

import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;
import app.subscription.ui2.SubscriptionCheckView;
import app.subscription.ui2.SubscriptionLoadingView;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPresenter
extends BasePresenterImpl<SubscriptionLoadingView>
implements SubscriptionCheckView {
    public final SubscriptionLoadingView mView;

    public SubscriptionPresenter(SubscriptionLoadingView subscriptionLoadingView, PreferencesStore preferencesStore) {
        super(preferencesStore);
        // Throws if the view is null, so mView is always set once construction succeeds.
        Intrinsics.checkNotNullParameter(subscriptionLoadingView, "mView");
        this.mView = subscriptionLoadingView;
    }
}
