/*
 * Gson-mapped response carrying a list of content sources and a list of content items, plus a
 * public type string. Unlike DiscoverContentRsp it holds many sources instead of one. Equality,
 * hashing and printing cover all three fields null-safely.
 */
package app.net.model.content;

import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiscoverSrcRsp {
    /**
     * The sources list is read from the JSON key "all", "artists", "label" or "channel";
     * serialising writes "all".
     */
    @SerializedName(
            alternate = {"artists", "label", "channel"},
            value = "all"
    )
    private List<ContentSrc> sources;
    @SerializedName("contents")
    private List<? extends ContentsItem> contents;

    public String type;

    public DiscoverSrcRsp() {
        this(null, null, null);
    }

    public DiscoverSrcRsp(
            List<ContentSrc> sources,
            List<? extends ContentsItem> contents,
            String type
    ) {
        this.sources = sources;
        this.contents = contents;
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    public final List<ContentsItem> getContents() {
        return (List<ContentsItem>) this.contents;
    }

    /**
     * Returns the stored list itself, which is null when the parsed JSON had none of the accepted
     * keys.
     */
    public final List<ContentSrc> getSources() {
        return this.sources;
    }

    public boolean equals( Object other) {
        if (this == other) return true;
        if (!(other instanceof DiscoverSrcRsp)) return false;
        DiscoverSrcRsp that = (DiscoverSrcRsp) other;

        if (!Intrinsics.areEqual(sources, that.sources)) return false;
        if (!Intrinsics.areEqual(contents, that.contents)) return false;
        return Intrinsics.areEqual(type, that.type);
    }

    /**
     * Hashes in the order sources, contents, type, starting from 0. Reordering these lines changes
     * every hash value.
     */
    public int hashCode() {
        int result = 0;

        result = result * 31 + (sources != null ? sources.hashCode() : 0);
        result = result * 31 + (contents != null ? contents.hashCode() : 0);
        result = result * 31 + (type != null ? type.hashCode() : 0);

        return result;
    }

    public String toString() {
        return "DiscoverSrcRsp(sources=" + sources + ", contents=" + contents + ", type=" + type + ')';
    }
}
