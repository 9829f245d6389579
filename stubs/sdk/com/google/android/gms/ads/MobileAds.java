/* Stand-in for Play services Ads 19 (com.google.android.gms:play-services-ads), which no registry here serves.
 * Only what the app calls. Initialising logs the app id; no ad service is contacted. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Entry point of the ads SDK. */
public final class MobileAds {

    private static final String TAG = "MobileAds";

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
        Log.i(TAG, "initialize: app id " + applicationCode + "; ads are not available in this build, every request reports no fill");
    }
}
