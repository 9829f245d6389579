/*
 * Fetches suggestions for a query through ContentApi's getContentDetailList and hands the results
 * list or the error message to the SuggestionView. Unlike the result presenter, it makes no
 * progress or navigation calls on the view. A null view is allowed and simply skips delivery,
 * while a null repository throws in the constructor.
 */
package app.search.suggestion;

import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;

import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import app.search.suggestion.model.SearchSuggestionEmbedded;
import app.search.suggestion.model.SearchSuggestionResponse;
import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;
import app.watchlist2.ContentApi;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionPresenterImpl extends BasePresenterImpl<SuggestionView> implements SuggestionPresenter {

    public final SuggestionView view;
    public final ContentApi repository;

    public SuggestionPresenterImpl(final SuggestionView view, final ContentApi repository, final PreferencesStore preferencesStore) {
        super(preferencesStore);
        Intrinsics.checkNotNullParameter(repository, "repo");
        this.view = view;
        this.repository = repository;
    }

    /**
     * Gives the callbacks the view fixed at construction, possibly null.
     */
    public final SuggestionView getAttachedView() {
        return this.view;
    }

    @Override
    public void loadSuggestions(final String s) {
        // debug message, result unused
        Intrinsics.stringPlus("getSearchSuggestions() called with: query = ", s);
        // A null query is sent as an empty string, so the repository never receives null.
        final String query = s == null ? "" : s;
        this.repository.getContentDetailList(query, new ResultCallback<SearchSuggestionResponse>() {

            @Override
            public void onError(final Throwable t, final CallInfo callInfo) {
                Intrinsics.checkNotNullParameter(t, "th");
                final SuggestionView suggestionView = SuggestionPresenterImpl.this.getAttachedView();
                if (suggestionView != null) {
                    // Passes getMessage, which is null for a throwable built without a message.
                    suggestionView.showError(t.getMessage());
                }
            }

            @Override
            public void onSuccess(final SearchSuggestionResponse searchSuggestionResponse, final CallInfo callInfo) {
                final SuggestionView suggestionView = SuggestionPresenterImpl.this.getAttachedView();
                if (suggestionView != null) {
                    // A null response, a missing "_embedded" or a missing "results" all end as
                    // showResults(null), so the view has to accept null.
                    SearchSuggestionEmbedded embedded = null;
                    if (searchSuggestionResponse != null) {
                        embedded = searchSuggestionResponse.getEmbedded();
                    }
                    List<ContentsItem> list;
                    if (embedded != null) {
                        list = embedded.getResults();
                    } else {
                        list = null;
                    }
                    suggestionView.showResults(list);
                }
            }
        });
    }
}
