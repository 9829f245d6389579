/* Stand-in for Play services Ads 19 (com.google.android.gms:play-services-ads), which no registry here serves.
 * Only what the app calls. No ad is ever loaded: each loadAd reports "no fill" (error code 3) to the listener
 * on the main thread, isLoaded stays false and show has nothing to show. */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

/** A full-screen Ad Manager ad. */
public final class PublisherInterstitialAd {

    private static final String TAG = "PublisherInterstitialAd";
    /** The SDK's code for "the request succeeded but no ad was returned". */
    private static final int ERROR_CODE_NO_FILL = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private String adUnitId;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /** Reports no fill to whichever listener is set when the answer arrives. */
    public void loadAd(PublisherAdRequest request) {
        Log.i(TAG, "loadAd: unit " + adUnitId + ": no ad available");
        mainHandler.post(() -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    /** Always false: no ad is ever loaded. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.w(TAG, "show: no ad is loaded for unit " + adUnitId);
    }
}
