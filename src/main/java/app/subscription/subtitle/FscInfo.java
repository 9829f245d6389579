/*
 * Gson model pairing a header with details, read by SubtitleHelper to choose localised subtitle
 * text; equals, hashCode and toString cover both fields.
 */
package app.subscription.subtitle;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FscInfo {

    @SerializedName(value="details")
    private FscDetails details;
    @SerializedName(value="header")
    private FscHeader header;

    public final FscDetails getDetails() {
        return this.details;
    }

    public final FscHeader getHeader() {
        return this.header;
    }

    @Override
    public boolean equals(Object object) {
        // Both fields are compared with Intrinsics.areEqual, so nulls match nulls, and the result
        // relies on the equals of FscHeader and FscDetails.
        if (this == object) {
            return true;
        }
        if (!(object instanceof FscInfo)) {
            return false;
        }
        FscInfo fscInfo = (FscInfo)object;
        if (!Intrinsics.areEqual(this.header, fscInfo.header)) {
            return false;
        }
        return Intrinsics.areEqual(this.details, fscInfo.details);
    }

    @Override
    public int hashCode() {
        FscHeader fscHeader = this.header;
        int n2 = 0;
        int n3 = fscHeader == null ? 0 : fscHeader.hashCode();
        FscDetails fscDetails = this.details;
        int n4 = n2;
        if (fscDetails != null) {
            n4 = fscDetails.hashCode();
        }
        // Null parts count as 0, giving the header hash times 31 plus the details hash.
        return n3 * 31 + n4;
    }

    @Override
    public String toString() {
        // The label printed is FSCInfo, not the class name.
        return "FSCInfo(header=" + this.header + ", details=" + this.details + ')';
    }
}
