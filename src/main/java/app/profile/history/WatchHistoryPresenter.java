/*
 * Loads watch history in two chained requests. The repository first fetches a page of recent
 * content IDs. The inner raw-data callback then filters them through getContentIds and asks a new
 * ContentRemoteDataSource for their details. WatchHistoryContentCallback delivers those details to
 * the view. Callbacks reach the view only through getView, which returns the view passed to the
 * constructor.
 */
package app.profile.history;

import com.veltevia.mirevio.view.model.watch_list.ContentIdItem;
import com.veltevia.mirevio.view.model.watch_list.ContentIdListRsp;

import app.account.WalletPresenter;
import app.account.WalletView;
import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;
import app.watchlist2.ContentRemoteDataSource;
import app.watchlist2.MediaRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Presenter for watch history screen.
 * 1. Loads watch history (content IDs)
 * 2. Delegates to ContentRemoteDataSource for content details
 *
 */
public final class WatchHistoryPresenter extends BasePresenterImpl<WalletView>
        implements WalletPresenter {


    /**
     * Count of recent IDs asked for by the single request loadHistory makes, always starting at
     * offset 0, so only the first page is ever requested.
     */
    private static final int PAGE_SIZE = 30;

    public final MediaRepository repository;

    public final WalletView view25;

    public WatchHistoryPresenter(WalletView view, MediaRepository repo, PreferencesStore appModel) {
        super(appModel);
        this.view25 = view;
        this.repository = repo;
    }

    @Override
    public void loadHistory() {
        repository.getRecentContentIds(0, PAGE_SIZE, new WatchHistoryRawDataCallback(this));
    }

    /**
     * Returns null, not an empty list, for null or empty input. Otherwise it returns a new list of
     * IDs in input order with null IDs dropped, e.g. IDs a, null, b give [a, b]. Input holding
     * only null IDs gives an empty list, so callers can see either null or empty. Each element
     * must itself be non-null.
     */
    public final List<String> getContentIds(List<ContentIdItem> items) {
        String message = "getContentIds() called with: items = " + items;
        if (items == null || items.isEmpty()) {
            return null;
        } else {
            ArrayList<String> contentIds = new ArrayList<>();
            Iterator<ContentIdItem> iterator = items.iterator();

            while (iterator.hasNext()) {
                ContentIdItem item = iterator.next();
                String contentId = item.getContentId();
                if (contentId != null) {
                    contentIds.add(contentId);
                }
            }

            return contentIds;
        }
    }

    public final WalletView getView() {
        return view25;
    }

    /**
     * Static nested class holding the presenter explicitly; it is registered only on the ID
     * request, and the content request is made only after that request succeeds.
     */
    private static final class WatchHistoryRawDataCallback
            implements ResultCallback<ContentIdListRsp> {

        WatchHistoryPresenter presenter;

        WatchHistoryRawDataCallback(WatchHistoryPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(ContentIdListRsp data, CallInfo callInfo) {
            // The possibly null ID list goes straight to a new data source. The view is not
            // touched here; the content callback calls onRetry2 once the second request finishes.
            String message = "getWatchHistory2: onSuccess() called with: data = " + data + ", callInfo = " + callInfo;
            (new ContentRemoteDataSource()).getContentListByIds(this.presenter.getContentIds(data != null ? data.getItems() : null), new WatchHistoryContentCallback(this.presenter));

        }

        @Override
        public void onError(Throwable th, CallInfo callInfo) {

            // A failed ID request ends the chain here, so no content request is made.
            WalletView view1 = presenter.getView();
            if (view1 != null) view1.onRetry2();

            WalletView view2 = presenter.getView();
            if (view2 != null) view2.showMessage(th.getMessage());
        }

    }

}
