/*
 * Drives the subscription-info screen through two repository calls, each with an inline callback
 * that calls onRetry2 on the view before reporting the outcome. loadCurrentPlan fetches the
 * subscription config and passes the current and other subscriptions to showPlans. refresh posts
 * an UnsubscribeRqb through fetchAccountInfo and on success shows the empty state without reading
 * the reply. Each call reports errors through its own view method.
 */
package app.subscription.ui3;

import com.google.gson.JsonObject;

import app.account.SubscriptionInfoPresenter;
import app.account.SubscriptionInfoView;
import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;
import app.subscription.model.SubscriptionInfoRsp;
import app.subscription.model.UnsubscribeRqb;
import app.watchlist2.SubscriptionRepository;

/**
 * Presenter for subscription info screen.
 * Only handles presentation logic, delegates to repository
 */
public final class SubscriptionPresenter extends BasePresenterImpl<SubscriptionInfoView>
        implements SubscriptionInfoPresenter {

    public final SubscriptionInfoView view24;
    public final SubscriptionRepository repository;

    public SubscriptionPresenter(
            SubscriptionInfoView view,
            SubscriptionRepository repo,
            PreferencesStore appModel
    ) {
        super(appModel);
        this.view24 = view;
        this.repository = repo;
    }

    @Override
    public void loadCurrentPlan() {
        // The language is fixed to "en". A null response still calls showPlans, passing null for
        // both plan arguments.
        repository.getSubscriptionConfig("en", new ResultCallback<SubscriptionInfoRsp>() {
            @Override
            public void onSuccess(SubscriptionInfoRsp data, CallInfo callInfo) {
                SubscriptionInfoView view = getView();
                if (view != null) view.onRetry2();

                SubscriptionInfoView view2 = getView();
                if (view2 != null) {
                    view2.showPlans(
                            data != null ? data.getSubscription() : null,
                            data != null ? data.getOtherSubscriptions() : null
                    );
                }
            }

            @Override
            public void onError(Throwable th, CallInfo callInfo) {
                SubscriptionInfoView view = getView();
                if (view != null) view.onRetry2();
                SubscriptionInfoView view2 = getView();
                // th must be non-null, but its message may be null.
                if (view2 != null) view2.showCurrentPlanError(th.getMessage());
            }
        });
    }

    @Override
    public void refresh() {
        // The request values are fixed strings, and the JSON reply is only logged into an unused
        // string; only success or failure decides what the view shows.
        repository.fetchAccountInfo(new UnsubscribeRqb("mirevio", "app"), new ResultCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data, CallInfo callInfo) {
                String message = "onSuccess() called with: data = " + data + ", callInfo = " + callInfo;
                SubscriptionInfoView view = getView();
                if (view != null) view.onRetry2();

                SubscriptionInfoView view2 = getView();
                if (view2 != null) view2.showEmptyState3();
            }

            @Override
            public void onError(Throwable th, CallInfo callInfo) {
                String message = "onFailure() called with: th = " + th + ", callInfo = " + callInfo;
                SubscriptionInfoView view = getView();
                if (view != null) view.onRetry2();
                SubscriptionInfoView view2 = getView();
                if (view2 != null) view2.showPlanMessage(th.getMessage());
            }
        });
    }

    /**
     * Returns the view given to the constructor; the anonymous callbacks call this outer method,
     * so they always see that same view.
     */
    public final SubscriptionInfoView getView() {
        return view24;
    }
}
