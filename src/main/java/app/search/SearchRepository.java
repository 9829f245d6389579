/*
 * Builds a search-suggestion request from stored preferences and a query, leaving the caller to
 * enqueue it.
 */
package app.search;

import com.veltevia.ottandroidbuildvariant.search.model.SearchSuggestionRes;

import app.network.ApiRequest;
import app.session.prefs.PreferencesStore;

public interface SearchRepository {

    ApiRequest<SearchSuggestionRes> getSearchSuggestion(PreferencesStore preferences, String query);
}
