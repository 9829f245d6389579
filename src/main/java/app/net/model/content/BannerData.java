/*
 * Gson-mapped banner with a title and a list of slides. Gson fills the private fields by
 * reflection, and no constructor or setter here writes them, so either may be null. Equality,
 * hashing and printing cover both fields with null-safe comparison.
 */
package app.net.model.content;

import com.veltevia.ottandroidbuildvariant.home.model.SlidesItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BannerData {
    @SerializedName("title")
    private String title;
    @SerializedName("slides")
    private List<? extends SlidesItem> slides;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BannerData)) {
            return false;
        } else {
            BannerData that = (BannerData)other;
            if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.slides, that.slides)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Null fields count as 0, giving title * 31 + slides. Example: title "a" (hash 97) with null
     * slides gives 97 * 31 + 0 = 3007. The list hash depends on each slide's hashCode.
     */
    public int hashCode() {
        String title = this.title;
        int slidesHash = 0;
        int result = (title == null ? 0 : title.hashCode()) * 31;
        if (this.slides != null) {
            slidesHash = this.slides.hashCode();
        }

        return result + slidesHash;
    }

    public String toString() {
        return "BannerData(title=" + this.title + ", slides=" + this.slides + ')';
    }
}
