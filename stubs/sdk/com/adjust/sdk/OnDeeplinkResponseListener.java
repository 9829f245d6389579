/* Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android), which no registry here serves.
 * Only what the app calls. */
package com.adjust.sdk;

import android.net.Uri;

/** Told about a deferred deep link; answering true lets the SDK open it. */
public interface OnDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri deeplink);
}
