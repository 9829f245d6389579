/* Stand-in for the Google IMA SDK (com.google.ads:interactivemedia), which no registry here serves.
 * Only what the app calls. No ad is ever requested or loaded here, so the player takes its no-ad path. */
package com.google.ads.interactivemedia.v3.api;

/** Hands over the {@link AdsManager} once an ad response is loaded. */
public interface AdsManagerLoadedEvent {

    AdsManager getAdsManager();
}
