/*
 * Gson model for the inner object of a search response, holding the list under the JSON key
 * "contents"; equality, hash and text come from that one list.
 */
package app.search.suggestion.model;

import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultEmbedded {
    @SerializedName("contents")
    private List<? extends ContentsItem> contents;

    /**
     * Leaves contents null, and it stays null when the JSON lacks the "contents" key.
     */
    public SearchResultEmbedded() {
        this(null);
    }

    public SearchResultEmbedded(final List<? extends ContentsItem> contents) {
        this.contents = contents;
    }

    /**
     * Returns the stored list itself, not a copy, or null.
     */
    public final List<ContentsItem> getContents() {
        return (List<ContentsItem>) this.contents;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchResultEmbedded)) {
            return false;
        }
        final SearchResultEmbedded other = (SearchResultEmbedded) o;
        if (!Intrinsics.areEqual(this.contents, other.contents)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final List<? extends ContentsItem> contents = this.contents;
        // A null list hashes to 0, which matches equals, where two null lists compare equal.
        return contents == null ? 0 : contents.hashCode();
    }

    @Override
    public String toString() {
        return "SearchResultEmb(contents=" + this.contents + ")";
    }
}
