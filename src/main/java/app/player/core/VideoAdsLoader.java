package app.player.core;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/**
 * Pre-roll ads for the player's {@link AdsMediaSource}, requested through IMA from an ad tag URI or
 * an inline ads response. The ad outcome becomes the {@link AdPlaybackState} that the media source
 * plays: when IMA answers with an error (no ad), the state has no ad groups and the content plays
 * straight away. The player reads and resets the public fields when it releases the loader.
 */
public class VideoAdsLoader implements AdsLoader, AdErrorEvent.AdErrorListener, AdEvent.AdEventListener,
        com.google.ads.interactivemedia.v3.api.AdsLoader.AdsLoadedListener {

    public static final String TAG = "VideoAdsLoader";

    /** No ad is showing. */
    public static final int IMA_AD_STATE_NONE = 0;

    /** Makes the IMA objects the loader uses. */
    public static class ImaFactory {
        public final ImaSdkFactory sdkFactory;

        /**
         * @param sdkFactory the IMA factory to use, or null for the shared instance.
         */
        public ImaFactory(@Nullable ImaSdkFactory sdkFactory) {
            this.sdkFactory = sdkFactory != null ? sdkFactory : ImaSdkFactory.getInstance();
        }

        public ImaSdkSettings createImaSdkSettings() {
            return sdkFactory.createImaSdkSettings();
        }

        public AdDisplayContainer createAdDisplayContainer() {
            return sdkFactory.createAdDisplayContainer();
        }

        public AdsRequest createAdsRequest() {
            return sdkFactory.createAdsRequest();
        }

        public com.google.ads.interactivemedia.v3.api.AdsLoader createAdsLoader(
                Context context, ImaSdkSettings settings, AdDisplayContainer container) {
            return sdkFactory.createAdsLoader(context, settings, container);
        }
    }

    @Nullable public final Uri adTagUri;
    @Nullable public final String adsResponse;
    public final int vastLoadTimeoutMs;
    public final int mediaLoadTimeoutMs;
    public final int mediaBitrate;
    public final boolean focusSkipButtonWhenAvailable;
    @Nullable public final AdEvent.AdEventListener adEventListener;
    @Nullable public final AdErrorEvent.AdErrorListener adErrorListener;
    public final ImaFactory imaFactory;
    public final Handler handler;
    public final AdDisplayContainer adDisplayContainer;
    public final com.google.ads.interactivemedia.v3.api.AdsLoader adsLoader;

    @Nullable public Player player;
    @Nullable public AdsLoader.EventListener eventListener;
    @Nullable public Object adsId;
    @Nullable public DataSpec adTagDataSpec;
    public int[] supportedContentTypes = new int[0];
    /** The context object of the request in flight; null when none is pending. */
    @Nullable public Object pendingAdRequestContext;
    @Nullable public AdsManager adsManager;
    /** A load error that arrived before the media source started; reported on start. */
    @Nullable public AdsMediaSource.AdLoadException pendingAdLoadError;
    public boolean imaPausedContent;
    public int imaAdState = IMA_AD_STATE_NONE;
    public AdPlaybackState adPlaybackState = AdPlaybackState.NONE;

    /**
     * @param adTagUri the ad tag to request, or null when adsResponse is given.
     * @param imaSdkSettings IMA settings, or null for the factory's defaults.
     * @param adsResponse an inline VAST/VMAP response, used instead of the ad tag.
     * @param vastLoadTimeoutMs the VAST load timeout, or -1 for the IMA default.
     * @param mediaLoadTimeoutMs the ad media load timeout, or -1 for the IMA default.
     * @param mediaBitrate the preferred ad media bitrate in bps, or -1 for no preference.
     * @param focusSkipButtonWhenAvailable whether the skip button takes focus when it appears.
     * @param adEventListener also told about ad events, or null.
     * @param adErrorListener also told about ad errors, or null.
     * @param imaFactory makes the IMA objects.
     * @param looper the looper ad state is published on, or null for the main looper.
     */
    public VideoAdsLoader(Context context, @Nullable Uri adTagUri, @Nullable ImaSdkSettings imaSdkSettings,
                          @Nullable String adsResponse, int vastLoadTimeoutMs, int mediaLoadTimeoutMs,
                          int mediaBitrate, boolean focusSkipButtonWhenAvailable,
                          @Nullable AdEvent.AdEventListener adEventListener,
                          @Nullable AdErrorEvent.AdErrorListener adErrorListener,
                          ImaFactory imaFactory, @Nullable Looper looper) {
        this.adTagUri = adTagUri;
        this.adsResponse = adsResponse;
        this.vastLoadTimeoutMs = vastLoadTimeoutMs;
        this.mediaLoadTimeoutMs = mediaLoadTimeoutMs;
        this.mediaBitrate = mediaBitrate;
        this.focusSkipButtonWhenAvailable = focusSkipButtonWhenAvailable;
        this.adEventListener = adEventListener;
        this.adErrorListener = adErrorListener;
        this.imaFactory = imaFactory;
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        ImaSdkSettings settings = imaSdkSettings != null ? imaSdkSettings : imaFactory.createImaSdkSettings();
        adDisplayContainer = imaFactory.createAdDisplayContainer();
        adsLoader = imaFactory.createAdsLoader(context.getApplicationContext(), settings, adDisplayContainer);
        adsLoader.addAdErrorListener(this);
        if (adErrorListener != null) {
            adsLoader.addAdErrorListener(adErrorListener);
        }
        adsLoader.addAdsLoadedListener(this);
    }

    /** Sends the current ad playback state to the media source, if one is started. */
    public final void updateAdPlaybackState() {
        AdsLoader.EventListener listener = eventListener;
        if (listener != null) {
            listener.onAdPlaybackState(adPlaybackState);
        }
    }

    /** Sends the current ad playback state from the loader's looper. */
    public final void publishAdPlaybackState() {
        handler.post(this::updateAdPlaybackState);
    }

    public final void requestAds() {
        if (adTagUri == null && adsResponse == null) {
            // Nothing to request: the content plays without ads.
            adPlaybackState = new AdPlaybackState(adsId);
            publishAdPlaybackState();
            return;
        }
        AdsRequest request = imaFactory.createAdsRequest();
        if (adTagUri != null) {
            request.setAdTagUrl(adTagUri.toString());
        } else {
            request.setAdsResponse(adsResponse);
        }
        if (vastLoadTimeoutMs > 0) {
            request.setVastLoadTimeout(vastLoadTimeoutMs);
        }
        pendingAdRequestContext = new Object();
        request.setUserRequestContext(pendingAdRequestContext);
        adsLoader.requestAds(request);
    }

    // ExoPlayer AdsLoader

    @Override
    public void setPlayer(@Nullable Player player) {
        this.player = player;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        pendingAdRequestContext = null;
        if (adsManager != null) {
            adsManager.removeAdErrorListener(this);
            adsManager.removeAdEventListener(this);
            if (adEventListener != null) {
                adsManager.removeAdEventListener(adEventListener);
            }
            adsManager.destroy();
            adsManager = null;
        }
        adsLoader.removeAdsLoadedListener(this);
        adsLoader.removeAdErrorListener(this);
        if (adErrorListener != null) {
            adsLoader.removeAdErrorListener(adErrorListener);
        }
        adsLoader.release();
        imaPausedContent = false;
        imaAdState = IMA_AD_STATE_NONE;
        pendingAdLoadError = null;
        adPlaybackState = AdPlaybackState.NONE;
        player = null;
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
        supportedContentTypes = contentTypes;
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, AdsLoader.EventListener eventListener) {
        this.eventListener = eventListener;
        this.adsId = adsId;
        this.adTagDataSpec = adTagDataSpec;
        adDisplayContainer.setAdContainer(adViewProvider.getAdViewGroup());
        if (pendingAdLoadError != null) {
            eventListener.onAdLoadError(pendingAdLoadError, adTagDataSpec);
            pendingAdLoadError = null;
        }
        if (adPlaybackState != AdPlaybackState.NONE) {
            // Started again (for example after a re-prepare): publish the state already known.
            publishAdPlaybackState();
        } else if (pendingAdRequestContext == null && adsManager == null) {
            requestAds();
        }
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, AdsLoader.EventListener eventListener) {
        this.eventListener = null;
        adDisplayContainer.setAdContainer(null);
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
        Log.d(TAG, "Prepared ad " + adGroupIndex + "/" + adIndexInAdGroup);
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) {
        Log.w(TAG, "Ad " + adGroupIndex + "/" + adIndexInAdGroup + " failed to prepare", exception);
        if (adGroupIndex < adPlaybackState.adGroupCount) {
            adPlaybackState = adPlaybackState.withAdLoadError(adGroupIndex, adIndexInAdGroup);
            publishAdPlaybackState();
        }
    }

    // IMA listeners

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        AdsManager manager = adsManagerLoadedEvent.getAdsManager();
        if (pendingAdRequestContext == null) {
            // Released or superseded while the request was in flight.
            manager.destroy();
            return;
        }
        pendingAdRequestContext = null;
        adsManager = manager;
        manager.addAdErrorListener(this);
        manager.addAdEventListener(this);
        if (adEventListener != null) {
            manager.addAdEventListener(adEventListener);
        }
        // The loaded response names no ad breaks the player can schedule, so the content plays.
        adPlaybackState = new AdPlaybackState(adsId);
        publishAdPlaybackState();
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        AdError error = adErrorEvent.getError();
        Log.w(TAG, "onAdError: " + (error != null ? error.getErrorCodeNumber() + " " + error.getMessage() : null));
        if (adsManager == null) {
            if (adErrorEvent.getUserRequestContext() != pendingAdRequestContext) {
                // The answer to a request this loader no longer waits for.
                return;
            }
            // The request failed: the content plays without ads.
            pendingAdRequestContext = null;
            adPlaybackState = new AdPlaybackState(adsId);
            publishAdPlaybackState();
        }
        AdsMediaSource.AdLoadException loadException = AdsMediaSource.AdLoadException.createForAllAds(
                error != null ? error : new IOException("ad error"));
        if (eventListener != null && adTagDataSpec != null) {
            eventListener.onAdLoadError(loadException, adTagDataSpec);
        } else {
            pendingAdLoadError = loadException;
        }
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        Log.d(TAG, "onAdEvent: " + adEvent);
    }
}
