/*
 * Holds three nullable social page URL strings mapped by Gson; the class has no getters, so the
 * values are used only in equals, hashCode and toString.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SocialMedia {

    @SerializedName("facebookPageUrl")
    private final String facebookPageUrl;

    @SerializedName("instagramPageUrl")
    private final String instagramPageUrl;

    @SerializedName("youtubePageUrl")
    private final String youtubePageUrl;

    public SocialMedia() {
        this(null, null, null, 7, null);
    }

    /**
     * Arguments map in field order: Facebook, Instagram, YouTube.
     */
    public SocialMedia(String str, String str2, String str3) {
        this.facebookPageUrl = str;
        this.instagramPageUrl = str2;
        this.youtubePageUrl = str3;
    }

    /**
     * Bit 1 nulls facebookPageUrl, 2 instagramPageUrl and 4 youtubePageUrl; mask 7 from the
     * no-argument constructor nulls all three. The marker argument is ignored.
     */
    public SocialMedia(String str, String str2, String str3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocialMedia)) {
            return false;
        }
        SocialMedia socialMedia = (SocialMedia) obj;
        // Null-safe comparison of exact strings, so a trailing slash alone makes two instances
        // unequal.
        if (!Intrinsics.areEqual(this.facebookPageUrl, socialMedia.facebookPageUrl) || !Intrinsics.areEqual(this.instagramPageUrl, socialMedia.instagramPageUrl) || !Intrinsics.areEqual(this.youtubePageUrl, socialMedia.youtubePageUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Hash is (facebook * 31 + instagram) * 31 + youtube with nulls as 0, so an all-null instance
     * hashes to 0.
     */
    @Override
    public int hashCode() {
        String str = this.facebookPageUrl;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.instagramPageUrl;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.youtubePageUrl;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        // Prints the full URLs, with null fields shown as the text null.
        return "SocialMedia(facebookPageUrl=" + this.facebookPageUrl + ", instagramPageUrl=" + this.instagramPageUrl + ", youtubePageUrl=" + this.youtubePageUrl + ")";
    }
}
