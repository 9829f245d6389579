/*
 * Represents one playable source from JSON: a Urls2 block of stream addresses, a bitrate kept as a
 * string, and a ProtectionScheme2. equals and hashCode reach into the nested Urls2 and
 * ProtectionScheme2 through their own equals and hashCode. Two sources therefore match only when
 * the nested objects also match field by field.
 */
package app.video.playback.contract.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Sources2 {

    @SerializedName("urls")
    private final Urls2 urls;

    @SerializedName("bitrate")
    private final String bitrate;

    @SerializedName("protectionScheme")
    private final ProtectionScheme2 protectionScheme;

    public Sources2() {
        // Mask 7 is binary 111 and covers all three parameters, so urls, bitrate and
        // protectionScheme start null.
        this(null, null, null, 7, null);
    }

    /**
     * bitrate is returned as the raw string from JSON; no number parsing happens here, so callers
     * must handle null or non-numeric text.
     */
    public final String getBitrate() {
        return this.bitrate;
    }

    public final ProtectionScheme2 getProtectionScheme() {
        return this.protectionScheme;
    }

    public final Urls2 getUrls() {
        return this.urls;
    }

    @Override
    public String toString() {
        return "Sources(urls=" + this.urls + ", bitrate=" + this.bitrate + ", protectionScheme=" + this.protectionScheme + ")";
    }

    @Override
    public int hashCode() {
        Urls2 urls2 = this.urls;
        int i2 = 0;
        // The nested hashes feed the same 31-multiplier chain. A null urls or protectionScheme
        // adds 0, so a source with all three fields null hashes to 0.
        int hashCode = (urls2 != null ? urls2.hashCode() : 0) * 31;
        String str = this.bitrate;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        ProtectionScheme2 protectionScheme2 = this.protectionScheme;
        if (protectionScheme2 != null) {
            i2 = protectionScheme2.hashCode();
        }
        return hashCode2 + i2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Sources2)) {
            return false;
        }
        Sources2 sources2 = (Sources2) obj;
        if (!Intrinsics.areEqual(this.urls, sources2.urls) || !Intrinsics.areEqual(this.bitrate, sources2.bitrate) || !Intrinsics.areEqual(this.protectionScheme, sources2.protectionScheme)) {
            return false;
        }
        return true;
    }

    public Sources2(Urls2 urls2, String str, ProtectionScheme2 protectionScheme2) {
        this.urls = urls2;
        this.bitrate = str;
        this.protectionScheme = protectionScheme2;
    }

    // Default-arguments constructor: each set bit in the mask leaves that argument null
    public Sources2(Urls2 urls2, String str, ProtectionScheme2 protectionScheme2, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? null : urls2, (i2 & 2) != 0 ? null : str, (i2 & 4) != 0 ? null : protectionScheme2);
    }
}
