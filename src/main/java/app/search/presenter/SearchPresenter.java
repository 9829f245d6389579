/*
 * Turns a query into a suggestion request: when the view reports a network connection, it asks the
 * repository for a request built from the stored preferences, enqueues it, and sends the response
 * to the view unchanged. Errors go to the inherited error handler; offline, it shows a network
 * snackbar and sends nothing.
 */
package app.search.presenter;

import com.veltevia.ottandroidbuildvariant.search.model.SearchSuggestionRes;
import com.veltevia.waztv.R;

import app.network.ApiRequest;
import app.network.BaseErrorResponse;
import app.search.SearchRepository;
import app.search.SearchResultView;
import app.search.SearchView;
import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;

public class SearchPresenter extends BasePresenterImpl implements SearchView {

    private SearchResultView view;
    private SearchRepository repository;

    public SearchPresenter(SearchResultView view, SearchRepository repository,
                           PreferencesStore preferences) {

        super(preferences);
        attachView(view);
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void requestSearchSuggestions(String query) {
        String str = "getSearchData: query = [" + query + "]";
        if (view.isNetworkAvailable()) {
            repository
                    .getSearchSuggestion(getPreferences(), query)
                    .enqueue(new  ApiRequest.ResponseListener<SearchSuggestionRes>() {

                        @Override
                        public void onError(BaseErrorResponse errorResponse) {
                            // The view is not told of the failure here; handleErrorResponse from
                            // the base class deals with it.
                            handleErrorResponse(errorResponse);
                        }

                        @Override
                        public void onSuccess(SearchSuggestionRes response) {
                            view.showSearchSuggestions(response);
                        }
                    });
        } else {
            view.showSnackbar(R.string.network_error_msg);
        }
    }
}
