/* Stand-in for the Google IMA SDK (com.google.ads:interactivemedia), which no registry here serves.
 * Only what the app calls. No ad is ever requested or loaded here, so the player takes its no-ad path. */
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

/** The view group ads would be shown in. Made by {@link ImaSdkFactory#createAdDisplayContainer()}. */
public final class AdDisplayContainer {

    private ViewGroup adContainer;

    AdDisplayContainer() {
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }
}
