package com.veltevia.ottandroidbuildvariant.network.user;

import com.veltevia.mirevio.view.model.watch_list.ContentListRsp;

import app.search.suggestion.model.SearchResultResponse;
import app.search.suggestion.model.SearchSuggestionResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface of the content and search calls, built on the legacy base. Paths that start
 * with "/" resolve against the host root, as in SubscriptionApiEndpoint.
 */
public interface ContentApiEndpoint {
    /**
     * ids is one string of content ids joined by commas.
     */
    @GET("/api/{locale}/contents")
    Call<ContentListRsp> getContentList(@Path("locale") String locale, @Query("ids") String ids);

    @GET("/api/{locale}/search/suggestions")
    Call<SearchSuggestionResponse> getSearchSuggestions(@Path("locale") String locale, @Query("q") String query, @Query("platform") String platform);

    @GET("/api/{locale}/search")
    Call<SearchResultResponse> getSearchResult(@Path("locale") String locale, @Query("q") String query, @Query("platform") String platform);
}
