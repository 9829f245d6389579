/* Stand-in for the Google IMA SDK (com.google.ads:interactivemedia), which no registry here serves.
 * Only what the app calls. No ad is ever requested or loaded here, so the player takes its no-ad path. */
package com.google.ads.interactivemedia.v3.api;

/** Carries the {@link AdError} of a failed ad request or playback. */
public interface AdErrorEvent {

    AdError getError();

    /** The context object of the {@link AdsRequest} this error answers. */
    Object getUserRequestContext();

    /** Told when an ad error happens. */
    interface AdErrorListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }
}
