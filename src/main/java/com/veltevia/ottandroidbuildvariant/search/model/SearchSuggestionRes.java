package com.veltevia.ottandroidbuildvariant.search.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the title search reply: the hits shown by SearchResultAdapter.
 */
public class SearchSuggestionRes {

    @SerializedName("results")
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }
}
