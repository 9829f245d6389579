/*
 * Shows a publisher interstitial ad as soon as its load callback fires, while the other ad
 * callbacks do nothing.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd

class InterstitialAdListener(val ad: PublisherInterstitialAd): AdListener(){
    override fun onAdLoaded() {
        // The ad is shown only if isLoaded still reports true when the callback runs.
        if(ad.isLoaded){
            ad.show()
        }
    }

    override fun onAdClosed() {

    }

    override fun onAdClicked() {

    }

    override fun onAdOpened() {

    }
    override fun onAdLeftApplication() {

    }
}
