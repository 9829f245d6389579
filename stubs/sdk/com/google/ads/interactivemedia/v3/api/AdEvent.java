/* Stand-in for the Google IMA SDK (com.google.ads:interactivemedia), which no registry here serves.
 * Only what the app calls. No ad is ever requested or loaded here, so the player takes its no-ad path. */
package com.google.ads.interactivemedia.v3.api;

/** An event of a loaded ad. None is ever sent here, because no ad is loaded. */
public interface AdEvent {

    /** Told about ad events. */
    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }
}
