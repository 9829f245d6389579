/*
 * Holds a protection scheme entry read from JSON, a type string and a drmId string, either of
 * which may be null. toString, hashCode and equals each cover both fields, so two instances with
 * the same strings compare equal and hash alike.
 */
package app.video.playback.contract.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProtectionScheme2 {

    @SerializedName("type")
    private final String type;

    @SerializedName("drmId")
    private final String drmId;

    /**
     * Mask 3 is binary 11 and sets both bits, so the instance starts with type and drmId null.
     */
    public ProtectionScheme2() {
        this(null, null, 3, null);
    }

    public ProtectionScheme2(String str, String str2) {
        this.type = str;
        this.drmId = str2;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "ProtectionScheme(type=" + this.type + ", drmId=" + this.drmId + ")";
    }

    @Override
    public int hashCode() {
        String str = this.type;
        int i2 = 0;
        // The result is 31 times the type hash plus the drmId hash, with null counted as 0; for
        // example, type null and drmId "a" gives 0 * 31 + 97 = 97.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.drmId;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtectionScheme2)) {
            return false;
        }
        ProtectionScheme2 protectionScheme = (ProtectionScheme2) obj;
        if (!Intrinsics.areEqual(this.type, protectionScheme.type) || !Intrinsics.areEqual(this.drmId, protectionScheme.drmId)) {
            return false;
        }
        return true;
    }

    // Default-arguments constructor: each set bit in the mask leaves that argument null
    public ProtectionScheme2(String str, String str2, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? null : str, (i2 & 2) != 0 ? null : str2);
    }
}
