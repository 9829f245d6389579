/* Stand-in for the Google IMA SDK (com.google.ads:interactivemedia), which no registry here serves.
 * Only what the app calls. No ad is ever requested or loaded here, so the player takes its no-ad path. */
package com.google.ads.interactivemedia.v3.api;

/** The manager of the ads of one ad response. */
public interface AdsManager extends BaseManager {
}
