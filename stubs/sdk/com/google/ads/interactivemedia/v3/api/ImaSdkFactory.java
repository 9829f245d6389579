/* Stand-in for the Google IMA SDK (com.google.ads:interactivemedia), which no registry here serves.
 * Only what the app calls. No ad is ever requested or loaded here, so the player takes its no-ad path. */
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Makes the IMA objects. The ads loaders made here load nothing: each request is answered, on the
 * main thread, with a LOAD error saying there is no ad, which the player takes as "play the
 * content without ads".
 */
public final class ImaSdkFactory {

    /** The code sent with the "no ad" error. */
    public static final int NO_AD_ERROR_CODE = 1009;

    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    private ImaSdkFactory() {
    }

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    public ImaSdkSettings createImaSdkSettings() {
        return new ImaSdkSettings();
    }

    public AdDisplayContainer createAdDisplayContainer() {
        return new AdDisplayContainer();
    }

    public AdsRequest createAdsRequest() {
        return new AdsRequest();
    }

    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer container) {
        return new NoAdsLoader();
    }

    /** Answers every request with a "no ad" error. */
    private static final class NoAdsLoader implements AdsLoader {
        private static final String TAG = "ImaStandIn";

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final CopyOnWriteArrayList<AdErrorEvent.AdErrorListener> errorListeners = new CopyOnWriteArrayList<>();
        private final CopyOnWriteArrayList<AdsLoadedListener> loadedListeners = new CopyOnWriteArrayList<>();

        @Override
        public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
            errorListeners.addIfAbsent(listener);
        }

        @Override
        public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
            errorListeners.remove(listener);
        }

        @Override
        public void addAdsLoadedListener(AdsLoadedListener listener) {
            loadedListeners.addIfAbsent(listener);
        }

        @Override
        public void removeAdsLoadedListener(AdsLoadedListener listener) {
            loadedListeners.remove(listener);
        }

        @Override
        public void requestAds(AdsRequest request) {
            final Object requestContext = request.getUserRequestContext();
            final AdError error = new AdError(AdError.AdErrorType.LOAD, NO_AD_ERROR_CODE, "No ad");
            Log.d(TAG, "requestAds: tag=" + request.getAdTagUrl() + ", no ad");
            mainHandler.post(() -> {
                AdErrorEvent event = new AdErrorEvent() {
                    @Override
                    public AdError getError() {
                        return error;
                    }

                    @Override
                    public Object getUserRequestContext() {
                        return requestContext;
                    }
                };
                for (AdErrorEvent.AdErrorListener listener : errorListeners) {
                    listener.onAdError(event);
                }
            });
        }

        @Override
        public void release() {
            mainHandler.removeCallbacksAndMessages(null);
            errorListeners.clear();
            loadedListeners.clear();
        }
    }
}
