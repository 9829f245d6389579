/* Stand-in for the Google IMA SDK (com.google.ads:interactivemedia), which no registry here serves.
 * Only what the app calls. No ad is ever requested or loaded here, so the player takes its no-ad path. */
package com.google.ads.interactivemedia.v3.api;

/** Controls loaded ads and holds their listeners. */
public interface BaseManager {

    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void addAdEventListener(AdEvent.AdEventListener listener);

    void removeAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void removeAdEventListener(AdEvent.AdEventListener listener);

    void destroy();
}
