/*
 * Presenter behind SubscriptionStatusView. fetchSubscription asks the injected MediaRepository for
 * a ProfileInfo. It calls navigateBack on the view before the request and onRetry2 on either
 * outcome, then passes successful data to showSubscription. checkSubscriptionCrux takes a separate
 * path: it builds its own SubscriptionRepositoryImpl and sends the answer to CrossCheckCallback,
 * so that result never reaches the view.
 */
package app.account;

import app.account.model.ProfileInfo;
import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;
import app.subscription.model.SubscriptionRequest;
import app.watchlist2.MediaRepository;
import app.watchlist2.SubscriptionRepositoryImpl;

import org.jetbrains.annotations.NotNull;

public final class SubscriptionStatusPresenterImpl
        extends BasePresenterImpl<SubscriptionStatusView>
        implements SubscriptionStatusPresenter {

    /**
     * Every use, including inside the asynchronous callbacks, is guarded by a null check, so a
     * presenter built with a null view still sends its requests.
     */
    private final SubscriptionStatusView view;
    private final MediaRepository repo;

    public SubscriptionStatusPresenterImpl(SubscriptionStatusView view,
                                           MediaRepository repo,
                                           PreferencesStore model) {
        super(model);
        this.view = view;
        this.repo = repo;
    }

    public final SubscriptionStatusView getMView() {
        return view;
    }

    @Override
    public void fetchSubscription() {
        if (this.view != null) this.view.navigateBack();
        this.repo.getSourceList(new ResultCallback<ProfileInfo>() {
            @Override
            public void onError(@NotNull Throwable th,
                                @NotNull CallInfo callInfo) {
                if (view != null) {
                    view.onRetry2();
                }
            }

            // onRetry2 runs before showSubscription; the error path makes the same onRetry2 call
            // but shows nothing.
            @Override
            public void onSuccess(@NotNull ProfileInfo data,
                                  @NotNull CallInfo callInfo) {
                if (view != null) {
                    view.onRetry2();
                }
                if (view != null) {
                    view.showSubscription(data);
                }
            }
        });
    }

    @Override
    public void checkSubscriptionCrux(@NotNull SubscriptionRequest body) {
        String message = "checkSubscriptionCrux() called with: body = " + body;
        // A new repository is created on each call instead of using repo, so this check does not
        // go through the injected MediaRepository.
        SubscriptionRepositoryImpl repositoryImpl = new SubscriptionRepositoryImpl();
        repositoryImpl.getSubscriptionStatus(body, new CrossCheckCallback());
    }
}
