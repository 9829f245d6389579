/*
 * Fetches search suggestions by building an ApiEndpoint service from the user's access token. It
 * calls getSearchResults with the selected language, the query and the SearchFactory platform, and
 * wraps the call in an ApiRequest.
 */
package com.veltevia.ottandroidbuildvariant.search.model;

import com.veltevia.ottandroidbuildvariant.api.ApiEndpoint;

import app.session.prefs.PreferencesStore;
import app.network.ApiFactory;
import app.network.ApiRequest;
import app.search.SearchRepository;

public class SearchSuggestionInteractorImpl implements SearchRepository {


    @Override
    public ApiRequest<SearchSuggestionRes> getSearchSuggestion(PreferencesStore preferencesStore, String str) {
        return ApiRequest.wrap(
                ApiFactory.createServiceForUrl(
                        ApiEndpoint.class, preferencesStore.getUserAccessToken()
                ).getSearchResults(preferencesStore.getSelectedLang(), str, SearchFactory.getSearchPlatform())

        );
    }
}
