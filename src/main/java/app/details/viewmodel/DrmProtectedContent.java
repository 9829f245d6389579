/*
 * Immutable value that pairs a content URL with player media analytics options. The constructor
 * rejects null for both. Equals, hashCode and toString compare, hash and print exactly these two
 * fields, so two instances built from equal parts are interchangeable.
 */
package app.details.viewmodel;

import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsOptions;

import kotlin.jvm.internal.Intrinsics;

public final class DrmProtectedContent {
    public final String url;
    public final BPlayerMediaAnalyticsOptions analyticsOptions;

    public DrmProtectedContent(String url, BPlayerMediaAnalyticsOptions analyticsOptions) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(analyticsOptions, "analyticsOptions");
        this.url = url;
        this.analyticsOptions = analyticsOptions;
    }

    public final BPlayerMediaAnalyticsOptions getAnalyticsOptions() {
        return this.analyticsOptions;
    }

    public final String getUrl() {
        return this.url;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrmProtectedContent)) {
            return false;
        }
        DrmProtectedContent that = (DrmProtectedContent) other;
        if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
        }
        return Intrinsics.areEqual(this.analyticsOptions, that.analyticsOptions);
    }

    public int hashCode() {
        // No null guard is needed because the constructor rejects null for both fields. Example: a
        // URL hashing to 10 and options hashing to 5 give 10 * 31 + 5 = 315.
        return this.url.hashCode() * 31 + this.analyticsOptions.hashCode();
    }

    public String toString() {
        return "DrmProtectedContent(url=" + this.url + ", analyticsOptions=" + this.analyticsOptions + ')';
    }
}
