/*
 * Groups the stream addresses a source may offer: an HLS source object under hls, a DASH source
 * object under mpd, and a plain mp4 string. Any of the three may be null on its own, so each
 * getter's result needs its own null check. Equality and hashing cover all three fields in the
 * order hls, mpd, mp4.
 */
package app.video.playback.contract.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Urls2 {

    @SerializedName("hls")
    private final HlsSource hls;

    @SerializedName("mpd")
    private final DashSource mpd;

    @SerializedName("mp4")
    private final String mp4;

    public Urls2() {
        // Mask 7 sets all three bits, so hls, mpd and mp4 start null.
        this(null, null, null, 7, null);
    }

    public final HlsSource getHls() {
        return this.hls;
    }

    public final String getMp4() {
        return this.mp4;
    }

    public final DashSource getMpd() {
        return this.mpd;
    }

    @Override
    public String toString() {
        return "Urls(hls=" + this.hls + ", mpd=" + this.mpd + ", mp4=" + this.mp4 + ")";
    }

    @Override
    public int hashCode() {
        HlsSource hlsSource = this.hls;
        int i2 = 0;
        // hls and mpd contribute through the HlsSource and DashSource hashCode. With only mp4 set,
        // the result is just the mp4 string's hash, because (0 * 31 + 0) * 31 adds nothing.
        int hashCode = (hlsSource != null ? hlsSource.hashCode() : 0) * 31;
        DashSource dashSource = this.mpd;
        int hashCode2 = (hashCode + (dashSource != null ? dashSource.hashCode() : 0)) * 31;
        String str = this.mp4;
        if (str != null) {
            i2 = str.hashCode();
        }
        return hashCode2 + i2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Urls2)) {
            return false;
        }
        Urls2 urls2 = (Urls2) obj;
        if (!Intrinsics.areEqual(this.hls, urls2.hls) || !Intrinsics.areEqual(this.mpd, urls2.mpd) || !Intrinsics.areEqual(this.mp4, urls2.mp4)) {
            return false;
        }
        return true;
    }

    public Urls2(HlsSource hlsSource, DashSource dashSource, String str) {
        this.hls = hlsSource;
        this.mpd = dashSource;
        this.mp4 = str;
    }

    // Default-arguments constructor: each set bit in the mask leaves that argument null
    public Urls2(HlsSource hlsSource, DashSource dashSource, String str, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? null : hlsSource, (i2 & 2) != 0 ? null : dashSource, (i2 & 4) != 0 ? null : str);
    }
}
