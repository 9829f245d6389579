/*
 * Groups the store-link and social-media sections of the configuration, which Gson reads through
 * their annotated keys. Both fields may be null. The no-argument constructor passes mask 3 to the
 * mask constructor, which nulls both.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class General {

    @SerializedName("storeLinks")
    private final StoreLinks storeLinks;

    @SerializedName("socialMedia")
    private final SocialMedia socialMedia;

    public General() {
        this(null, null, 3, null);
    }

    public General(StoreLinks storeLinks, SocialMedia socialMedia) {
        this.storeLinks = storeLinks;
        this.socialMedia = socialMedia;
    }

    /**
     * Two instances are equal when both sections match under the null-safe Intrinsics.areEqual, so
     * two empty instances compare equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof General)) {
            return false;
        }
        General general = (General) o;
        return Intrinsics.areEqual(this.storeLinks, general.storeLinks) && Intrinsics.areEqual(this.socialMedia, general.socialMedia);
    }

    /**
     * Returns storeLinks' hash times 31 plus socialMedia's hash, with null counted as 0 and
     * overflow wrapping.
     */
    public int hashCode() {
        int i = 0;
        StoreLinks storeLinks2 = this.storeLinks;
        int hashCode = (storeLinks2 == null ? 0 : storeLinks2.hashCode()) * 31;
        SocialMedia socialMedia2 = this.socialMedia;
        if (socialMedia2 != null) {
            i = socialMedia2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "General(storeLinks=" + this.storeLinks + ", socialMedia=" + this.socialMedia + ")";
    }

    public General(StoreLinks storeLinks2, SocialMedia socialMedia2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : storeLinks2, (i & 2) != 0 ? null : socialMedia2);
    }
}
