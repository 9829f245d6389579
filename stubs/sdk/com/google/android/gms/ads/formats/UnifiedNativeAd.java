/* Stand-in for Play services Ads 19 (com.google.android.gms:play-services-ads), which no registry here serves.
 * The app only tests items against this type; no native ad is ever made here. */
package com.google.android.gms.ads.formats;

/** A native ad. */
public abstract class UnifiedNativeAd {

    public UnifiedNativeAd() {
    }
}
