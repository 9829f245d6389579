/* Stand-in for the Youbora / NPAW analytics library (com.nicepeopleatwork:youboralib and its adapters), which no
 * registry here serves. Only what the app calls. Nothing is sent anywhere: what the plugin is given is written to the
 * log (android.util.Log, tag "Youbora"). */
package com.npaw.ima;

import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;

/** Ads adapter for an IMA ads manager. */
public class ImaAdapter extends PlayerAdapter<AdsManager> {

    public ImaAdapter(AdsManager adsManager) {
        super(adsManager);
    }
}
