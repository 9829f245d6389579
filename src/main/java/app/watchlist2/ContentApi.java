/*
 * Declares two content lookups: one detail by id and one list from a single id string, each
 * answered through a ResultCallback.
 */
package app.watchlist2;

import app.search.suggestion.model.SearchResultResponse;
import app.search.suggestion.model.SearchSuggestionResponse;
import app.net.result.ResultCallback;

public interface ContentApi {

    void getContentDetail(String contentId, ResultCallback<SearchResultResponse> callback);
    void getContentDetailList(String contentIdList, ResultCallback<SearchSuggestionResponse> callback);

}
