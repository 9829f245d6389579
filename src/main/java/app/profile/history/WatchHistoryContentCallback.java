/*
 * Receives the content-details result that follows a watch-history ID lookup and passes it to the
 * presenter's view. On success and on error alike it calls onRetry2 first. It then passes the
 * response items to showTransactions, or the throwable's message to showMessage.
 */
package app.profile.history;

import com.veltevia.mirevio.view.model.watch_list.ContentListRsp;

import app.account.WalletView;
import app.net.result.CallInfo;
import app.net.result.ResultCallback;

public final class WatchHistoryContentCallback implements ResultCallback<ContentListRsp> {

    private final WatchHistoryPresenter presenter;

    public WatchHistoryContentCallback(WatchHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ContentListRsp data, CallInfo callInfo) {
        String message = "getWatchHistory2: getContentList: onSuccess() called with: data = " + data + ", callInfo = " + callInfo;
        // The view is fetched again before each call, so each call is skipped on its own when
        // getView returns null.
        WalletView view = this.presenter.getView();
        if (view != null) view.onRetry2();

        WalletView view1 = this.presenter.getView();
        // A null response passes null rather than an empty list, so showTransactions has to accept
        // null.
        if (view1 != null) view1.showTransactions(data != null ? data.getItems() : null);
    }

    @Override
    public void onError(Throwable th, CallInfo callInfo) {
        String message = "getWatchHistory2: getContentList: onFailure() called with: th = " + th + ", callInfo = " + callInfo;
        WalletView view = presenter.getView();
        if (view != null) view.onRetry2();

        WalletView view1 = this.presenter.getView();
        // th must be non-null, but the message passed on may be null when the throwable carries
        // none.
        if (view1 != null) view1.showMessage(th.getMessage());

    }

}
