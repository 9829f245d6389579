/*
 * Gson-mapped response carrying one content source and its list of content items, plus a type
 * string that is public and also settable through setType. Equality, hashing and printing cover
 * all three fields null-safely.
 */
package app.net.model.content;

import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiscoverContentRsp {
    /**
     * Accepts the source object under the JSON key "artist", "label" or "channel"; serialising
     * writes "artist".
     */
    @SerializedName(
            alternate = {"label", "channel"},
            value = "artist"
    )
    private ContentSrc source;
    @SerializedName("contents")
    private List<? extends ContentsItem> contents;
    public String type;

    /**
     * Leaves all three fields null. Gson can use this no-argument constructor before assigning the
     * parsed fields.
     */
    public DiscoverContentRsp() {
        this(null, null, null);
    }

    public DiscoverContentRsp(ContentSrc source, List<? extends ContentsItem> contents, String type) {
        this.source = source;
        this.contents = contents;
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    public final List<ContentsItem> getContents() {
        return (List<ContentsItem>) this.contents;
    }

    public final ContentSrc getSource() {
        return this.source;
    }

    public final void setType( String value) {
        this.type = value;
    }

    public boolean equals( Object value) {
        if (this == value) return true;
        if (!(value instanceof DiscoverContentRsp)) return false;
        DiscoverContentRsp that = (DiscoverContentRsp) value;

        if (!Intrinsics.areEqual(source, that.source)) return false;
        if (!Intrinsics.areEqual(contents, that.contents)) return false;
        return Intrinsics.areEqual(type, that.type);
    }

    /**
     * Starts from 0, so the first step reduces to the source hash. Example: with only type "a"
     * set, source and contents give 0, then 0 * 31 + 97 = 97.
     */
    public int hashCode() {
        int result = 0;

        result = result * 31 + (source != null ? source.hashCode() : 0);
        result = result * 31 + (contents != null ? contents.hashCode() : 0);
        result = result * 31 + (type != null ? type.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "DiscoverContentRsp(source=" + source + ", contents=" + contents + ", type=" + type + ")";
    }
}
