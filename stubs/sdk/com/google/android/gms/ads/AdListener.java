/* Stand-in for Play services Ads 19 (com.google.android.gms:play-services-ads), which no registry here serves.
 * Only what the app calls. No ad is ever loaded here: every load ends in onAdFailedToLoad, so the app takes its no-ad path. */
package com.google.android.gms.ads;

/** Told what happens to an ad request. Every callback does nothing unless overridden. */
public abstract class AdListener {

    public AdListener() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
