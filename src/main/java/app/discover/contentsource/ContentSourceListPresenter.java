/*
 * Loads content sources for the discover list through SourceApi and hands them to ItemListView,
 * either by category with a sort order or by a search query. Both paths call navigateBack on the
 * view before the request and onRetry2 when the callback returns, whether it succeeded or failed.
 * Search results are narrowed to one type by filterBySort and shown with the query as their title.
 * The view and repo are fixed at construction and shared by both request paths and their
 * callbacks.
 */
package app.discover.contentsource;

import app.home.contract.CategoryListView;
import app.home.contract.ItemListView;
import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import app.net.model.content.ContentSrc;
import app.net.model.content.DiscoverSrcRsp;
import app.session.BaseView;
import h.d.b.n.presenter.BasePresenterImpl;
import app.session.prefs.PreferencesStore;
import app.watchlist2.SourceApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ContentSourceListPresenter extends BasePresenterImpl<ItemListView>
        implements CategoryListView {

    public final ItemListView view;
    public final SourceApi repo;

    public ContentSourceListPresenter(ItemListView mView, SourceApi repo, PreferencesStore prefsHelper) {
        super(prefsHelper);
        this.view = mView;
        this.repo = repo;
    }


    @Override
    public void showSourceItems(String category, String sortBy, boolean isDesc) {
        new StringBuilder("getContentSourceList() called with: category = ").append(category).append(", sortBy = ").append(sortBy).append(", isDesc = ").append(isDesc);
        BaseView baseView = view;
        if (baseView != null) {
            baseView.navigateBack();
        }

        // Always asks for the first page (limit 100, offset 0) and passes sortBy and isDesc
        // through unchanged, so picking "name" with isDesc true gives sources sorted by name in
        // descending order.
        repo.getSourcesByType(category, 100, 0, false, sortBy, isDesc, new ResultCallback<DiscoverSrcRsp>() {

            @Override
            public void onSuccess(DiscoverSrcRsp data, CallInfo callInfo) {
                String str = "onSuccess() called with: data = " + data + ", callInfo = " + callInfo;
                BaseView baseView = ContentSourceListPresenter.this.view;
                if (baseView != null) {
                    baseView.onRetry2();
                }

                // onRetry2 has already run, so a null response still ends the view's cycle but
                // shows nothing.
                if (data == null)
                    return;

                // A response without a sources list leaves whatever the view already shows in
                // place.
                if (data.getSources() != null)
                    view.showItems(data.getSources());
            }

            @Override
            public void onError(Throwable th, CallInfo callInfo) {
                String str = "onFailure() called with: th = " + th + ", callInfo = " + callInfo;
                BaseView baseView = view;
                if (baseView != null) {
                    baseView.onRetry2();
                }
            }
        });
    }

    @Override
    public void showMessage(final String query, final String type) {
        String str = "getContentSourceListBySearch() called with: query = " + query;
        view.navigateBack();

        // The type argument is used twice: it goes to the search request and it filters the
        // returned list in onSuccess.
        repo.getSourcesBySearch(query, type, new ResultCallback<List<ContentSrc>>() {

            @Override
            public void onSuccess(List<ContentSrc> data, CallInfo callInfo) {
                String str = "onSuccess() called with: data = " + data + ", callInfo = " + callInfo;
                view.onRetry2();
                if (data == null)
                    return;

                // With type "all" the list is shown exactly as returned; any other type shows only
                // the matching entries.
                view.showItemsWithTitle(filterBySort(type, data), query);

            }

            @Override
            public void onError(Throwable th, CallInfo callInfo) {
                String str = "onFailure() called with: th = " + th + ", callInfo = " + callInfo;
                view.onRetry2();
            }
        });

    }


    /**
     * "all" returns the same list object, not a copy; any other value builds a new list of items
     * whose getType equals sortBy. For example, types [movie, show, movie] with sortBy "movie"
     * give two items, and an empty input gives an empty list. Objects.equals lets a null sortBy
     * match only items with a null type. contents must be non-null unless sortBy is "all".
     */
    public final List<ContentSrc> filterBySort(String sortBy, List<ContentSrc> contents) {
        if (Objects.equals(sortBy, "all"))
            return contents;

        List<ContentSrc> filteredContents = new ArrayList<>();

        for (ContentSrc content : contents) {
            if (Objects.equals(content.getType(), sortBy)) {
                filteredContents.add(content);
            }
        }

        return filteredContents;
    }

    public final ItemListView getView() {
        return view;
    }


}
