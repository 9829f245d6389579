/*
 * Gson-mapped description of a content source: identifier, name, initial, type, image, text
 * details, roles, genres, banner and video total, plus an isChecked flag. Parsing fills the
 * private fields; the only writer in this class is setChecked, which sets isChecked. Equality and
 * hashing cover every field including isChecked, so changing the flag changes both results, which
 * matters when an instance sits in a hash-based collection.
 */
package app.net.model.content;

import com.veltevia.ottandroidbuildvariant.videodetails.model.Genre;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentSrc {
    @SerializedName("bongoId")
    private String bongoId;
    @SerializedName("name")
    private String name;
    @SerializedName("initial")
    private String initial;
    @SerializedName("type")
    private String type;
    @SerializedName("image")
    private DiscoverImg image;
    /**
     * Gson reads this text from the JSON key "bio" or else from "description", and writes "bio"
     * when serialising. If both keys appear, the one processed last wins.
     */
    @SerializedName(
            alternate = {"description"},
            value = "bio"
    )
    private String details;
    @SerializedName("roles")
    private String roles;
    @SerializedName("genres")
    private List<? extends Genre> genres;
    @SerializedName("banner")
    private BannerData banner;
    @SerializedName("totalVideos")
    private String totalVideos;
    /**
     * Public and unannotated, so Gson maps it from a JSON key "isChecked" when one is present;
     * otherwise it stays false. It can be written directly or through setChecked, and both routes
     * change equals and hashCode.
     */
    public boolean isChecked;

    public final String getBongoId() {
        return this.bongoId;
    }

    public final String getDetails() {
        return this.details;
    }

    /**
     * Returns the parsed list itself, cast to a List<Genre> view. No copy is made, so changes to
     * it affect this object.
     */
    @SuppressWarnings("unchecked")
    public final List<Genre> getGenres() {
        return (List<Genre>) this.genres;
    }

    public final DiscoverImg getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRoles() {
        return this.roles;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public boolean equals( Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentSrc)) {
            return false;
        }
        ContentSrc that = (ContentSrc) other;
        if (!Intrinsics.areEqual(this.bongoId, that.bongoId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initial, that.initial)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, that.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.details, that.details)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roles, that.roles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genres, that.genres)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.banner, that.banner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalVideos, that.totalVideos)) {
            return false;
        }
        // isChecked is compared last, so two sources with identical parsed data but different flag
        // values are unequal.
        return this.isChecked == that.isChecked;
    }

    public final void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    /**
     * Chains each field as result * 31 + hash, with nulls as 0, and ends with 1 or 0 for
     * isChecked. Example: with all fields null and isChecked true, every step yields 0, then 0 *
     * 31 + 1 = 1; with isChecked false the result is 0.
     */
    public int hashCode() {
        int result = this.bongoId == null ? 0 : this.bongoId.hashCode();
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.initial == null ? 0 : this.initial.hashCode());
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        result = result * 31 + (this.image == null ? 0 : this.image.hashCode());
        result = result * 31 + (this.details == null ? 0 : this.details.hashCode());
        result = result * 31 + (this.roles == null ? 0 : this.roles.hashCode());
        result = result * 31 + (this.genres == null ? 0 : this.genres.hashCode());
        result = result * 31 + (this.banner == null ? 0 : this.banner.hashCode());
        result = result * 31 + (this.totalVideos == null ? 0 : this.totalVideos.hashCode());
        return result * 31 + (this.isChecked ? 1 : 0);
    }

    public String toString() {
        return "ContentSrc(bongoId=" + this.bongoId + ", name=" + this.name + ", initial=" + this.initial + ", type=" + this.type + ", image=" + this.image + ", details=" + this.details + ", roles=" + this.roles + ", genres=" + this.genres + ", banner=" + this.banner + ", totalVideos=" + this.totalVideos + ", isChecked=" + this.isChecked + ')';
    }
}
