/*
 * Describes one related content entry parsed from JSON under the keys on each field: duration,
 * systemId, episodeNo, defaultTitle, season, id and title. duration and season are typed Object,
 * so they hold whatever value type the JSON deserializer builds for them, and they are compared
 * through that value's own equals and hashCode. Only systemId and title have getters. toString,
 * hashCode and equals all walk the seven fields in the same declared order.
 */
package app.video.playback.contract.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RelatedContentItem2 {

    @SerializedName("duration")
    private final Object duration;

    @SerializedName("systemId")
    private final String systemId;

    @SerializedName("episodeNo")
    private final Integer episodeNo;

    @SerializedName("defaultTitle")
    private final String defaultTitle;

    @SerializedName("season")
    private final Object season;

    @SerializedName("id")
    private final String id;

    @SerializedName("title")
    private final String title;

    public RelatedContentItem2() {
        // 127 is binary 1111111, one bit for each of the seven parameters, so every field starts
        // null.
        this(null, null, null, null, null, null, null, 127, null);
    }

    /**
     * Parameters map to fields in declared order; episodeNo is a boxed Integer, so it can stay
     * null instead of defaulting to 0.
     */
    public RelatedContentItem2(Object obj, String str, Integer num, String str2, Object obj2, String str3, String str4) {
        this.duration = obj;
        this.systemId = str;
        this.episodeNo = num;
        this.defaultTitle = str2;
        this.season = obj2;
        this.id = str3;
        this.title = str4;
    }

    public final String getSystemId() {
        return this.systemId;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        return "RelatedContentItem(duration=" + this.duration + ", systemId=" + this.systemId + ", episodeNo=" + this.episodeNo + ", defaultTitle=" + this.defaultTitle + ", season=" + this.season + ", id=" + this.id + ", title=" + this.title + ")";
    }

    @Override
    public int hashCode() {
        Object obj = this.duration;
        int i2 = 0;
        // Each step multiplies the running total by 31 before adding the next field's hash, with
        // null counted as 0. Field order therefore matters: title's hash enters unscaled, while
        // duration's hash is multiplied by 31 six times.
        int hashCode = (obj != null ? obj.hashCode() : 0) * 31;
        String str = this.systemId;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Integer num = this.episodeNo;
        int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
        String str2 = this.defaultTitle;
        int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Object obj2 = this.season;
        int hashCode5 = (hashCode4 + (obj2 != null ? obj2.hashCode() : 0)) * 31;
        String str3 = this.id;
        int hashCode6 = (hashCode5 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.title;
        if (str4 != null) {
            i2 = str4.hashCode();
        }
        return hashCode6 + i2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelatedContentItem2)) {
            return false;
        }
        RelatedContentItem2 relatedContentItem = (RelatedContentItem2) obj;
        // Intrinsics.areEqual is true when both sides are null and otherwise defers to equals, so
        // a null field only matches a null field; the first mismatch ends the check with false.
        if (!Intrinsics.areEqual(this.duration, relatedContentItem.duration) || !Intrinsics.areEqual(this.systemId, relatedContentItem.systemId) || !Intrinsics.areEqual(this.episodeNo, relatedContentItem.episodeNo) || !Intrinsics.areEqual(this.defaultTitle, relatedContentItem.defaultTitle) || !Intrinsics.areEqual(this.season, relatedContentItem.season) || !Intrinsics.areEqual(this.id, relatedContentItem.id) || !Intrinsics.areEqual(this.title, relatedContentItem.title)) {
            return false;
        }
        return true;
    }

    // Default-arguments constructor: each set bit in the mask leaves that argument null
    public RelatedContentItem2(Object obj, String str, Integer num, String str2, Object obj2, String str3, String str4, int i2, DefaultConstructorMarker marker) {
        // For example, mask 96 (32 + 64) nulls only id and title and keeps the first five
        // arguments.
        this((i2 & 1) != 0 ? null : obj, (i2 & 2) != 0 ? null : str, (i2 & 4) != 0 ? null : num, (i2 & 8) != 0 ? null : str2, (i2 & 16) != 0 ? null : obj2, (i2 & 32) != 0 ? null : str3, (i2 & 64) != 0 ? null : str4);
    }
}
