/*
 * Describes the app itself: its logo, description and title, plus per-platform store details for
 * Android and iOS, all read from JSON by Gson. The constructor order is logo, description,
 * androidMobile, title, iosMobile. The mask bits, equals, hashCode and toString all follow that
 * order rather than the field declaration order.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Meta {

    @SerializedName("androidMobile")
    private final AndroidMobile androidMobile;

    @SerializedName("description")
    private final String description;

    @SerializedName("iosMobile")
    private final IosMobile iosMobile;

    @SerializedName("logo")
    private final String logo;

    @SerializedName("title")
    private final String title;

    public Meta() {
        this(null, null, null, null, null, 31, null);
    }

    /**
     * Three of the parameters are Strings, so swapping logo, description or title compiles but
     * stores the wrong text.
     */
    public Meta(String logo2, String description2, AndroidMobile androidMobile2, String title2, IosMobile iosMobile2) {
        this.logo = logo2;
        this.description = description2;
        this.androidMobile = androidMobile2;
        this.title = title2;
        this.iosMobile = iosMobile2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Meta)) {
            return false;
        }
        Meta meta = (Meta) o;
        return Intrinsics.areEqual(this.logo, meta.logo) && Intrinsics.areEqual(this.description, meta.description) && Intrinsics.areEqual(this.androidMobile, meta.androidMobile) && Intrinsics.areEqual(this.title, meta.title) && Intrinsics.areEqual(this.iosMobile, meta.iosMobile);
    }

    /**
     * Folds the five parts as (h + part) * 31 in constructor order, the last without the multiply.
     * Nested objects contribute their own hashCode and nulls contribute 0. With only logo "a" set,
     * the result is 97 * 31^4 = 97 * 923521 = 89581537.
     */
    public int hashCode() {
        int i = 0;
        String str = this.logo;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.description;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        AndroidMobile androidMobile2 = this.androidMobile;
        int hashCode3 = (hashCode2 + (androidMobile2 == null ? 0 : androidMobile2.hashCode())) * 31;
        String str3 = this.title;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        IosMobile iosMobile2 = this.iosMobile;
        if (iosMobile2 != null) {
            i = iosMobile2.hashCode();
        }
        return hashCode4 + i;
    }

    public String toString() {
        return "Meta(logo=" + this.logo + ", description=" + this.description + ", androidMobile=" + this.androidMobile + ", title=" + this.title + ", iosMobile=" + this.iosMobile + ")";
    }

    /**
     * Bit 1 nulls logo, 2 description, 4 androidMobile, 8 title and 16 iosMobile; mask 31 nulls
     * all five.
     */
    public Meta(String str, String str2, AndroidMobile androidMobile2, String str3, IosMobile iosMobile2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : androidMobile2, (i & 8) != 0 ? null : str3, (i & 16) != 0 ? null : iosMobile2);
    }
}
