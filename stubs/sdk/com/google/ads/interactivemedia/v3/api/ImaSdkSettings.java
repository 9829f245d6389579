/* Stand-in for the Google IMA SDK (com.google.ads:interactivemedia), which no registry here serves.
 * Only what the app calls. No ad is ever requested or loaded here, so the player takes its no-ad path. */
package com.google.ads.interactivemedia.v3.api;

/** Settings an {@link AdsLoader} is created with. Made by {@link ImaSdkFactory#createImaSdkSettings()}. */
public final class ImaSdkSettings {

    ImaSdkSettings() {
    }
}
