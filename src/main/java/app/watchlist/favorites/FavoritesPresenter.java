/*
 * Loads favorites in two steps. The repository first returns the content ids for the requested
 * range, and those ids are then passed to a ContentRemoteDataSource, which fetches the full
 * content items for the view. Both stages report failure the same way: onRetry2 is called and then
 * showMessage4 receives the error text. onItemSelected removes a favorite by setting its flag to
 * false. On success the view gets back the position it passed in, so it can drop that row.
 */
package app.watchlist.favorites;

import com.veltevia.mirevio.view.model.watch_list.ContentIdItem;
import com.veltevia.mirevio.view.model.watch_list.ContentIdListRsp;
import com.veltevia.mirevio.view.model.watch_list.ContentListRsp;

import app.account.WatchListPresenter;
import app.account.WatchListView;
import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import h.d.b.n.presenter.BasePresenterImpl;
import app.session.prefs.PreferencesStore;
import app.watchlist2.ContentRemoteDataSource;
import app.watchlist2.MediaRepository;

import java.util.ArrayList;
import java.util.List;

public final class FavoritesPresenter extends BasePresenterImpl<WatchListView> implements WatchListPresenter {
    public final WatchListView view;
    public final MediaRepository repository;

    public FavoritesPresenter(WatchListView view, MediaRepository repo, PreferencesStore pref) {
        super(pref);
        this.view = view;
        this.repository = repo;
    }

    @Override
    public void onRangeChanged(int offset, int limit) {
        String message = "getFavorites2() called with: offset = " + offset + ", limit = " + limit;

        // The view's navigateBack is called each time a range is requested, before the network
        // call starts.
        if (view != null) view.navigateBack();

        repository.getContentIds(offset, limit, null, new ResultCallback<ContentIdListRsp>() {
            @Override
            public void onSuccess(ContentIdListRsp data, CallInfo callInfo) {
                String message = "getFavorites2: onSuccess() called with: data = " + data + ", callInfo = " + callInfo;
                // A new data source is created for each lookup. If the id response has no items,
                // getContentIds returns null and that null is passed straight to the content
                // request.
                new ContentRemoteDataSource().getContentListByIds(getContentIds(data == null ? null : data.getItems()), new ResultCallback<ContentListRsp>() {
                    @Override
                    public void onSuccess(ContentListRsp data, CallInfo callInfo) {
                        String message = "getFavorites2: onSuccess() called with: data = " + data + ", callInfo = " + callInfo;
                        // Each view call is null-checked separately, because the view may be null
                        // when these asynchronous callbacks run.
                        if (getMView() != null) getMView().onRetry2();
                        if (getMView() != null) getMView().showItems(data == null ? null : data.getItems());
                    }

                    @Override
                    public void onError(Throwable th, CallInfo callInfo) {
                        String message = "getFavorites2: onFailure() called with: th = " + th + ", callInfo = " + callInfo;
                        if (getMView() != null) getMView().onRetry2();
                        if (getMView() != null) getMView().showMessage4(th.getMessage());
                    }
                });
            }

            @Override
            public void onError(Throwable th, CallInfo callInfo) {
                if (getMView() != null) getMView().onRetry2();
                if (getMView() != null) getMView().showMessage4(th.getMessage());
            }
        });

    }

    /**
     * Returns null, not an empty list, when the input is null or empty. Items whose id is null are
     * skipped, so two items that both have null ids yield an empty list rather than null.
     */
    public final List<String> getContentIds(List<ContentIdItem> items) {
        String message = "getContentIds() called with: items = " + items;
        if (items == null || items.isEmpty()) return null;
        final List<String> ids = new ArrayList<>();
        for (ContentIdItem item : items) {
            if (item.getContentId() == null) continue;
            ids.add(item.getContentId());
        }
        return ids;
    }

    public final WatchListView getMView() {
        return view;
    }

    @Override
    public void onItemSelected(String contentId, int position) {
        String message = "removeFromFavorite() called with: contentId = " + contentId + ", position = " + position;
        // A null id ends the call with no request and no view callback.
        if (contentId == null) return;

        repository.setFavorite(contentId, false, new ResultCallback<Object>() {

            @Override
            public void onSuccess(Object data, CallInfo callInfo) {
                // The position is the one captured when the item was selected, so any shift in the
                // list while the request runs is not taken into account.
                if (getMView() != null) getMView().showCount(position);
            }

            @Override
            public void onError(Throwable th, CallInfo callInfo) {
                // Unlike load errors, a removal error is reported through showTitle.
                if (getMView() != null) getMView().showTitle(th.getMessage());
            }
        });

    }
}
