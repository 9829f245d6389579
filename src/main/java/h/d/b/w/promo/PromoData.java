/*
 * Holds one promotion entry read from JSON under Gson @SerializedName keys, with equals, hashCode
 * and toString covering all eight fields. There is no setter or constructor argument, so only
 * reflection, such as Gson deserialization, can give the fields values. Getters expose five
 * fields; description, videoUrl and season show up only in equals, hashCode and toString.
 */
package h.d.b.w.promo;

import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Genre;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PromoData {

    public final String getBongoId() {
        return bongoId;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Casts the stored List<? extends Genre> to List<Genre> without copying it. The caller gets
     * the same list object, and it is null when the JSON had no genre key.
     */
    public final List<Genre> getGenres() {
        return (List<Genre>) genres;
    }

    public final String getPublishedYear() {
        return publishedYear;
    }

    public final ContentsItem getContent() {
        return content;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PromoData)) {
            return false;
        }
        PromoData promoData = (PromoData) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a field
        // missing on both sides still matches.
        if (!Intrinsics.areEqual(bongoId, promoData.bongoId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, promoData.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, promoData.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(videoUrl, promoData.videoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(publishedYear, promoData.publishedYear)) {
            return false;
        }
        if (!Intrinsics.areEqual(season, promoData.season)) {
            return false;
        }
        if (!Intrinsics.areEqual(content, promoData.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(genres, promoData.genres)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash, or 0 for null, is added, and the sum is multiplied by 31 before the
        // next field, in the same field order as equals. Example: if only bongoId is set and its
        // value hashes to h, the result is h × 31^7, wrapping on int overflow.
        int result;
        int hash1 = null == bongoId ? 0 : bongoId.hashCode();
        result = hash1 * 31;
        int hash2 = null == title ? 0 : title.hashCode();
        result = (result + hash2) * 31;
        int hash3 = null == description ? 0 : description.hashCode();
        result = (result + hash3) * 31;
        int hash4 = null == videoUrl ? 0 : videoUrl.hashCode();
        result = (result + hash4) * 31;
        int hash5 = null == publishedYear ? 0 : publishedYear.hashCode();
        result = (result + hash5) * 31;
        int hash6 = null == season ? 0 : season.hashCode();
        result = (result + hash6) * 31;
        int hash7 = null == content ? 0 : content.hashCode();
        result = (result + hash7) * 31;
        int hash8 = null == genres ? 0 : genres.hashCode();
        return result + hash8;
    }

    @Override
    public String toString() {
        return "PromoData(bongoId=" + bongoId + ", title=" + title + ", description=" + description
                                             + ", videoUrl=" + videoUrl + ", publishedYear=" + publishedYear
                                             + ", season=" + season + ", content=" + content + ", genres=" + genres +
                                             ")";
    }

    @SerializedName("bongoId")
    private String bongoId;
    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * The JSON key is video_url, not the camelCase Java name.
     */
    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("publishedYear")
    private String publishedYear;
    @SerializedName("season")
    private Integer season;

    @SerializedName("content")
    private ContentsItem content;

    /**
     * The JSON key is the singular genre.
     */
    @SerializedName("genre")
    private List<? extends Genre> genres;

}
