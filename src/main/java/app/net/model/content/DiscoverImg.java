/*
 * Gson-mapped set of three image strings for avatar, portrait and landscape. Portrait has no
 * getter here but is still compared, hashed and printed.
 */
package app.net.model.content;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DiscoverImg {
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("portrait")
    private String portrait;
    @SerializedName("landscape")
    private String landscape;

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getLandscape() {
        return this.landscape;
    }

    public boolean equals( Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscoverImg)) {
            return false;
        }
        DiscoverImg that = (DiscoverImg) other;
        if (!Intrinsics.areEqual(this.avatar, that.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.portrait, that.portrait)) {
            return false;
        }
        return Intrinsics.areEqual(this.landscape, that.landscape);
    }

    /**
     * Computes (avatar * 31 + portrait) * 31 + landscape with nulls as 0, reusing fieldHash for
     * both later fields. Example: with only portrait "a" set, the result is (0 + 97) * 31 + 0 =
     * 3007; with all fields null it is 0.
     */
    public int hashCode() {
        String avatar = this.avatar;
        int fieldHash = 0;
        int result = (avatar == null ? 0 : avatar.hashCode()) * 31;
        if (this.portrait != null) {
            fieldHash = this.portrait.hashCode();
        }

        result += fieldHash;
        result *= 31;
        // fieldHash still holds the portrait hash at this point, so the else branch must reset it
        // to 0, or a null landscape would add the portrait hash a second time.
        if (this.landscape != null) {
            fieldHash = this.landscape.hashCode();
        } else {
            fieldHash = 0;
        }

        return result + fieldHash;
    }

    public String toString() {
        return "DiscoverImg(avatar=" + this.avatar + ", portrait=" + this.portrait + ", landscape=" + this.landscape + ')';
    }
}
