/*
 * Gson model for the inner object of a suggestion response, holding the list under the JSON key
 * "results"; equals, hashCode and toString use only that list.
 */
package app.search.suggestion.model;

import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchSuggestionEmbedded {
    @SerializedName("results")
    private List<? extends ContentsItem> results;

    /**
     * Leaves results null, and it stays null when the JSON has no "results" key.
     */
    public SearchSuggestionEmbedded() {
        this(null);
    }

    public SearchSuggestionEmbedded(final List<? extends ContentsItem> results) {
        this.results = results;
    }

    /**
     * Returns the stored list itself rather than a copy, and null when it was never set.
     */
    public final List<ContentsItem> getResults() {
        return (List<ContentsItem>) this.results;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchSuggestionEmbedded)) {
            return false;
        }
        final SearchSuggestionEmbedded other = (SearchSuggestionEmbedded) o;
        if (!Intrinsics.areEqual(this.results, other.results)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final List<? extends ContentsItem> results = this.results;
        // Returning 0 for a null list keeps the hash consistent with equals.
        return results == null ? 0 : results.hashCode();
    }

    @Override
    public String toString() {
        return "SearchSuggestionEmb(results=" + this.results + ")";
    }
}
