package com.mirevio.bongoplayerlib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.mirevio.bongoplayerlib.BplayerEventListener.BottomSheetListener;
import com.mirevio.bongoplayerlib.BplayerEventListener.ErrorListener;
import com.mirevio.bongoplayerlib.BplayerEventListener.OfflineDownloadListener;
import com.mirevio.bongoplayerlib.BplayerEventListener.OptionsListener;
import com.mirevio.bongoplayerlib.BplayerEventListener.StateListener;
import com.mirevio.bongoplayerlib.BplayerEventListener.VideoQualityChangeListener;
import com.mirevio.bongoplayerlib.custom_overlay.overlays.DoubleTapOverlay;
import com.mirevio.bongoplayerlib.custom_overlay.overlays.VolBrightCtrlOverlay;
import com.mirevio.bongoplayerlib.custom_overlay.views.CustomPlayerView;
import com.mirevio.bongoplayerlib.custom_view.PreviewTimeBar;
import com.mirevio.bongoplayerlib.custom_view.TrackSelectionDialog;
import com.mirevio.bongoplayerlib.drm.model.AxinomDrm;
import com.mirevio.bongoplayerlib.drm.model.DrmData;
import com.mirevio.bongoplayerlib.drm.model.LionsgateDrm;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalytics;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsConfig;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsOptions;
import com.mirevio.bongoplayerlib.media_analytics.BplayerMediaAnalyticsImpl;
import com.mirevio.bongoplayerlib.model.PlayListItem;
import com.mirevio.bongoplayerlib.model.PlayListItemType;
import com.mirevio.bongoplayerlib.offline_download.BplayerOfflineDownloadHelper;
import com.mirevio.bongoplayerlib.offline_download.DownloadTracker;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import app.player.listeners.PlayPauseListener;
import app.player.listeners.PreviewPositionListener;
import app.player.listeners.PreviewThumbnailCallback;
import app.player.listeners.SeekAwareExoPlayer;
import app.player.core.VideoAdsLoader;
import app.player.core.analytics.ByteCounter;
import app.player.core.analytics.TrafficCounter;
import app.cast.timeline.DisplayUtils;
import app.player.core.drm.LionsgateLicenseCallback;
import app.player.core.preferences.PlayerPreferences;
import app.player.sheet.QualityBottomSheet;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.RenderersFactory;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BongoPlayer implements PlaybackPreparer, PlayerControlView.VisibilityListener, DownloadTracker.Listener {

    public static final String URI_LIST_EXTRA = "uri_list";

    public static final String ACTION_VIEW_LIST =
            "com.google.android.exoplayer.demo.action.VIEW_LIST";

    public static final String ACTION_VIEW = "com.google.android.exoplayer.demo.action.VIEW";
    public static final String EXTENSION_EXTRA = "extension";

    /**
     * Cookie store shared by every instance; initPlayer installs it as the JVM-wide default
     * CookieHandler, so HttpURLConnection-based requests in the process keep cookies across
     * players and items.
     */
    public static final CookieManager cookieManager = new CookieManager();

    static {
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that set them,
        // and drops cookies set for other domains.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }


    public static final String ABR_ALGORITHM_EXTRA = "abr_algorithm";
    public static final String ABR_ALGORITHM_DEFAULT = "default";
    public static final String ABR_ALGORITHM_RANDOM = "random";
    public static final String SPHERICAL_STEREO_MODE_EXTRA = "spherical_stereo_mode";
    public static final String SPHERICAL_STEREO_MODE_MONO = "mono";
    public static final String SPHERICAL_STEREO_MODE_TOP_BOTTOM = "top_bottom";
    public static final String SPHERICAL_STEREO_MODE_LEFT_RIGHT = "left_right";
    public static final String PREFER_EXTENSION_DECODERS_EXTRA = "prefer_extension_decoders";
    /**
     * True only when the current item's type is LIVE (set in createMediaSource); LIVE_WITH_REWIND
     * counts as not live, so its seek buttons come back on ready and the settings dialog still
     * shows the subtitle and autoplay rows.
     */
    public boolean live;
    /**
     * Gates both the autoplay-next countdown in setNextContentVisibility and the visibility of the
     * autoplay switch in the settings dialog.
     */
    public boolean relatedPlaylistAvailable;
    public static final String EXTENSION_LIST_EXTRA = "extension_list";
    public static final String DRM_SCHEME_EXTRA = "drm_scheme";
    public static final String DRM_MULTI_SESSION_EXTRA = "drm_multi_session";
    public static final String DRM_LICENSE_URL_EXTRA = "drm_license_url";
    public static final String DRM_KEY_REQUEST_PROPERTIES_EXTRA = "drm_key_request_properties";
    public static final String AD_TAG_URI_EXTRA = "ad_tag_uri";
    /**
     * Position in whole seconds at which the progress loop shows the next-content panel; -1
     * disables it. Because it is static, every instance shares one value, and releasePlayer on any
     * instance puts it back to -1.
     */
    public static long playNextTargetPosition = -1;

    /**
     * Built with a null context in every constructor and handed to PlayerHelper for data source
     * and DRM license factories; the player itself is built with DefaultBandwidthMeter's singleton
     * in preparePlayerAndSource.
     */
    public final DefaultBandwidthMeter bandwidthMeter;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so constructors must run
     * on a thread that has one, usually the main thread, or Handler throws.
     */
    public final Handler handler;
    /**
     * Only the runnable stored here can be cancelled, which is why startProgressUpdatesLoop
     * removes the old one before creating a new one.
     */
    public Runnable progressRunnable;
    public BPlayerMediaAnalytics analytics;
    /**
     * Chosen from the analytics config: 1 reports ByteCounter totals gathered from load callbacks,
     * 2 reports TrafficStats deltas for the app uid, and any other value reports nothing.
     */
    public int analyticsBytesMode;
    /**
     * Counts one-second ticks of the progress loop; every fifth tick resets it to 0 and calls
     * updateTotalBytes, so byte totals go out about every five seconds.
     */
    public int progressTicks;
    /**
     * Set when playback ends and the loop is stopped; onIsPlayingChanged(true) restarts the loop
     * only while it is set, and startProgressUpdatesLoop clears it again.
     */
    public boolean progressTracking;
    public StateListener stateListener = null;
    public OptionsListener optionsListener = null;
    public ErrorListener errorListener = null;
    public VideoQualityChangeListener qualityChangeListener = null;
    public AppCompatActivity activity;
    public PlayerHelper playerHelper;
    public Context context;
    public boolean pipEnabled;

    /**
     * Null between releasePlayer and the next preparePlayerAndSource; in that window the getters
     * return -1, false or null instead of touching it.
     */
    public SeekAwareExoPlayer player;
    /**
     * Replaced wholesale, not appended to, by addPlaylistItems.
     */
    public ArrayList<PlayListItem> playlistItems;
    public TextView durationText, positionText, mediaTitleView, errorMessageView, nextButtonTimer;
    public View vodTimeView;
    public boolean fullScreen = false;
    /**
     * Last TrackGroupArray seen by onTracksChanged; reset to null for each new player so the
     * unsupported video and audio checks run again for the new tracks.
     */
    public TrackGroupArray trackGroups;
    public DefaultTrackSelector trackSelector;
    /**
     * Holds the DRM session manager that createMediaSource built for the current item; the ads
     * media source factory reuses it when building ad media.
     */
    public DrmSessionManager mediaSourceFactory;
    public PreviewTimeBar previewTimeBar;
    public TrackSelectionDialog trackSelectionDialog;
    /**
     * Selector parameters carried across player rebuilds and saved instance state;
     * preparePlayerAndSource applies them to each new selector, and null means fresh context
     * defaults.
     */
    public DefaultTrackSelector.Parameters trackSelectorParameters;
    /**
     * Created lazily by createAdsMediaSource and torn down by releaseAdsLoader; it survives
     * releasePlayer, which only detaches it from the player.
     */
    public VideoAdsLoader imaAdsLoader;
    /**
     * Ad tag URI the current ads loader was built for; a different tag in preparePlayerAndSource
     * releases the loader so a new one is built.
     */
    public Uri currentUri;
    public com.google.android.exoplayer2.upstream.DataSource.Factory dataSourceFactory;

    /**
     * Creates the quality bottom sheet on first call and returns the same instance afterwards;
     * bindViews calls it, so the sheet exists before showBPlayerBottomSheet needs it.
     */
    public QualityBottomSheet getbPlayerBottomSheet() {
        if (bottomSheet == null) {
            bottomSheet = new QualityBottomSheet();
            bottomSheet.listener = new QualityBottomSheet.QualitySelectionListener() {
                @Override
                public void onItemSelected(int position, String item) {
                    String logMessage = "onClickBottomSheetItem: " + position;
                }
            };
        }
        return bottomSheet;
    }

    public QualityBottomSheet bottomSheet;

    /**
     * Read by load(): when set, load derives previewUrlBase from the stream URL and prefetches the
     * first thumbnail, so changing it takes effect from the next load.
     */
    public boolean previewThumbEnabled;
    public boolean previewScrubbing;
    public LinearLayout rewindLayout, forwardLayout, nextContentWrapper;
    public LinearLayout liveLayout;
    public ImageView previewThumb;
    /**
     * Prefix for scrub-preview thumbnail URLs; null makes getPreviewUrlFor return null.
     */
    public Object previewUrlBase;
    public boolean bioscopeApp;
    /**
     * Counts silent retries for "Unable to connect to" errors in handleErrorMessage; the ready
     * state resets it to 0, so the limit applies per run of failures.
     */
    public int retryCount = 0;
    public Dialog settingsDialog;
    public FrameLayout errorOverlay;
    public TextView nextTitle;
    public ImageView settingsButton, pipButton, fullScreenButton;
    public boolean dataSaverMode;
    /**
     * Smallest known track height found by applyDataSaverQuality; Integer.MAX_VALUE during a pass
     * means no height has been found yet.
     */
    public int lowestTrackResolutionValue;
    public DefaultTimeBar timeBar;
    /**
     * 1 when setSystemFullScreen last hid the system bars, otherwise 0; onResume and settings
     * dialog dismissal reapply the bars from it.
     */
    public int fullScreenMode;
    /**
     * Set by the first non-empty cue list of the current player and cleared when a new player is
     * built; it enables the subtitle row in the settings dialog.
     */
    public boolean subtitleAvailable;
    /**
     * Ten-second countdown with one-second ticks for the next-content panel;
     * setNextContentVisibility starts and cancels it, releasePlayer cancels it, and finishing
     * calls playNext.
     */
    public CountDownTimer nextCountdownTimer = new CountDownTimer(10000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            if (nextButtonTimer != null) {
                // Integer division shows whole seconds remaining, e.g. 7400 ms left shows "7".
                nextButtonTimer.setText("" + millisUntilFinished / 1000);
            }
        }

        @Override
        public void onFinish() {

            if (nextButtonTimer != null)
                nextButtonTimer.setText("");
            // Finishing the countdown plays the next item the same way as tapping the panel.
            playNext();
        }
    };
    public DownloadTracker downloadTracker;
    public TextView retryButton;
    public RelativeLayout controllerRootView;

    /**
     * Set after every prepare; setPreviousSelectedQuality applies a saved quality only while it is
     * set and then clears it, so a saved quality is applied at most once per prepare.
     */
    public boolean qualityPending;
    public OfflineDownloadListener offlineDownloadListener;
    public String userid;
    /**
     * Milliseconds the time bar moves per key press when positive; -1 leaves the time bar's own
     * increment.
     */
    public long seekbarInterval = -1;
    /**
     * Taken from the builder's ads media load timeout and passed to the ads loader in
     * createAdsMediaSource; values of 0 or below become -1 there.
     */
    public int seekbarIntervalAds = -1;
    /**
     * Quality label such as "720p" or "auto"; setFixedVideoQuality and onQualitySelected also
     * store it in preferences.
     */
    public String fixedVideoQuality;
    public boolean brightnessCtrlEnabled, volumeCtrlEnabled, doubleTapSeekEnabled;
    public DoubleTapOverlay doubleTapOverlay;
    public Configuration configuration;
    public VolBrightCtrlOverlay volBrightOverlay;
    public CheckBox closedCaptionButton;
    public PlayerPreferences preferences;
    public PlayerView playerView;
    /**
     * Together with startWindow and startPosition, the state saved by saveTrackState and restored
     * after a rebuild; startWindow -1 means start at the default position.
     */
    public boolean playWhenReady;
    public int startWindow;
    public long startPosition;
    /**
     * Guards onTrackSelectionClick from opening a second track dialog; onSettingsDismissed clears
     * it.
     */
    public boolean trackSelectionShown;
    public MediaSource mediaSource;
    public FrameworkMediaDrm mediaDrm;

    /**
     * Maps ExoPlayer download states onto OfflineDownloadListener callbacks with the request id;
     * states without a case, such as restarting, are ignored.
     */
    public final DownloadTracker.DownloadStatusListener downloadStatusListener = new DownloadTracker.DownloadStatusListener() {
        @Override
        public void onDownloadChanged(DownloadManager
                                              downloadManager, Download downloaded) {
            // Events are dropped while no offline listener is set, so a listener registered later
            // does not receive earlier changes.
            if (downloaded == null || offlineDownloadListener == null) return;
            switch (downloaded.state) {
                case Download.STATE_QUEUED:
                    offlineDownloadListener.onDownloadQueued(downloaded.request.id);
                    break;
                case Download.STATE_STOPPED:
                    offlineDownloadListener.onDownloadStopped(downloaded.request.id);
                    break;
                case Download.STATE_DOWNLOADING:
                    offlineDownloadListener.onStartDownloading(downloaded.request.id);
                    break;
                case Download.STATE_COMPLETED:
                    offlineDownloadListener.onDownloadComplete(downloaded.request.id);
                    break;
                case Download.STATE_FAILED:
                    offlineDownloadListener.onDownloadFailed(downloaded.request.id);
                    break;
                case Download.STATE_REMOVING:
                    offlineDownloadListener.onDownloadRemoved(downloaded.request.id);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The bandwidth meter and handler are created before initPlayer because initPlayer hands the
     * meter to PlayerHelper and the data source factory.
     */
    public BongoPlayer(Context context, PlayerView playerView, boolean playWhenReady, String userAgent, BPlayerMediaAnalyticsConfig analyticsMetadata, com.npaw.youbora.lib6.plugin.Plugin youboraPlugin, BongoPlayerBuilder bongoPlayerBuilder) {
        bandwidthMeter = new DefaultBandwidthMeter.Builder(null).build();
        handler = new Handler();
        progressTicks = 0;
        progressTracking = false;
        initPlayer(context, playerView, playWhenReady, userAgent, analyticsMetadata, youboraPlugin, bongoPlayerBuilder);
    }

    /**
     * Minimal form: context comes from the view, autoplay is on, and with no builder initPlayer
     * stops before seek interval, gestures and overlays are configured.
     */
    public BongoPlayer(PlayerView playerView) {
        bandwidthMeter = new DefaultBandwidthMeter.Builder(null).build();
        handler = new Handler();
        progressTicks = 0;
        progressTracking = false;
        initPlayer(null, playerView, true, null, null, null, null);
    }

    /**
     * Same as the full constructor, but the context is taken from the PlayerView.
     */
    public BongoPlayer(PlayerView playerView, boolean playWhenReady, String userAgent, BPlayerMediaAnalyticsConfig analyticsMetadata, com.npaw.youbora.lib6.plugin.Plugin youboraPlugin, BongoPlayerBuilder bongoPlayerBuilder) {
        bandwidthMeter = new DefaultBandwidthMeter.Builder(null).build();
        handler = new Handler();
        progressTicks = 0;
        progressTracking = false;
        initPlayer(null, playerView, playWhenReady, userAgent, analyticsMetadata, youboraPlugin, bongoPlayerBuilder);
    }

    public DefaultBandwidthMeter getBandwidthMeter() {
        return bandwidthMeter;
    }

    /**
     * Content duration in milliseconds, excluding ads; -1 without a player, and C.TIME_UNSET while
     * ExoPlayer does not know it.
     */
    public long getDuration() {
        if (player != null) {
            return player.getContentDuration();
        }
        return -1;
    }

    /**
     * Content position in milliseconds even while an ad plays; -1 without a player, which the
     * progress loop passes on to onProgress.
     */
    public long getCurrentPosition() {
        if (player != null) {
            return player.getContentPosition();
        }
        return -1;
    }

    public int getVideoHeight() {
        if (player != null) {
            return player.getVideoFormat().height;
        }
        return -1;
    }

    public int getVideoWidth() {
        if (player != null) {
            return player.getVideoFormat().width;
        }
        return -1;
    }

    /**
     * Lets the host route key events to the controller; returns false when no view is bound so the
     * host can handle the key itself.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (playerView != null) {
            return playerView.dispatchKeyEvent(event);
        }
        return false;
    }

    /**
     * Sets the header on PlayerHelper's request property set; without a helper or property set the
     * call does nothing. setUserid uses it for the user name header.
     */
    public void setCustomHeader(String key, String value) {
        if (playerHelper != null && playerHelper.getRequestProperties() != null) {
            playerHelper.getRequestProperties().set(key, value);
        }
    }

    /**
     * Restores a saved fixed quality onto the track selector once per prepare. It exits early
     * without a value, for "auto", after the first application, or while the selector or its
     * mapped track info is not ready yet.
     */
    public void setPreviousSelectedQuality(String fixedVideoQuality) {
        // A null argument falls back to the saved preference, which is also stored in the field
        // when present.
        if (fixedVideoQuality == null && preferences != null) {
            fixedVideoQuality = preferences.getVideoQuality();
            if (fixedVideoQuality != null)
                this.fixedVideoQuality = fixedVideoQuality;
        }
        if (fixedVideoQuality == null) return;
        // Proceeds only while a prepare is pending and the value is not "auto"; "auto" returns
        // here and leaves qualityPending set, so adaptive selection stays in charge.
        if (!(qualityPending && !fixedVideoQuality.equalsIgnoreCase("auto"))) return;
        // Cleared before the selector checks, so if the selector or mapped info is missing the
        // saved quality is not tried again until the next prepare.
        qualityPending = false;
        // Every "p" is removed before parsing, e.g. "1080p" gives 1080; values must be digits once
        // the letters are gone, and "0p" gives 0, which returns on the next line.
        int quality = Integer.parseInt(fixedVideoQuality.replaceAll("p", ""));
        if (quality == 0) return;
        if (trackSelector == null) return;
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        if (parameters == null) return;
        DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) return;
        Assertions.checkNotNull(mappedTrackInfo);
        // Each renderer loses its overrides and is re-enabled; audio and text formats have height
        // -1, so they match no quality and simply stay on adaptive selection.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            builder.clearSelectionOverrides(i);
            builder.setRendererDisabled(i, false);
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
            for (int j = 0; j < trackGroups.length; j++) {
                TrackGroup trackGroup = trackGroups.get(j);
                for (int k = 0; k < trackGroup.length; k++) {
                    int height = trackGroup.getFormat(k).height;
                    // Only an exact height match counts; when several tracks match, the later
                    // override replaces the earlier one for that renderer, and with no match the
                    // renderer stays adaptive.
                    if (height == quality) {
                        DefaultTrackSelector.SelectionOverride selectionOverride = new DefaultTrackSelector.SelectionOverride(j, k);
                        builder.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), selectionOverride);
                    }
                }
            }
        }
        // Applying the builder makes ExoPlayer reselect tracks with the new overrides.
        trackSelector.setParameters(builder);
    }

    /**
     * Binds the view, helper, data sources, analytics and download tracker, then applies builder
     * options; with a null view it returns before any field is set.
     */
    public final void initPlayer(Context context, PlayerView playerView, boolean playWhenReady, String userAgent, BPlayerMediaAnalyticsConfig analyticsMetadata, com.npaw.youbora.lib6.plugin.Plugin youboraPlugin, BongoPlayerBuilder bongoPlayerBuilder) {
        if (playerView == null) {
            return;
        }
        this.playerView = playerView;
        this.playWhenReady = playWhenReady;
        // An explicit context wins; otherwise the view's context, which is the activity when the
        // view was inflated in one.
        this.context = context == null ? playerView.getContext() : context;
        try {
            // When the Application implements BplayerOfflineDownloadHelper its PlayerHelper is
            // reused, so every player instance shares that helper and its download tracker;
            // failures only print and fall through to a private helper.
            if (this.context != null && this.context.getApplicationContext() instanceof BplayerOfflineDownloadHelper) {
                playerHelper = ((BplayerOfflineDownloadHelper) this.context.getApplicationContext()).getPlayerHelper();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (playerHelper == null) {
            playerHelper = new PlayerHelper(this.context, userAgent, bandwidthMeter);
        }

        // Used by buildMediaSource and for offline sources; createMediaSource returns null while
        // it is missing, which happens after onDestroy clears it.
        this.dataSourceFactory = playerHelper != null ? playerHelper.buildDataSourceFactory(bandwidthMeter) : null;
        playlistItems = new ArrayList<>();

        // Only an AppCompatActivity context fills this, and the fullscreen button's orientation
        // request and the quality dialog from settings both need it.
        if (this.context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) this.context;
        }

        // Installs the shared cookie manager as the process default; the identity check avoids
        // reinstalling it for each new player.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        // The error message provider sends every ExoPlaybackException text through
        // handleErrorMessage before PlayerView shows its own message.
        playerView.setControllerVisibilityListener(this);
        playerView.setErrorMessageProvider(new PlaybackErrorMessageProvider());
        playerView.requestFocus();
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS);

        // Views must be bound before the builder section below, which sets the key increment on
        // timeBar.
        bindViews();
        if (analyticsMetadata != null) {

            // The config's byte metre value decides how updateTotalBytes measures traffic (see
            // analyticsBytesMode).
            analyticsBytesMode = analyticsMetadata.getTotalBytesMetre();

            analytics = new BplayerMediaAnalyticsImpl(this.context, analyticsMetadata, youboraPlugin);
        }
        preferences = new PlayerPreferences(this.context);
        // Download status changes from the tracker are routed to downloadStatusListener, which
        // forwards them once an OfflineDownloadListener is set.
        this.downloadTracker = this.playerHelper.getDownloadTracker();
        this.downloadTracker.setDownloadStatusListener(downloadStatusListener);

        // Without a builder the seek increment, gesture overlays and overlay values are left
        // unconfigured.
        if (bongoPlayerBuilder == null) return;

        this.seekbarInterval = bongoPlayerBuilder.getSeekbarInterval();
        this.seekbarIntervalAds = bongoPlayerBuilder.getAdsMediaLoadTimeoutMs();
        // Only positive intervals change the time bar, e.g. 10000 moves it ten seconds per key
        // press.
        if (this.seekbarInterval > 0) {
            timeBar.setKeyTimeIncrement(seekbarInterval);
        }

        doubleTapSeekEnabled = bongoPlayerBuilder.isDoubleTapSeekEnable();
        volumeCtrlEnabled = bongoPlayerBuilder.isVolumeCtrlEnable();
        brightnessCtrlEnabled = bongoPlayerBuilder.isBrightnessCtrlEnable();
        bioscopeApp = bongoPlayerBuilder.isBioscopeApp();

        // The overlays exist only in CustomPlayerView layouts; the double-tap overlay is looked up
        // only when double-tap seek is enabled, the volume and brightness overlay in every case.
        if (playerView != null && playerView instanceof CustomPlayerView) {

            if (doubleTapSeekEnabled) {
                doubleTapOverlay = ((CustomPlayerView) playerView).findViewById(com.mirevio.bongoplayerlib.R.id.doubleTapOverlay);
                if (doubleTapOverlay != null) doubleTapOverlay.setPlayerView(playerView);
            }
            volBrightOverlay = ((CustomPlayerView) playerView).findViewById(com.mirevio.bongoplayerlib.R.id.volBrightOverlay);
            if (volBrightOverlay != null) volBrightOverlay.setPlayerView(playerView);
        }
        if (playerView instanceof CustomPlayerView) {
            if (doubleTapOverlay != null && doubleTapSeekEnabled)
                ((CustomPlayerView) playerView).setDoubleTapListener(doubleTapOverlay);
        }

        // Pushes the brightness and volume flags read above into the overlay and registers it for
        // scroll gestures.
        applyOverlayValues(this.context);
    }

    /**
     * Reinitialises the volume and brightness overlay with the current flags and makes it the
     * view's scroll listener; the two control setters call it again after changing a flag.
     */
    public final void applyOverlayValues(Context context) {
        if (playerView instanceof CustomPlayerView) {
            if (volBrightOverlay != null) {
                volBrightOverlay.initVolBrightProgressValues(context, brightnessCtrlEnabled, volumeCtrlEnabled);
                ((CustomPlayerView) playerView).setPlayerScrollListener(volBrightOverlay);
            }
        }
    }

    public void load(String streamUrl) {
        load(new PlayListItem(streamUrl));
    }

    public void load(PlayListItem playlistItem) {
        load(playlistItem, null);
    }

    /**
     * Builds a fresh player for each item: the ads loader and player are released first, then
     * currentItem is set, because createMediaSource and the analytics step read currentItem rather
     * than the argument.
     */
    public void load(PlayListItem playlistItem, String adTagUri) {
        releaseAdsLoader();
        releasePlayer();
        currentItem = playlistItem;
        // releasePlayer has just saved the old item's window and position; without this reset
        // preparePlayerAndSource would seek the new item to the old position.
        resetPlaybackState();
        PlayListItemType playableSourceType = playlistItem.getPlayableSourceType();
        try {
            // LIVE hides the times, seek buttons and time bar; LIVE_WITH_REWIND hides only the
            // times and keeps seeking; any other type shows the VOD times and seek buttons.
            if (playableSourceType == PlayListItemType.LIVE) {
                vodTimeView.setVisibility(View.GONE);
                positionText.setVisibility(View.GONE);
                durationText.setVisibility(View.GONE);
                liveLayout.setVisibility(View.VISIBLE);
                forwardLayout.setVisibility(View.INVISIBLE);
                rewindLayout.setVisibility(View.INVISIBLE);
                timeBar.setVisibility(View.INVISIBLE);
            } else {
                if (playableSourceType == PlayListItemType.LIVE_WITH_REWIND) {
                    vodTimeView.setVisibility(View.GONE);
                    positionText.setVisibility(View.GONE);
                    durationText.setVisibility(View.GONE);
                    liveLayout.setVisibility(View.VISIBLE);
                    forwardLayout.setVisibility(View.VISIBLE);
                    rewindLayout.setVisibility(View.VISIBLE);
                } else {
                    vodTimeView.setVisibility(View.VISIBLE);
                    positionText.setVisibility(View.VISIBLE);
                    durationText.setVisibility(View.VISIBLE);
                    liveLayout.setVisibility(View.GONE);
                    forwardLayout.setVisibility(View.VISIBLE);
                    rewindLayout.setVisibility(View.VISIBLE);
                }

                timeBar.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        preparePlayerAndSource(currentItem, adTagUri);

        // Traffic baselines and the load byte counter restart here so analytics totals count from
        // this item.
        TrafficCounter.start();
        ByteCounter.bytes = 0L;
        // Restarts the one-second progress loop for the new item.
        startProgressUpdatesLoop();

        // Example: a stream URL ending in /v/index.m3u8 has suffix "index.m3u8", so the base
        // becomes the same path with /v/thumbs/176/ followed by "index."; getPreviewUrlFor appends
        // the frame number and ".jpg".
        if (previewThumbEnabled) {
            if (previewTimeBar != null) {
                previewUrlBase = null;
                if (currentItem != null) {
                    String streamUrl = currentItem.getStreamUrl();
                    if (streamUrl != null) {
                        Uri uri = Uri.parse(streamUrl);
                        String suffix = uri.getLastPathSegment();
                        // String.replace swaps every occurrence of the last segment in the URL,
                        // not only the final one.
                        previewUrlBase = streamUrl.replace(suffix, "thumbs/176/") + suffix.replace("m3u8", "");
                    }
                }
            }
            // Prefetches the thumbnail for position 0 asynchronously through OkHttp, with Firebase
            // Performance's enqueue wrapper timing the call; PreviewThumbnailCallback receives the
            // response.
            if (previewTimeBar != null) {
                String url = getPreviewUrlFor(0);
                if (url != null) {
                    okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                    okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                    requestBuilder.url(url);
                    requestBuilder.get();
                    FirebasePerfOkHttpClient.enqueue(client.newCall(requestBuilder.build()), new PreviewThumbnailCallback(this, url));
                }
            }
        }
    }

    /**
     * Item being played; load sets it, and createMediaSource only fills it when it is still null,
     * so createMediaSource builds from this field rather than from its argument.
     */
    public PlayListItem currentItem;

    /**
     * Each call removes the pending runnable before making a new one, so calls from load, onResume
     * and onIsPlayingChanged never stack two loops; each run reschedules itself one second later
     * until onPause, onDestroy or the ended state removes it.
     */
    public final void startProgressUpdatesLoop() {
        if (handler == null) return;
        progressTracking = false;
        handler.removeCallbacks(progressRunnable);
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // Milliseconds, or -1 without a player; the listener receives it before the
                // seconds conversion below.
                long currentPosition = getCurrentPosition();
                if (stateListener != null) {
                    stateListener.onProgress(currentPosition);
                }

                progressTicks++;
                // Every fifth tick, about five seconds, the byte totals are refreshed.
                if (progressTicks >= 5) {
                    progressTicks = 0;
                    updateTotalBytes();
                }

                // Seconds, to match playNextTargetPosition; e.g. with a 600 s item the target is
                // 590 and the panel appears once position reaches 590000 ms. Later ticks do not
                // restart the countdown because setNextContentVisibility returns when the panel is
                // already visible.
                currentPosition = currentPosition / 1000;
                if (currentPosition >= playNextTargetPosition && (playNextTargetPosition != -1)) {
                    setNextContentVisibility(View.VISIBLE);
                }

                // The runnable posts itself again, which keeps the loop going until its callbacks
                // are removed.
                handler.postDelayed(progressRunnable, 1000); // Update every 1 second

                String logMsg = " currentpos = " + currentPosition + " targetPositionToShowPlaynextButton = " + playNextTargetPosition;

            }
        };
        handler.postDelayed(progressRunnable, 1000);

    }

    /**
     * Pushes a byte total to analytics according to analyticsBytesMode; nothing happens without
     * analytics.
     */
    public final void updateTotalBytes() {
        if (analytics != null) {
            if (analyticsBytesMode == 2) {
                boolean useNetStats;
                // The first call probes TrafficStats for the app uid and caches 1 or 0 in
                // TrafficCounter.usable, so the probe runs once per process rather than every five
                // seconds.
                if (TrafficCounter.usable == -1) {
                    long currentRx = TrafficStats.getUidRxBytes(TrafficCounter.uid);
                    long currentTx = TrafficStats.getUidTxBytes(TrafficCounter.uid);
                    TrafficCounter.usable = currentRx != TrafficStats.UNSUPPORTED && currentTx != TrafficStats.UNSUPPORTED ? 1 : 0;
                }
                useNetStats = TrafficCounter.usable == 1;
                long totalBytes = -1l;
                // Received plus sent bytes for the whole uid since the baselines taken at
                // TrafficCounter.start, so other network use by the app is counted too; -1 is sent
                // when the counters are unsupported or not started.
                if (useNetStats && TrafficCounter.started) {
                    long currentRx = TrafficStats.getUidRxBytes(TrafficCounter.uid) - TrafficCounter.rxBaseline;
                    long currentTx = TrafficStats.getUidTxBytes(TrafficCounter.uid) - TrafficCounter.txBaseline;
                    totalBytes = currentTx + currentRx;

                }
                analytics.setTotalBytes(totalBytes);

            } else if (analyticsBytesMode == 1) {
                // Bytes added by the load callbacks of the current player since load reset the
                // counter.
                analytics.setTotalBytes(ByteCounter.bytes);
            }

        }
    }

    public final void setSubtitleViewVisible(boolean showSubtitles) {
        if (playerView != null && playerView.getSubtitleView() != null)
            playerView.getSubtitleView().setVisibility(showSubtitles ? View.VISIBLE : View.GONE);
    }

    public StateListener getStateListener() {
        return stateListener;
    }

    /**
     * Also handed to the current player; preparePlayerAndSource copies the field into each new
     * player, so a listener set before load reaches it too.
     */
    public void setStateListener(StateListener eventListener) {
        if (eventListener != null && player != null) {
            player.stateListener = eventListener;
        }
        this.stateListener = eventListener;
    }

    public BPlayerMediaAnalytics getBplayerMediaAnalytics() {
        return analytics;
    }

    /**
     * Shows or hides the next-content panel and its countdown. It does nothing without a view or
     * player, while an ad plays, without the panel, or when the panel already has that visibility,
     * which keeps ticks from restarting the countdown.
     */
    public final void setNextContentVisibility(int visibility) {
        if (playerView == null) return;

        if (player == null) return;
        if (player.isPlayingAd()) return;

        if (nextContentWrapper == null) return;
        // Returning here keeps repeated VISIBLE requests from restarting the countdown.
        if (nextContentWrapper.getVisibility() == visibility) return;

        String logMessage = "nextContentUiVisibility() called with: visibility = [" + visibility + "]";

        // The panel appears only when autoplay-next is on in preferences and a related playlist
        // exists; any other request, including VISIBLE, goes to the hide branch below.
        if (visibility == View.VISIBLE && preferences != null && preferences.isAutoPlayNext() && relatedPlaylistAvailable) {
            // The controller is hidden and kept from auto-showing so it does not cover the panel
            // during the countdown.
            playerView.setControllerAutoShow(false);
            playerView.hideController();
            if (controllerRootView != null) controllerRootView.setVisibility(View.GONE);
            nextCountdownTimer.start();
            nextContentWrapper.setVisibility(View.VISIBLE);

        } else {
            // Hiding restores the controller and its auto-show and cancels the countdown so
            // playNext does not fire later.
            if (controllerRootView != null) controllerRootView.setVisibility(View.VISIBLE);
            playerView.setControllerAutoShow(true);
            nextContentWrapper.setVisibility(View.GONE);
            nextCountdownTimer.cancel();
        }
    }

    /**
     * Hides the panel, which cancels the countdown, then asks the host through onClickPlayNext;
     * this class does not load the next item itself.
     */
    public final void playNext() {
        setNextContentVisibility(View.GONE);
        if (optionsListener == null) return;
        optionsListener.onClickPlayNext();
    }

    /**
     * PlaybackPreparer hook called by PlayerView's retry and by handleErrorMessage; retry prepares
     * the player's current source again.
     */
    @Override
    public void preparePlayback() {
        if (player != null) {
            player.retry();
        }
    }

    /**
     * Restores the keys written by onSaveInstanceState; with no saved state it uses default
     * selector parameters and the default start position.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            trackSelectorParameters = savedInstanceState.getParcelable("track_selector_parameters");
            playWhenReady = savedInstanceState.getBoolean("auto_play");
            startWindow = savedInstanceState.getInt("window");
            startPosition = savedInstanceState.getLong("position");
        } else {
            trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder().build();
            resetPlaybackState();
        }
    }

    /**
     * Registers as DownloadTracker listener while visible; onStop removes it.
     */
    public void onStart() {
        if (this.downloadTracker != null) {
            this.downloadTracker.addListener(this);
        }
    }

    /**
     * Goes through preparePlayerAndSource on API 23 and lower or when there is no player: without
     * a player a new one is built for currentItem, and with one the saved position is sought and
     * the current source prepared again.
     */
    public void onResume() {
        if (Util.SDK_INT <= 23 || player == null) {
            preparePlayerAndSource(currentItem, null);
            if (playerView != null) {
                playerView.onResume();
            }
        }
        // Reapplies immersive flags, which the system may clear while the activity is in the
        // background.
        setSystemFullScreen(fullScreenMode == 1);
        startProgressUpdatesLoop();
    }

    /**
     * Pauses and saves selector parameters and position so onResume or a restore can continue,
     * then stops the progress loop; the player itself is kept.
     */
    public void onPause() {
        if (playerView != null) {
            playerView.onPause();
            if (player != null) {
                player.setPlayWhenReady(false);
            }
            // Saved only while a view is bound, since the whole block sits inside the view check.
            saveTrackSelectorParameters();
            saveTrackState();
        }

        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }


    }

    /**
     * Also pauses, so a stopped screen stops playback and the progress loop.
     */
    public void onStop() {
        if (this.downloadTracker != null) {
            this.downloadTracker.removeListener(this);
        }
        onPause();
    }

    /**
     * Releases ads and the player, stops traffic counting and the loop, and drops references;
     * after this, load returns early in createMediaSource because the data source factory is null.
     */
    public void onDestroy() {
        releaseAdsLoader();
        releasePlayer();
        if (preferences != null) {
            // The saved quality goes back to auto and subtitles off, so these choices last only
            // until the instance is destroyed.
            preferences.setVideoQuality("auto");
            preferences.setSubtitleEnabled(false);
        }
        // Ends traffic counting started by load.
        TrafficCounter.stop();
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
        activity = null;
        dataSourceFactory = null;
        context = null;
        trackSelectionDialog = null;
        if (settingsDialog != null) {
            settingsDialog.cancel();
        }
    }

    /**
     * Forward from onConfigurationChanged; it stores the configuration for the settings dialog
     * width and switches fullscreen by orientation.
     */
    public void onOrientationChange(Configuration newConfig) {
        configuration = newConfig;
        if (playerView == null) return;

        if (newConfig != null) setSystemFullScreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);


        // Any orientation other than portrait, including undefined, counts as landscape here: exit
        // icon and a full-height view; portrait uses the enter icon and the display height from
        // DisplayUtils.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            fullScreenButton.setImageResource(R.drawable.exo_controls_fullscreen_exit);
            playerView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            fullScreenButton.setImageResource(R.drawable.exo_controls_fullscreen_enter);
            playerView.getLayoutParams().height = DisplayUtils.getDisplayHeight(playerView.getContext());
        }
    }

    /**
     * Saves the latest selector and position values before writing them, so the Bundle matches the
     * player at this moment.
     */
    public void onSaveInstanceState(Bundle outState) {
        saveTrackSelectorParameters();
        saveTrackState();
        outState.putParcelable("track_selector_parameters", trackSelectorParameters);
        outState.putBoolean("auto_play", playWhenReady);
        outState.putInt("window", startWindow);
        outState.putLong("position", startPosition);
    }

    /**
     * Only the first result is read; an empty array, as on a cancelled request, does nothing, a
     * grant prepares the current item, and a denial reports storage_permission_denied through
     * errorListener.
     */
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length == 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            preparePlayerAndSource(currentItem, null);
        } else {
            showErrorMessage(R.string.storage_permission_denied);
        }
    }

    /**
     * Releases and resets only; the caller must call load for the new content.
     */
    public void onNewIntent(Intent intent) {
        releasePlayer();
        releaseAdsLoader();
        resetPlaybackState();
    }

    @Override
    public void onDownloadsChanged() {

    }

    /**
     * Replaces decoder initialisation failures with localized texts, sends every error text
     * through handleErrorMessage, and always gives PlayerView the pair (0, "Playback Failed").
     */
    public class PlaybackErrorMessageProvider implements com.google.android.exoplayer2.util.ErrorMessageProvider<ExoPlaybackException> {

        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            Context context = playerView.getContext();
            String errorString = e.getMessage();
            // Renderer errors
            if (e.type == 1) {
                // Only DecoderInitializationException causes get a localized text; other renderer
                // causes keep ExoPlayer's message.
                Exception cause = e.getRendererException();
                if (cause instanceof com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException) {
                    com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException) cause;
                    com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo = decoderInitializationException.codecInfo;
                    // Without codecInfo no decoder was chosen: the decoder query failed, a secure
                    // decoder was required, or none exists for the mime type; with codecInfo the
                    // named decoder failed to instantiate.
                    if (codecInfo == null) {
                        if (decoderInitializationException.getCause() instanceof com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException) {
                            errorString = context.getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString = context.getString(R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                        } else {
                            errorString = context.getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                        }
                    } else {
                        errorString = context.getString(R.string.error_instantiating_decoder, codecInfo.name);
                    }
                }
            }
            // The handler may retry silently or show the overlay, but the return value is the same
            // in every case.
            handleErrorMessage(errorString);
            return Pair.create(0, "Playback Failed");
        }

    }

    /**
     * Chooses the error overlay from substrings of ExoPlayer's error text, retries connection
     * failures, and notifies errorListener; exceptions are caught and printed.
     */
    public final void handleErrorMessage(String errorString) {
        try {
            if (errorString != null) {
                // Connection failures depend on the network: when online the player retries
                // silently, when offline or without a context the overlay offers a retry.
                if (errorString.indexOf("Unable to connect to") != -1) {
                    if (context != null) {
                        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo netInfo = cm.getActiveNetworkInfo();
                        boolean isConnected = netInfo != null && netInfo.isConnected();
                        if (isConnected) {
                            // Counts 0 through 5 pass, giving six silent retries; the seventh
                            // failure in a row shows the server error, and the ready state resets
                            // the count.
                            if (retryCount <= 5) {
                                preparePlayback();
                                retryCount++;
                                return;
                            } else {
                                errorMessageView.setText("Unable to connect with the server due to network error or server not responding.");
                                errorOverlay.setVisibility(View.VISIBLE);
                                retryButton.setVisibility(View.VISIBLE);
                                setErrorViewsEnabled(true);
                            }
                        } else {
                            // Offline: the overlay shows with the retry button enabled.
                            errorMessageView.setText("No internet connection");
                            errorOverlay.setVisibility(View.VISIBLE);
                            retryButton.setVisibility(View.VISIBLE);
                            setErrorViewsEnabled(true);
                        }
                    } else {
                        errorMessageView.setText("No internet connection");
                        errorOverlay.setVisibility(View.VISIBLE);
                        retryButton.setVisibility(View.VISIBLE);
                        setErrorViewsEnabled(true);
                    }

                } else {
                    // Errors matching neither the 404 nor the 409 text show no overlay here and
                    // only reach errorListener.
                    if (errorString.indexOf("Response code: 404") != -1) {
                        errorMessageView.setText("Content not found");
                        errorOverlay.setVisibility(View.VISIBLE);
                        retryButton.setVisibility(View.VISIBLE);
                        setErrorViewsEnabled(true);
                    } else if (errorString.indexOf("Response code: 409") != -1) {
                        // 409 uses the device limit string when a context exists.
                        errorMessageView.setText(context != null ? context.getString(R.string.device_limit_error_msg) : "Session limit exceed");
                        errorOverlay.setVisibility(View.VISIBLE);
                        // Retry is hidden and the views disabled, so tapping the overlay cannot
                        // re-prepare after this error.
                        retryButton.setVisibility(View.GONE);
                        setErrorViewsEnabled(false);
                    }

                }

            }
            // Receives the raw text, which can be null; a silent retry returns earlier and skips
            // this.
            if (errorListener != null)
                errorListener.onBplayerError(errorString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String logMessage = "setCustomError() called with: errorString = [" + errorString + "]";
    }

    /**
     * A disabled overlay does not run its click listener, so the tap-to-retry in bindViews only
     * works while enabled.
     */
    public final void setErrorViewsEnabled(boolean b) {
        errorOverlay.setEnabled(b);
        retryButton.setEnabled(b);
        errorMessageView.setEnabled(b);
    }

    /**
     * Resolves the string through the view's context and reports it only to errorListener; no
     * overlay is shown.
     */
    public final void showErrorMessage(int messageId) {
        try {
            if (errorListener != null && playerView != null) {
                errorListener.onBplayerError(playerView.getContext().getString(messageId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On TV layouts the closed caption checkbox toggles the subtitle view and saves the
     * preference.
     */
    public void setTvAppCustomization() {
        if (closedCaptionButton != null) {
            closedCaptionButton.setOnCheckedChangeListener(this::onSubtitleToggled);
        }
    }

    /**
     * A null or empty list leaves the current list untouched; otherwise its contents are replaced.
     */
    public void addPlaylistItems(ArrayList<PlayListItem> items) {
        if (items == null) return;
        if (items.isEmpty()) return;
        if (playlistItems != null) {
            playlistItems.clear();
        } else {
            playlistItems = new ArrayList<>();
        }
        playlistItems.addAll(items);
    }

    // Internal methods

    public final void bindViews() {
        // Every lookup is inside playerView's layout, so an id missing from a custom layout leaves
        // the field null.
        controllerRootView = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.rlControllerRootView);
        LinearLayout controllerLinearLayout = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.llPlayController);
        RelativeLayout playerMainControl = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.rlPlayPause);
        settingsButton = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.exo_settings);
        closedCaptionButton = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.exo_btn_cc);
        fullScreenButton = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.exo_full_screen);
        pipButton = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.btPip);
        vodTimeView = playerView.findViewById(R.id.viewVodTime);
        positionText = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.exo_position);
        durationText = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.exo_duration);
        liveLayout = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.exo_live);
        timeBar = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.exo_progress);
        ImageButton ffBtn = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.exo_ffwd);
        ImageButton revBtn = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.exo_rew);
        forwardLayout = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.ll_exo_ffwd);
        rewindLayout = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.ll_exo_rew);
        errorOverlay = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.errorOverlay);
        mediaTitleView = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.tvMediaTitle);

        errorMessageView = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.tvExoErrorMsg);
        retryButton = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.tvTapToRetry);
        nextContentWrapper = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.tvNextContentWrapper);
        nextButtonTimer = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.tvNextBtnTimer);
        nextTitle = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.tvNextContent);
        if (settingsButton != null) {
            // Clicks go through onSettingsClick, which lets optionsListener veto the dialog.
            settingsButton.setOnClickListener(v -> onSettingsClick(v));
        }

        if (fullScreenButton != null) {
            fullScreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the flag and requests sensor landscape or portrait; the system bars
                    // change when the host forwards the new configuration to onOrientationChange.
                    fullScreen = !fullScreen;
                    // Orientation changes only when the context is an AppCompatActivity; the
                    // listener still learns the new flag.
                    if (activity != null)
                        activity.setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    if (optionsListener != null) {
                        optionsListener.onClickExpandOption(fullScreen);
                    }
                }
            });
        }

        if (errorOverlay != null) {
            errorOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the overlay hides it and prepares the same source with ExoPlayer's
                    // default reset, so playback restarts from the default position.
                    errorOverlay.setVisibility(View.GONE);
                    if (player != null && mediaSource != null) {
                        player.prepare(mediaSource);
                    }
                }
            });
        }

        if (nextContentWrapper != null) {
            nextContentWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playNext();
                }
            });
        }

        if (pipButton != null) {
            pipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (optionsListener != null) {
                        optionsListener.onClickPip();
                    }
                }
            });
        }

        // Creates the quality sheet now so showBPlayerBottomSheet has it ready.
        getbPlayerBottomSheet();

        if (playerView != null) {
            View view = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.exo_progress);
            // Thumbnail scrubbing works only when the progress view is a PreviewTimeBar; the scrub
            // listener and preview loader both get this instance.
            if (view != null && view instanceof PreviewTimeBar) {
                previewTimeBar = (PreviewTimeBar) view;
            }
            if (previewTimeBar != null) {
                previewThumb = playerView.findViewById(com.mirevio.bongoplayerlib.R.id.ivPreviewThumb);
                previewTimeBar.addOnScrubListener(new PlayPauseListener(this));
                previewTimeBar.setPreviewLoader(new PreviewPositionListener(this));
                if (live) previewTimeBar.setPreviewEnabled(false);
            }
        }
    }

    /**
     * Offline playback hides the settings and fullscreen buttons; the live row is hidden in both
     * modes.
     */
    public void setOfflineMode(boolean isOffline) {

        if (settingsButton != null) {
            settingsButton.setVisibility(isOffline ? View.GONE : View.VISIBLE);
        }
        if (fullScreenButton != null) {
            fullScreenButton.setVisibility(isOffline ? View.GONE : View.VISIBLE);
        }
        if (liveLayout != null) {
            liveLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the same sheet instance each time, under the sheet's own tag.
     */
    public void showBPlayerBottomSheet(FragmentManager fragmentManager) {
        if (bottomSheet == null) {
            bottomSheet = getbPlayerBottomSheet();
        }
        bottomSheet.show(fragmentManager, bottomSheet.getTag());
    }

    public void setBottomSheetListener(BottomSheetListener listener) {
    }

    /**
     * Stores the flag and shows or hides the button, whose click only notifies
     * optionsListener.onClickPip.
     */
    public void setPipFeatureEnable(boolean isEnable) {
        this.pipEnabled = isEnable;
        if (pipButton != null) {
            pipButton.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isPipFeatureEnable() {
        return this.pipEnabled;
    }

    /**
     * The thumbnail base is computed in load(), so enabling this after load shows no thumbnails
     * until the next load.
     */
    public void setPreviewThumFeatureEnable(boolean isEnable) {
        this.previewThumbEnabled = isEnable;
        if (previewTimeBar != null) {
            previewTimeBar.setPreviewEnabled(isEnable);
        }
    }

    /**
     * Null titles show as empty; createMediaSource calls this with the item title.
     */
    public void setContentTitle(String title) {
        mediaTitleView.setText(title != null ? title : "");
    }

    /**
     * Returns the fullScreenMode value, 1 or 0, and 0 whenever no view is bound.
     */
    public int isFullScreen() {
        if (playerView != null) {
            return fullScreenMode;
        }
        return 0;
    }

    /**
     * The flag hides the subtitle and autoplay rows in the settings dialog.
     */
    public void setIsBioscopeApp(boolean isBioscopeApp) {
        this.bioscopeApp = isBioscopeApp;
    }

    public void setBioscopeOfflineDownload(boolean isBioscopeOfflineDownload) {
        if (downloadTracker != null) {
            downloadTracker.setBioscopeOfflineDownload(isBioscopeOfflineDownload);
        }
    }

    public void showCloseCaptionButton(boolean isVisible) {
        if (closedCaptionButton != null) {
            closedCaptionButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Hiding the button also closes an open settings dialog.
     */
    public void showSettings(boolean isVisible) {
        if (settingsButton != null) {
            if (settingsDialog != null && !isVisible && settingsDialog.isShowing()) {
                settingsDialog.dismiss();
            }
            settingsButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The id is also sent as the "x-username" request header through setCustomHeader.
     */
    public void setUserid(String userid) {
        this.userid = userid;
        if (playerHelper != null && userid != null) {
            setCustomHeader("x-username", userid);
        }
    }

    /**
     * Only stores the value; the time bar increment is applied in initPlayer from the builder.
     */
    public void setSeekbarInterval(long seekbarInterval) {
        this.seekbarInterval = seekbarInterval;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setOfflineDownloadListener(OfflineDownloadListener offlineDownloadListener) {
        this.offlineDownloadListener = offlineDownloadListener;
    }

    public void setOptionsListener(OptionsListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    public void setVideoQualityChangeListener(VideoQualityChangeListener videoQualityChangeListener) {
        this.qualityChangeListener = videoQualityChangeListener;
    }

    /**
     * Shows or hides the action bar and system bars of the activity behind the view, and records
     * fullScreenMode even when no activity window is found.
     */
    public final void setSystemFullScreen(boolean isFullScreen) {
        View decorView = null;
        ActionBar actionBar = null;
        android.app.ActionBar aBar = null;
        // The window is reachable only when the view's context is an Activity, with either the
        // support or the framework action bar.
        if (playerView != null && playerView.getContext() != null) {
            if (playerView.getContext() instanceof AppCompatActivity) {
                AppCompatActivity compatActivity = (AppCompatActivity) playerView.getContext();
                decorView = compatActivity.getWindow().getDecorView();
                actionBar = compatActivity.getSupportActionBar();
            } else if (playerView.getContext() instanceof Activity) {
                Activity activity = (Activity) playerView.getContext();
                decorView = activity.getWindow().getDecorView();
                aBar = activity.getActionBar();
            }
        }
        if (isFullScreen) {
            if (actionBar != null) {
                actionBar.hide();
            }
            if (aBar != null) {
                aBar.hide();
            }
            if (decorView != null) {
                // Immersive sticky mode hides the status and navigation bars with content laid out
                // behind them; bars return briefly on a swipe and hide again.
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the nav bar and status bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
            }
            // Recorded so onResume and the settings dialog can reapply the same mode.
            fullScreenMode = 1;
        } else {
            if (actionBar != null) {
                actionBar.show();
            }
            if (aBar != null) {
                aBar.show();
            }
            if (decorView != null) {
                // Keeping only LAYOUT_STABLE clears the hide and fullscreen flags, bringing the
                // bars back.
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(uiOptions);
            }
            fullScreenMode = 0;
        }
    }

    /**
     * Detaches and destroys the IMA ads manager, removes this loader's listeners, resets the ad
     * state to none and publishes it, then forgets the loader and its tag.
     */
    public final void releaseAdsLoader() {
        VideoAdsLoader adsLoader = this.imaAdsLoader;
        if (adsLoader != null) {
            // Drops any pending request context so a late ads response is not matched to this
            // loader.
            adsLoader.pendingAdRequestContext = null;
            BaseManager adsManager = adsLoader.adsManager;
            if (adsManager != null) {
                adsManager.removeAdErrorListener(adsLoader);
                adsLoader.adsManager.removeAdEventListener(adsLoader);
                AdEvent.AdEventListener adEventListener = adsLoader.adEventListener;
                if (adEventListener != null) {
                    adsLoader.adsManager.removeAdEventListener(adEventListener);
                }
                // The manager is destroyed after its listeners are removed and then cleared, so
                // the loader holds no reference to it.
                adsLoader.adsManager.destroy();
                adsLoader.adsManager = null;
            }
            adsLoader.adsLoader.removeAdsLoadedListener(adsLoader);
            adsLoader.adsLoader.removeAdErrorListener(adsLoader);
            // Paused-content flag, ad state and pending error go back to their initial values
            // before the empty playback state is published.
            adsLoader.imaPausedContent = false;
            adsLoader.imaAdState = 0;
            adsLoader.pendingAdLoadError = null;
            adsLoader.adPlaybackState = com.google.android.exoplayer2.source.ads.AdPlaybackState.NONE;
            adsLoader.updateAdPlaybackState();
            imaAdsLoader = null;
            currentUri = null;
            // Removes ad UI views from the overlay frame so they do not stay over the next
            // content.
            playerView.getOverlayFrameLayout().removeAllViews();
        }
    }

    /**
     * Releases the player, the DRM instance and analytics tracking; the play-next target and
     * countdown are reset even when no player exists.
     */
    public final void releasePlayer() {

        // Resets the shared static target, which also affects any other instance.
        playNextTargetPosition = -1;
        nextCountdownTimer.cancel();
        if (player != null) {
            // Runs before the player is nulled because setNextContentVisibility returns early
            // without a player.
            setNextContentVisibility(View.GONE);
            saveTrackSelectorParameters();
            saveTrackState();
            player.release();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
        // The ads loader is kept for reuse by the next prepare but no longer points at the
        // released player.
        if (imaAdsLoader != null) {
            imaAdsLoader.setPlayer(null);
        }
        if (mediaDrm != null) {
            mediaDrm.release();
            mediaDrm = null;
        }
        // Lets analytics close out the current view.
        if (analytics != null) analytics.onReleasePlayer();
    }

    public final void saveTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector.getParameters();
        }
    }

    /**
     * Window -1 makes preparePlayerAndSource skip the seek and prepare with reset position, i.e.
     * the default start, or the live edge for live streams.
     */
    public final void resetPlaybackState() {
        startWindow = -1;
        startPosition = com.google.android.exoplayer2.C.TIME_UNSET;
    }

    public final void setControlsVisibility(int visibility) {
        if (forwardLayout != null) forwardLayout.setVisibility(visibility);
        if (rewindLayout != null) rewindLayout.setVisibility(visibility);
    }

    @Override
    public void onVisibilityChange(int visibility) {
    }

    /**
     * Seeks within the current window in milliseconds; exceptions are printed and ignored.
     */
    public void seek(long seekTime) {
        if (player != null) {
            try {
                int indexTo = player.getCurrentWindowIndex();
                if (indexTo != -1) {
                    player.seekTo(indexTo, seekTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null clears the field but keeps the stored preference; tracks change later, when
     * applyDataSaverQuality runs with data saver off and a prepare is pending.
     */
    public void setFixedVideoQuality(String fixedVideoQuality) {
        if (preferences != null) {
            if (fixedVideoQuality != null) {
                preferences.setVideoQuality(fixedVideoQuality);
            }
        }
        this.fixedVideoQuality = fixedVideoQuality;
    }

   /**
    * Applies at once against the current tracks; onTracksChanged applies it again for each new
    * track set.
    */
   public void setDataSaverMode(final boolean dataSaverMode) {
        this.dataSaverMode = dataSaverMode;
        applyDataSaverQuality();
    }

    /**
     * With data saver on, forces the lowest-height track; with it off, hands over to
     * setPreviousSelectedQuality.
     */
    public final void applyDataSaverQuality() {
        if (dataSaverMode) {

            // Reset on every pass so the minimum reflects the current tracks only.
            lowestTrackResolutionValue = Integer.MAX_VALUE;

            if (trackSelector == null) {
                return;
            }
            DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
            if (parameters == null) {
                return;
            }
            DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();

            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();

            if (mappedTrackInfo == null) return;

            Assertions.checkNotNull(mappedTrackInfo);

            // The minimum is shared across renderers: a later renderer is overridden only if it
            // has a track at or below the height found so far.
            for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {

                // clear all previous overrides
                builder.clearSelectionOverrides(i);
                builder.setRendererDisabled(i, false);

                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
                for (int j = 0; j < trackGroups.length; j++) {
                    TrackGroup trackGroup = trackGroups.get(j);
                    for (int k = 0; k < trackGroup.length; k++) {
                        // Example heights 720, 360, 480: 720 sets the minimum and an override, 360
                        // replaces both, 480 is larger and skipped, leaving 360p; equal heights
                        // later in the list replace the override.
                        int height = trackGroup.getFormat(k).height;

                        // keep the lowest known height
                        if (height <= lowestTrackResolutionValue && height != -1) {
                            lowestTrackResolutionValue = height;

                            DefaultTrackSelector.SelectionOverride selectionOverride =
                                    new DefaultTrackSelector.SelectionOverride(j, k);

                            // add track selection override
                            builder.setSelectionOverride(i,
                                    mappedTrackInfo.getTrackGroups(i),
                                    selectionOverride);
                        }
                    }
                }
            }
            // Nothing is applied when no track reported a height, and the cleared overrides in the
            // builder are discarded.
            if (lowestTrackResolutionValue != Integer.MAX_VALUE) {
                // apply parameters
                trackSelector.setParameters(builder);
                Log.e("BongoPlayer", "setLowestTrack() called lowestTrackResolution = " + lowestTrackResolutionValue + "p");
            }
        } else {
            // Turning data saver off restores the saved quality, but only while qualityPending is
            // still set.
            setPreviousSelectedQuality(fixedVideoQuality);
        }
    }

    /**
     * E.g. "360p"; "0p" before any data-saver pass, and "2147483647p" when the last pass found no
     * height.
     */
    public String getLowestTrackResolution() {
        return lowestTrackResolutionValue + "p";
    }

    public boolean getDataSaverMode() {
        return dataSaverMode;
    }

    public void dismissQualityDialog() {
        if (trackSelectionDialog != null) {
            trackSelectionDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Volume keys go to the overlay when present; false lets the host handle the key normally.
     */
    public boolean requestVolumeKeyDown(int keyCode, KeyEvent event) {
        if (volBrightOverlay != null) {
            return volBrightOverlay.requestKeyDown(keyCode, event);
        }
        return false;
    }

    public boolean requestVolumeKeyUp(int keyCode, KeyEvent event) {
        if (volBrightOverlay != null) {
            return volBrightOverlay.requestKeyUp(keyCode, event);
        }
        return false;
    }

    /**
     * Reapplies the overlay right away when a context is available.
     */
    public void setVolumeCtrlEnable(boolean volumeCtrlEnabled) {
        this.volumeCtrlEnabled = volumeCtrlEnabled;
        if (context != null) {
            applyOverlayValues(context);
        }
    }

    public void setBrightnessCtrlEnable(boolean brightnessCtrlEnabled) {
        this.brightnessCtrlEnabled = brightnessCtrlEnabled;
        if (context != null) {
            applyOverlayValues(context);
        }
    }

    /**
     * Pauses the view and stops playback without releasing anything; play() reverses both.
     */
    public void pause() {
        if (player != null && playerView != null) {
            playerView.onPause();
            player.setPlayWhenReady(false);
        }
    }

    public void play() {
        if (player != null && playerView != null) {
            playerView.onResume();
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Reports playWhenReady, so it is true while buffering or ended as long as playback was
     * requested.
     */
    public boolean isPlaying() {
        if (player != null) {
            return player.getPlayWhenReady();
        }
        return false;
    }

    public VideoQualityChangeListener getVideoQualityChangeListener() {
        return qualityChangeListener;
    }

    public String getUserid() {
        return userid;
    }

    public String getFixedVideoQuality() {
        return fixedVideoQuality;
    }

    public VideoAdsLoader getImaAdsLoader() {
        return imaAdsLoader;
    }

    public com.google.android.exoplayer2.Player getPlayer() {
        return this.player;
    }

    public DefaultTrackSelector getTrackSelector() {
        return trackSelector;
    }

    public boolean isRelatedPlaylistAvailable() {
        return relatedPlaylistAvailable;

    }

    public void setRelatedPlaylistAvailable(boolean relatedPlaylistAvailable) {
        this.relatedPlaylistAvailable = relatedPlaylistAvailable;
    }

    /**
     * Turns ExoPlayer events into StateListener calls, analytics events, control visibility and
     * retry handling.
     */
    public class PlayerEventListener implements com.google.android.exoplayer2.Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // 3 = ready
            if (playbackState == com.google.android.exoplayer2.Player.STATE_READY && playWhenReady) {
                // Ready with playWhenReady closes any scrub preview left open.
                if (previewTimeBar != null) {
                    previewTimeBar.hidePreview();
                }
            }
            onStateCheck();
            switch (playbackState) {
                // idle
                case com.google.android.exoplayer2.Player.STATE_IDLE:
                    if (stateListener != null) {
                        stateListener.onIdle();
                    }
                    break;
                // buffering
                case com.google.android.exoplayer2.Player.STATE_BUFFERING:
                    // The controller is hidden while buffering.
                    if (playerView != null) {
                        playerView.hideController();
                    }
                    if (stateListener != null) {
                        stateListener.onBuffering();
                    }
                    break;
                // ready
                case com.google.android.exoplayer2.Player.STATE_READY:
                    // Live streams keep the seek buttons hidden.
                    if (!live) {
                        setControlsVisibility(View.VISIBLE);
                    }
                    if (errorOverlay != null) {
                        errorOverlay.setVisibility(View.GONE);
                    }
                    if (stateListener != null) {
                        stateListener.onReady();
                        if (player != null) {
                            // onStart fires on each ready state at position 0 or below with
                            // playWhenReady, i.e. at the start of playback.
                            if (player.getCurrentPosition() <= 0 && playWhenReady) {
                                stateListener.onStart();
                            }
                        }
                    }
                    // Argument 10 uses the default rule: if no target is set yet, the target
                    // becomes duration minus 10 seconds.
                    setTargetPositionForPlaynextButtonToShow(10);
                    retryCount = 0;
                    break;
                // ended
                case com.google.android.exoplayer2.Player.STATE_ENDED:
                    // Ended hides seek controls, notifies the listener and analytics, and stops
                    // the progress loop.
                    setControlsVisibility(View.GONE);
                    if (stateListener != null) {
                        stateListener.onEnded();
                    }
                    if (analytics != null) {
                        analytics.onComplete();
                    }
                    // progressTracking lets onIsPlayingChanged restart the stopped loop when
                    // playback resumes, e.g. after a replay.
                    if (handler != null) {
                        progressTracking = true;
                        handler.removeCallbacks(progressRunnable);
                    }
                    break;
            }
            onStateCheck();
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {
            onStateCheck();
            // The unsupported checks run only when the group array object differs from the last
            // one seen.
            if (trackGroups != BongoPlayer.this.trackGroups) {
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
                        trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    // 2 = video, 1 = audio; support 1 = unsupported tracks
                    if (mappedTrackInfo.getTypeSupport(2) == 1) {
                        showErrorMessage(com.mirevio.bongoplayerlib.R.string.error_unsupported_video);
                    }
                    if (mappedTrackInfo.getTypeSupport(1) == 1) {
                        showErrorMessage(com.mirevio.bongoplayerlib.R.string.error_unsupported_audio);
                    }
                }
                // Remembered so the same track set does not raise the unsupported errors again.
                BongoPlayer.this.trackGroups = trackGroups;
            }
            // Runs on every track change: applies data saver or the pending saved quality once
            // mapped track info exists.
            applyDataSaverQuality();
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            // Falling behind the live window resets to the default position and re-prepares, which
            // rejoins the live edge.
            if (isBehindLiveWindow(e)) {
                resetPlaybackState();
                preparePlayback();
                String logMessage = "onPlayerError() called with: isBehindLiveWindow(e) = [" + isBehindLiveWindow(e) + "]";
            } else {
                onStateCheck();
                onPlaybackIdle();
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // Resuming restarts the progress loop only if the ended state stopped it.
            if (isPlaying) {
                if (stateListener != null) stateListener.onResume();
                if (progressTracking) startProgressUpdatesLoop();
            } else {
                if (stateListener != null) stateListener.onPause();
            }

        }

    }

    /**
     * True only for source errors whose cause chain contains BehindLiveWindowException.
     */
    public static boolean isBehindLiveWindow(ExoPlaybackException e) {
        // 0 = source error
        if (e.type != 0) {
            return false;
        }
        // Walks the whole cause chain because the exception can be wrapped by other IO exceptions.
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof com.google.android.exoplayer2.source.BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    public final void onStateCheck() {
    }

    public final void onPlaybackIdle() {
    }

    /**
     * Sets the play-next target in seconds: values above 10 are absolute, e.g. 1200 shows the
     * panel at 20:00; without a player nothing changes.
     */
    public void setTargetPositionForPlaynextButtonToShow(int targetPositionToShowPlaynextButton) {
        if (player != null) {
            long duration = player.getContentDuration() / 1000;
            // Values of 10 or below fall through to the duration rule below.
            if (targetPositionToShowPlaynextButton > 10) {
                playNextTargetPosition = targetPositionToShowPlaynextButton;
            } else if (playNextTargetPosition >= 0 || targetPositionToShowPlaynextButton == 0) {
                // An existing non-negative target or an argument of 0 leaves the target unchanged.
                return;
            } else {
                // Example: a 1800 s item gets a target of 1790.
                playNextTargetPosition = duration - 10;
            }
        }
    }

    /**
     * A listener returning false vetoes the dialog; without a listener the dialog opens.
     */
    private void onSettingsClick(View view) {
        if (optionsListener == null || optionsListener.onClickSettingsOption()) {
            showSettingsDialog();
        }
    }

    /**
     * Stores the autoplay choice in preferences; the panel logic reads it through isAutoPlayNext.
     */
    private void onAutoPlayToggled(CompoundButton buttonView, boolean isChecked) {
        if (preferences != null) {
            preferences.putBoolean("auto_play_next", isChecked);
        }
    }

    public void setPlayNextBtnTitle(String title) {
        if (title != null) {
            if (nextTitle != null) {
                nextTitle.setText(title);
            }
        }
    }

    private void onSettingsDismissClick(View view) {
        settingsDialog.dismiss();
    }


    private void onSubtitleSwitched(CompoundButton buttonView, boolean isChecked) {
        subtitleEnable(isChecked);
    }

    /**
     * Shows or hides the subtitle view and stores the choice for later cues and dialogs.
     */
    public void subtitleEnable(boolean enable) {
        setSubtitleViewVisible(enable);
        if (preferences != null) {
            preferences.setSubtitleEnabled(enable);
        }
    }

    /**
     * Builds a new settings dialog on each call from the stored context, sized by the last known
     * orientation, with subtitle, autoplay and quality rows.
     */
    public final void showSettingsDialog() {

        // The dialog needs the stored context, which onDestroy clears.
        settingsDialog = new Dialog(context);
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.setCancelable(true);
        settingsDialog.setContentView(R.layout.layout_player_dialog_settings);
        settingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(settingsDialog.getWindow().getAttributes());
        // Portrait or unknown orientation uses full width, landscape wraps the content.
        if (configuration == null || configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        settingsDialog.getWindow().setAttributes(params);

        // Dismissing reapplies fullscreen flags so the immersive state returns after the dialog.
        settingsDialog.setOnDismissListener(dialog -> setSystemFullScreen(fullScreenMode == 1));

        settingsDialog.show();
        Button btOk = settingsDialog.findViewById(R.id.btnOk);
        Switch switchSubtitle = settingsDialog.findViewById(R.id.switchSubtitle);
        // Switch states come from preferences, and their listeners save changes back.
        switchSubtitle.setChecked(preferences.isSubtitleEnabled());
        switchSubtitle.setOnCheckedChangeListener(this::onSubtitleSwitched);
        Switch switchAutoPlay = settingsDialog.findViewById(R.id.switchAutoPlay);
        switchAutoPlay.setChecked(preferences.isAutoPlayNext());
        switchAutoPlay.setOnCheckedChangeListener(this::onAutoPlayToggled);
        TextView tvAutoPlayTitle = settingsDialog.findViewById(R.id.tvSettingsAutoPlay);
        TextView selectedQualitySetting = settingsDialog.findViewById(R.id.selectedQuality);
        TextView tvSettingSubtitle = settingsDialog.findViewById(R.id.tvSettingsSub);

        // Live streams and the app flag hide the subtitle and autoplay rows entirely.
        if (live || bioscopeApp) {
            switchSubtitle.setVisibility(View.GONE);
            tvSettingSubtitle.setVisibility(View.GONE);
            switchAutoPlay.setVisibility(View.GONE);
            tvAutoPlayTitle.setVisibility(View.GONE);
        } else {
            switchSubtitle.setVisibility(View.VISIBLE);
            tvSettingSubtitle.setVisibility(View.VISIBLE);
            // The subtitle row stays disabled until cues have been seen.
            tvSettingSubtitle.setEnabled(subtitleAvailable);
            switchSubtitle.setEnabled(subtitleAvailable);
            // INVISIBLE rather than GONE keeps the row's space when there is no related playlist.
            switchAutoPlay.setVisibility(relatedPlaylistAvailable ? View.VISIBLE : View.INVISIBLE);
            tvAutoPlayTitle.setVisibility(relatedPlaylistAvailable ? View.VISIBLE : View.INVISIBLE);
        }

        // Shows the stored quality; "auto" in any case becomes "Auto", other values are shown as
        // stored.
        if (preferences.getVideoQuality() != null) {
            String value = preferences.getVideoQuality();
            // E.g. "AUTO" becomes "A" plus "uto", giving "Auto".
            if (preferences.getVideoQuality().equalsIgnoreCase("auto")) {
                String firstLetter = preferences.getVideoQuality().substring(0, 1).toUpperCase();
                value = firstLetter + preferences.getVideoQuality().substring(1).toLowerCase();
            }
            selectedQualitySetting.setText(value);
        }

        selectedQualitySetting.setOnClickListener(v -> onSettingsOptionClick(v));
        btOk.setOnClickListener(v -> onSettingsDismissClick(v));
    }


    /**
     * Opens the track dialog with the activity's fragment manager, notifies the listener and
     * closes the settings dialog; it needs an AppCompatActivity context.
     */
    private void onSettingsOptionClick(View v) {
        onTrackSelectionClick(activity.getSupportFragmentManager());
        if (optionsListener != null) optionsListener.onClickSettingsOption();
        settingsDialog.dismiss();
    }

    private void onSubtitleToggled(CompoundButton buttonView, boolean isChecked) {
        subtitleEnable(isChecked);
    }

    /**
     * Clears the guard so the track dialog can open again, and reapplies fullscreen.
     */
    private void onSettingsDismissed(DialogInterface dialog) {
        trackSelectionShown = false;
        setSystemFullScreen(fullScreenMode == 1);
    }

    /**
     * Stores the chosen quality and, when preferences and a value exist, copies the dialog's
     * per-renderer choices onto the selector; the listener is told in every case, including null.
     */
    private void onQualitySelected(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, String selectedQuality) {
        String logMessage = "onTrackChanged() called with: fixedVideoQuality = [" + fixedVideoQuality + "]";
        fixedVideoQuality = selectedQuality;
        if (preferences != null && selectedQuality != null) {
            preferences.setVideoQuality(selectedQuality);
            if (trackSelector != null) {
                DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
                if (parameters != null) {
                    DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
                    // The mapped info was captured when the dialog opened, so renderer indexes
                    // match the dialog.
                    for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                        builder.clearSelectionOverrides(i);
                        // Each renderer takes the dialog's disabled flag and only its first
                        // override.
                        builder.setRendererDisabled(i, trackSelectionDialog.getIsDisabled(i));
                        List<DefaultTrackSelector.SelectionOverride> overrides = trackSelectionDialog.getOverrides(i);
                        // An empty override list leaves the renderer on adaptive selection.
                        if (!overrides.isEmpty()) {
                            builder.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), overrides.get(0));
                        }
                    }
                    trackSelector.setParameters(builder);
                }
            }

            dismissQualityDialog();
        }
        if (qualityChangeListener != null)
            qualityChangeListener.onSelectedQuality(selectedQuality);
    }

    public Download getDownloaded(String streamUrl) {
        if (playerHelper != null) {
            return playerHelper.getDownloaded(streamUrl);
        }
        return null;
    }

    public boolean isDownloaded(String streamUrl) {
        if (playerHelper != null) {
            return playerHelper.isDownloaded(streamUrl);
        }
        return false;
    }

    public void removeDownload(String streamUrl) {
        if (playerHelper != null) {
            playerHelper.removeDownload(streamUrl);
        }
    }

    public void onStartDownloadAction(String title, String streamUrl) {
        if (playerHelper == null) return;
        RenderersFactory myWars = playerHelper.buildRenderersFactory(false);

        if (this.downloadTracker != null)
            downloadTracker.startDownloadAction(streamUrl, title, myWars);
    }

    /**
     * Downloads only http and https streams; a null item or other scheme shows a toast, which
     * needs a context.
     */
    public void onStartDownloadAction(PlayListItem item, AppCompatActivity activity) {

        int errorStringId;
        if (item == null) {
            errorStringId = R.string.download_playlist_unsupported;
        } else {
            Uri uri = Uri.parse(item.getStreamUrl());
            if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                errorStringId = 0;
            } else {
                errorStringId = R.string.download_scheme_unsupported;
            }
        }
        // 0 means the item passed the checks.
        if (errorStringId != 0) {
            if (context == null) return;
            Toast.makeText(
                    context.getApplicationContext(), errorStringId, Toast.LENGTH_LONG).show();
        } else {
            if (playerHelper == null) return;
            RenderersFactory myWars = playerHelper.buildRenderersFactory(false);
            String path = item.getStreamUrl();
            Uri uri = Uri.parse(path);
            // Takes the text after the last dot of the last path segment: "index.m3u8" and
            // "index.m3u8?t=1" give "m3u8". With no dot it is empty and the type comes from the URI.
            String lastSegment = uri.getLastPathSegment();
            String extension = lastSegment != null && lastSegment.contains(".")
                    ? lastSegment.substring(lastSegment.lastIndexOf(".") + 1) : "";

            // The activity's fragment manager lets the tracker show its own dialog for the
            // download.
            if (this.downloadTracker != null)
                downloadTracker.startDownloadAction(activity.getSupportFragmentManager(), item.getTitle(), uri, extension, myWars);
        }
    }

    /**
     * Opens the track dialog once per showing, only when the selector has content to offer;
     * selection goes to onQualitySelected and dismissal to onSettingsDismissed.
     */
    public void onTrackSelectionClick(FragmentManager fragmentManager) {
        try {
            // The guard is set before the dialog opens, so a second click while it is open does
            // nothing.
            if (!trackSelectionShown
                    && TrackSelectionDialog.willHaveContent(trackSelector)) {
                trackSelectionShown = true;
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                // Captured here and passed to onQualitySelected, so selection uses the mapping
                // from opening time.
                Assertions.checkNotNull(mappedTrackInfo);

                trackSelectionDialog = TrackSelectionDialog.createForTrackSelector(trackSelector,
                        quality -> onQualitySelected(mappedTrackInfo, quality), this::onSettingsDismissed);
                trackSelectionDialog.show(fragmentManager, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a playback position to a thumbnail URL, one image per five seconds; null when no base
     * is known.
     */
    public final String getPreviewUrlFor(long currentPositionMs) {
        if (previewUrlBase == null) return null;
        long currentPosition = currentPositionMs / 1000;
        // One thumbnail per 5 seconds, numbered with seven digits
        String id = String.valueOf(currentPosition / 5 + 10000000);
        // Example: 62400 ms gives 62 s, 62/5 = 12, then 10000012; dropping the leading 1 gives
        // "0000012", so the URL ends "0000012.jpg", and positions 60 to 64 s share that image.
        String prevUrl = previewUrlBase + id.substring(1) + ".jpg";

        String logMessage = "loadPreview() called with: currentPosition = [" + currentPosition + "], prevUrl = [" + prevUrl + "]";

        return prevUrl;
    }

    public final void saveTrackState() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            startWindow = player.getCurrentWindowIndex();
            // Negative content positions are clamped to 0.
            startPosition = Math.max(0, player.getContentPosition());
        }
    }

    /**
     * Builds the player, listeners and media source when none exists, then seeks to any saved
     * position and prepares; exceptions are printed and leave playback unprepared.
     */
    public final void preparePlayerAndSource(PlayListItem item, String adTagUri) {
        try {
            // With an existing player only the seek and prepare below run, reusing the current
            // source.
            if (player == null) {
                subtitleAvailable = false;
                com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory trackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();
                DefaultTrackSelector selector = trackSelector = new DefaultTrackSelector(playerView.getContext(), trackSelectionFactory);
                // Saved parameters keep the user's track choices across rebuilds; null uses
                // context defaults.
                selector.setParameters(trackSelectorParameters == null
                        ? new DefaultTrackSelector.ParametersBuilder(playerView.getContext()).build()
                        : trackSelectorParameters);
                // Cleared so onTracksChanged treats the new player's tracks as new.
                trackGroups = null;
                com.google.android.exoplayer2.DefaultRenderersFactory renderersFactory = new com.google.android.exoplayer2.DefaultRenderersFactory(playerView.getContext());
                Context playerContext = playerView.getContext();
                new DefaultTrackSelector(playerContext);
                com.google.android.exoplayer2.DefaultLoadControl loadControl = new com.google.android.exoplayer2.DefaultLoadControl();
                DefaultBandwidthMeter singletonBandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(playerContext);
                // The player runs on the current thread's Looper, or the main one when the thread
                // has none.
                Looper looper = Util.getCurrentOrMainLooper();
                Clock clock = Clock.DEFAULT;
                com.google.android.exoplayer2.analytics.AnalyticsCollector analyticsCollector = new com.google.android.exoplayer2.analytics.AnalyticsCollector(clock);
                Assertions.checkState(true);
                Assertions.checkState(true);
                player = new SeekAwareExoPlayer(playerContext, renderersFactory, trackSelector, loadControl,
                        singletonBandwidthMeter, analyticsCollector, clock, looper);
                // The state listener set before the player existed is handed over here.
                player.stateListener = stateListener;
                player.addListener(new PlayerEventListener());
                player.setPlayWhenReady(playWhenReady);
                player.addAnalyticsListener(new com.google.android.exoplayer2.util.EventLogger(trackSelector));
                // Every load outcome adds its bytesLoaded, so partial, canceled and failed loads
                // count toward ByteCounter.
                player.addAnalyticsListener(new AnalyticsListener() {
                    @Override
                    public void onLoadCompleted(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.LoadEventInfo loadEventInfo, com.google.android.exoplayer2.source.MediaLoadData mediaLoadData) {
                        String logMessage = "addAnalyticsListener: onLoadCompleted() called with: eventTime = [" + eventTime
                                + "], loadEventInfo = [" + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "]";
                        ByteCounter.add(loadEventInfo.bytesLoaded);
                    }

                    @Override
                    public void onLoadCanceled(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.LoadEventInfo loadEventInfo, com.google.android.exoplayer2.source.MediaLoadData mediaLoadData) {
                        String logMessage = "addAnalyticsListener: onLoadCanceled() called with: eventTime = [" + eventTime
                                + "], loadEventInfo = [" + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "]";
                        ByteCounter.add(loadEventInfo.bytesLoaded);
                    }

                    @Override
                    public void onLoadError(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.LoadEventInfo loadEventInfo, com.google.android.exoplayer2.source.MediaLoadData mediaLoadData,
                            IOException error, boolean wasCanceled) {
                        String logMessage = "addAnalyticsListener: onLoadError() called with: eventTime = [" + eventTime
                                + "], loadEventInfo = [" + loadEventInfo + "], mediaLoadData = [" + mediaLoadData
                                + "], error = [" + error + "], wasCanceled = [" + wasCanceled + "]";
                        ByteCounter.add(loadEventInfo.bytesLoaded);
                    }
                });
                player.addTextOutput(new com.google.android.exoplayer2.text.TextOutput() {
                    @Override
                    public void onCues(List<com.google.android.exoplayer2.text.Cue> cues) {
                        // The first non-empty cue list marks subtitles as available and applies
                        // the saved subtitle choice; empty lists, which clear cues, are ignored.
                        if (cues != null && cues.size() >= 1) {
                            subtitleAvailable = true;
                            if (preferences != null) {
                                setSubtitleViewVisible(preferences.isSubtitleEnabled());
                            }
                            // An open settings dialog gets its subtitle row enabled as soon as
                            // cues arrive.
                            if (settingsDialog != null && settingsDialog.isShowing()) {
                                Switch switchSubtitle = settingsDialog.findViewById(R.id.switchSubtitle);
                                ((TextView) settingsDialog.findViewById(R.id.tvSettingsSub)).setEnabled(subtitleAvailable);
                                switchSubtitle.setEnabled(subtitleAvailable);
                            }
                        }
                    }
                });
                playerView.setPlayer(player);
                playerView.setPlaybackPreparer(this);
                // Without a source the player stays attached to the view but unprepared.
                if ((mediaSource = createMediaSource(item)) == null) {
                    return;
                }
                if (adTagUri != null) {
                    Uri uri = Uri.parse(adTagUri);
                    // A different ad tag discards the old loader so createAdsMediaSource builds
                    // one for it; the same tag reuses the loader.
                    if (!uri.equals(currentUri)) {
                        releaseAdsLoader();
                        currentUri = uri;
                    }
                    MediaSource adsMediaSource = createAdsMediaSource(mediaSource, Uri.parse(adTagUri));
                    if (adsMediaSource != null) {
                        mediaSource = adsMediaSource;
                    } else {
                        // If ad setup fails, content plays without ads and ima_not_loaded is
                        // reported.
                        showErrorMessage(R.string.ima_not_loaded);
                    }
                } else {
                    // No ad tag releases any loader left from an earlier item.
                    releaseAdsLoader();
                }
                PlayListItem analyticsItem = currentItem;
                if (analytics != null && analyticsItem != null) {
                    BPlayerMediaAnalyticsOptions itemOptions = analyticsItem.getBPlayerMediaAnalyticsOptions();
                    // Item options win; otherwise options are built from system id, title and the
                    // live flag.
                    BPlayerMediaAnalyticsOptions options = itemOptions == null
                            ? new BPlayerMediaAnalyticsOptions(analyticsItem.getSystemId(), analyticsItem.getTitle(), live)
                            : itemOptions;
                    analytics.trackBplayerMediaAnalyticsOptions(this, options);
                }
            }
            // Window -1 skips the seek, and prepare then resets to the default position.
            boolean haveStartPosition = startWindow != -1;
            if (haveStartPosition) {
                player.seekTo(startWindow, startPosition);
            }
            if (mediaSource == null) {
                return;
            }
            // resetPosition is true only without a saved position; resetState false keeps the
            // playlist and manifest.
            player.prepare(mediaSource, !haveStartPosition, false);
            // Lets the next tracks change apply the saved quality once.
            qualityPending = true;
            if (doubleTapOverlay != null) {
                doubleTapOverlay.setPlayer(player);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps content in an AdsMediaSource driven by one VideoAdsLoader per ad tag; returns null,
     * after printing, when setup throws or no view is bound.
     */
    @Nullable
    public final MediaSource createAdsMediaSource(MediaSource contentMediaSource, Uri adTagUri) {
        try {
            // A loader is built once and kept until releaseAdsLoader.
            if (imaAdsLoader == null) {
                if (playerView == null) {
                    return null;
                }
                Context adsContext = playerView.getContext();
                Assertions.checkNotNull(adsContext);
                VideoAdsLoader.ImaFactory imaFactory = new VideoAdsLoader.ImaFactory(null);
                // Non-positive timeouts become -1.
                int mediaLoadTimeoutMs = seekbarIntervalAds;
                if (mediaLoadTimeoutMs > 0) {
                    Assertions.checkArgument(mediaLoadTimeoutMs > 0);
                } else {
                    mediaLoadTimeoutMs = -1;
                }
                VideoAdsLoader adsLoader;
                // A ready ads response on the item is used instead of requesting the tag URI.
                if (currentItem != null && currentItem.getAdsResponse() != null) {
                    String adsResponse = currentItem.getAdsResponse();
                    adsLoader = new VideoAdsLoader(adsContext, null, null, adsResponse, -1, mediaLoadTimeoutMs, -1, true, null, null, imaFactory, null);
                } else {
                    adsLoader = new VideoAdsLoader(adsContext, adTagUri, null, null, -1, mediaLoadTimeoutMs, -1, true, null, null, imaFactory, null);
                }
                imaAdsLoader = adsLoader;
                AdsLoader sdkAdsLoader = adsLoader.adsLoader;
                if (sdkAdsLoader != null) {
                    // Ad errors reach errorListener as code number, type name and message.
                    sdkAdsLoader.addAdErrorListener(new AdErrorEvent.AdErrorListener() {
                        @Override
                        public void onAdError(AdErrorEvent event) {
                            if (event != null && errorListener != null) {
                                AdError error = event.getError();
                                if (error != null) {
                                    errorListener.onBplayerAdsError(String.valueOf(error.getErrorCodeNumber()),
                                            error.getErrorType().name(), error.getMessage());
                                }
                            }
                        }
                    });
                }
            }
            // Binds the current player on every call, since releasePlayer detached it.
            imaAdsLoader.setPlayer(player);
            // The DRM and load-policy setters return this without storing anything; ad media is
            // built by buildMediaSource with the content's DRM manager.
            MediaSourceFactory adMediaSourceFactory = new MediaSourceFactory() {
                @Override
                public MediaSourceFactory setDrmSessionManagerProvider(@Nullable com.google.android.exoplayer2.drm.DrmSessionManagerProvider drmSessionManagerProvider) { return this; }

                @Override
                public MediaSourceFactory setDrmSessionManager(@Nullable DrmSessionManager drmSessionManager) { return this; }

                @Override
                public MediaSourceFactory setDrmHttpDataSourceFactory(@Nullable com.google.android.exoplayer2.upstream.HttpDataSource.Factory drmHttpDataSourceFactory) { return this; }

                @Override
                public MediaSourceFactory setDrmUserAgent(@Nullable String userAgent) { return this; }

                @Override
                public MediaSourceFactory setLoadErrorHandlingPolicy(@Nullable com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy loadErrorHandlingPolicy) { return this; }

                // Content types handled by buildMediaSource
                @Override
                public int[] getSupportedTypes() {
                    return new int[]{0, 1, 2, 3};
                }

                @Override
                public MediaSource createMediaSource(com.google.android.exoplayer2.MediaItem mediaItem) {
                    // A null extension lets the type be inferred from the ad URI.
                    return buildMediaSource(mediaItem.playbackProperties.uri, null, mediaSourceFactory);
                }
            };
            // The tag URI doubles as the ads id, and playerView supplies the ad UI container.
            return new AdsMediaSource(contentMediaSource, new com.google.android.exoplayer2.upstream.DataSpec(adTagUri), adTagUri, adMediaSourceFactory, imaAdsLoader, playerView);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the content source for currentItem: sets the live flag and title, chooses a DRM
     * manager, and prefers a finished download over streaming.
     */
    @Nullable
    public final MediaSource createMediaSource(PlayListItem item) {
        if (item != null) {
            // The argument is used only when currentItem is null; otherwise currentItem is built.
            if (this.currentItem == null) {
                this.currentItem = item;
            }
            Uri uri = null;
            if (this.currentItem != null) {
                // LIVE_WITH_REWIND is not counted as live here.
                this.live = (this.currentItem.getPlayableSourceType() == PlayListItemType.LIVE);
                setContentTitle(this.currentItem.getTitle());
                String streamUrl = this.currentItem.getStreamUrl();
                if (streamUrl != null) {
                    uri = Uri.parse(streamUrl);
                }
            }

            if (this.currentItem == null) return null;

            DrmSessionManager drmSessionManager;
            {
                DrmData drmData = this.currentItem.getDrmData();
                String logMessage = "createMediaSource: " + "drmData: " + drmData;
                // Items without DRM data use the dummy manager, i.e. clear content.
                if (drmData == null) {
                    drmSessionManager = DrmSessionManager.getDummyDrmSessionManager();
                } else {
                    com.google.android.exoplayer2.drm.MediaDrmCallback drmCallback = null;
                    // For this DrmData subclass a dedicated license callback sends the token and
                    // content id as key request properties.
                    if (drmData instanceof LionsgateDrm) {
                        LionsgateLicenseCallback lionsgateCallback = new LionsgateLicenseCallback(drmData.getLicenseUrl(),
                                this.playerHelper.buildHttpDataSourceFactory(this.bandwidthMeter));
                        drmCallback = lionsgateCallback;
                        lionsgateCallback.setKeyRequestProperty("token", drmData.getDrmToken());
                        lionsgateCallback.setKeyRequestProperty("kid", drmData.getDrmContentId());
                    } else if (drmData instanceof AxinomDrm) {
                        // For this subclass the standard HTTP callback sends the token in a single
                        // header.
                        String licenseUrl = drmData.getLicenseUrl();
                        HttpMediaDrmCallback httpDrmCallback = new HttpMediaDrmCallback(licenseUrl,
                                this.playerHelper.buildHttpDataSourceFactory(this.bandwidthMeter));
                        drmCallback = httpDrmCallback;
                        httpDrmCallback.setKeyRequestProperty("X-AxDRM-Message", drmData.getDrmToken());
                    }
                    // Util.getDrmUuid takes a scheme name such as "widevine" or a UUID string.
                    UUID drmSchemeUuid = Util.getDrmUuid(drmData.getSchema());
                    DefaultDrmSessionManager.Builder drmAgentBuilder = new DefaultDrmSessionManager.Builder();
                    drmAgentBuilder.setUuidAndExoMediaDrmProvider(drmSchemeUuid, FrameworkMediaDrm.DEFAULT_PROVIDER);
                    // Single-session mode: one DRM session for all tracks.
                    drmAgentBuilder.setMultiSession(false);
                    drmSessionManager = drmAgentBuilder.build(drmCallback);
                }
            }
            // Stored so the ads factory builds ad media with the same manager.
            this.mediaSourceFactory = drmSessionManager;
            if (this.mediaSourceFactory == null) {
                return null;
            }
            if (this.dataSourceFactory == null) {
                return null;
            }

            // download, if necessary
            DownloadRequest downloadRequest = this.playerHelper.getDownloadTracker().getDownloadRequest(uri);
            // A stored download request builds the source from the download instead of the
            // network, without this DRM manager.
            if (downloadRequest != null) {
                return DownloadHelper.createMediaSource(downloadRequest, dataSourceFactory);
            }
            // Null extension: the type comes from the URI alone.
            MediaSource sourceForEpisode = this.buildMediaSource(uri, null, this.mediaSourceFactory);

            PlayListItem subtitleItem = this.currentItem;
            if (sourceForEpisode != null && subtitleItem != null && subtitleItem.getSubtitleInfo() != null) {
                // Items with subtitle info are not handled and fail here
                throw null;
            }
            return sourceForEpisode;
        }
        return null;
    }

    /**
     * Picks the source factory from the inferred content type, e.g. .mpd gives DASH and .m3u8
     * gives HLS, each with the shared data source factory and the given DRM manager.
     */
    public final MediaSource buildMediaSource(Uri mediaUri, @Nullable String extension, DrmSessionManager mediaSourceFactory) {
        MediaSource sourceForEpisode;
        // Inference reads the URI's file extension unless an extension is passed.
        int type = Util.inferContentType(mediaUri, extension);
        switch (type) {
            // DASH
            case com.google.android.exoplayer2.C.TYPE_DASH:
                DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(this.dataSourceFactory);
                dashFactory.setDrmSessionManager(mediaSourceFactory);
                sourceForEpisode = dashFactory.createMediaSource(mediaUri);
                break;
            // SmoothStreaming
            case com.google.android.exoplayer2.C.TYPE_SS:
                SsMediaSource.Factory ssMediaSourceFactory = new SsMediaSource.Factory(dataSourceFactory);
                ssMediaSourceFactory.setDrmSessionManager(mediaSourceFactory);
                sourceForEpisode = ssMediaSourceFactory.createMediaSource(mediaUri);
                break;
            // HLS
            case com.google.android.exoplayer2.C.TYPE_HLS:
                HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(this.dataSourceFactory);
                hlsMediaSourceFactory.setDrmSessionManager(mediaSourceFactory);
                sourceForEpisode = hlsMediaSourceFactory.createMediaSource(mediaUri);
                break;
            // progressive / other
            case com.google.android.exoplayer2.C.TYPE_OTHER:
                ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(this.dataSourceFactory);
                factory.setDrmSessionManager(mediaSourceFactory);
                sourceForEpisode = factory.createMediaSource(mediaUri);
                break;
            default:
                // preparePlayerAndSource catches this and leaves the player unprepared.
                throw new IllegalStateException("Unsupported type: " + type);
        }
        return sourceForEpisode;
    }

}
