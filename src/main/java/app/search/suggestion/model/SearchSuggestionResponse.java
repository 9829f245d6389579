/*
 * Gson model for the top level of a suggestion response, wrapping the object under the JSON key
 * "_embedded"; equality and hash follow only that object.
 */
package app.search.suggestion.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SearchSuggestionResponse {
    @SerializedName("_embedded")
    private SearchSuggestionEmbedded embedded;

    /**
     * Leaves embedded null, which is what a response without "_embedded" yields.
     */
    public SearchSuggestionResponse() {
        this(null);
    }

    public SearchSuggestionResponse(final SearchSuggestionEmbedded embedded) {
        this.embedded = embedded;
    }

    public final SearchSuggestionEmbedded getEmbedded() {
        return this.embedded;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchSuggestionResponse)) {
            return false;
        }
        final SearchSuggestionResponse other = (SearchSuggestionResponse) o;
        if (!Intrinsics.areEqual(this.embedded, other.embedded)) {
            // Two responses are equal when both embedded objects are null, or when they are equal
            // by SearchSuggestionEmbedded.equals, which compares the results lists.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final SearchSuggestionEmbedded embedded = this.embedded;
        return embedded == null ? 0 : embedded.hashCode();
    }

    @Override
    public String toString() {
        return "SearchSuggestionRsp(embedded=" + this.embedded + ")";
    }
}
