/*
 * Runs a full search through ContentApi and passes either the result list or the error message to
 * the ResultView. search calls navigateBack on the view and then starts getContentDetail. The
 * callback hides progress on either outcome before it delivers anything. The view may be null, in
 * which case each view call is skipped; a null repository throws in the constructor.
 */
package app.search.result;

import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;

import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import app.search.suggestion.ResultPresenter;
import app.search.suggestion.ResultView;
import app.search.suggestion.model.SearchResultEmbedded;
import app.search.suggestion.model.SearchResultResponse;
import app.session.BaseView;
import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;
import app.watchlist2.ContentApi;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ResultPresenterImpl extends BasePresenterImpl<ResultView> implements ResultPresenter {
    public final ResultView view;
    public final ContentApi repository;

    public ResultPresenterImpl(final ResultView view, final ContentApi repository, final PreferencesStore preferencesStore) {
        super(preferencesStore);
        Intrinsics.checkNotNullParameter(repository, "repo");
        this.view = view;
        this.repository = repository;
    }

    /**
     * Returns the view fixed at construction, possibly null; the callbacks read it through here.
     */
    public final ResultView getAttachedView() {
        return this.view;
    }

    @Override
    public void search(final String query) {
        // debug message, result unused
        Intrinsics.stringPlus("getSearchResult() called with: query = ", query);
        BaseView loadingView = this.view;
        if(loadingView != null) {
            loadingView.navigateBack();
        }
        this.repository.getContentDetail(query, new ResultCallback<SearchResultResponse>() {

            @Override
            public void onError(final Throwable t, final CallInfo callInfo) {
                // hideProgress3 runs before showError, so the view leaves its loading state even
                // when the throwable has no message and showError gets null.
                Intrinsics.checkNotNullParameter(t, "th");
                BaseView baseView = ResultPresenterImpl.this.getAttachedView();
                if(baseView != null) {
                    baseView.hideProgress3();
                }
                final ResultView resultView = ResultPresenterImpl.this.getAttachedView();
                if (resultView != null) {
                    resultView.showError(t.getMessage());
                }
            }

            @Override
            public void onSuccess(final SearchResultResponse searchResultResponse, final CallInfo callInfo) {
                BaseView view = ResultPresenterImpl.this.getAttachedView();
                if(view != null) {
                    view.hideProgress3();
                }

                final ResultView resultView = ResultPresenterImpl.this.getAttachedView();
                if (resultView != null) {
                    // A null response, a missing "_embedded" object or a missing "contents" list
                    // each reach showResults as null, so the view must handle null as well as an
                    // empty list.
                    SearchResultEmbedded embedded = null;
                    if (searchResultResponse != null) {
                        embedded = searchResultResponse.getEmbedded();
                    }
                    List<ContentsItem> list;
                    if (embedded != null) {
                        list = embedded.getContents();
                    } else {
                        list = null;
                    }
                    resultView.showResults(list);
                }
            }
        });
    }
}
