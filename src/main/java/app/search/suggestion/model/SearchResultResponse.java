/*
 * Gson model for the top level of a search response, wrapping the object under the JSON key
 * "_embedded"; equality and hash follow that object.
 */
package app.search.suggestion.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultResponse {
    @SerializedName("_embedded")
    private SearchResultEmbedded embedded;

    /**
     * Leaves embedded null, and it stays null when the response has no "_embedded" key.
     */
    public SearchResultResponse() {
        this(null);
    }

    public SearchResultResponse(final SearchResultEmbedded embedded) {
        this.embedded = embedded;
    }

    public final SearchResultEmbedded getEmbedded() {
        return this.embedded;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchResultResponse)) {
            return false;
        }
        final SearchResultResponse other = (SearchResultResponse) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so responses
        // compare by their embedded lists.
        if (!Intrinsics.areEqual(this.embedded, other.embedded)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final SearchResultEmbedded embedded = this.embedded;
        return embedded == null ? 0 : embedded.hashCode();
    }

    @Override
    public String toString() {
        return "SearchResultRsp(embedded=" + this.embedded + ")";
    }
}
