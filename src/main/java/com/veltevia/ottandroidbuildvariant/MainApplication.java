/*
 * Application class that wires in Firebase, the Facebook and ads SDKs, logging, Adjust attribution
 * and the shared AppSettings at startup, and acts as the offline-download callback for the player
 * library. onCreate publishes itself in the static instance before any step that calls
 * getInstance(), and the player helper is created lazily on first request. Download state changes
 * flow into onOfflineDownloadStatusChanged. It updates DownloadUtils and the stored preferences
 * and, when a download completes, broadcasts progress to in-process listeners through
 * LocalBroadcastManager.
 */
package com.veltevia.ottandroidbuildvariant;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.mirevio.bongoplayerlib.offline_download.BplayerOfflineDownloadHelper;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.base.BaseApplication;
import app.offline.download.DownloadUtils;
import app.session.AppState;
import app.session.prefs.PreferencesManager;
import app.session.prefs.PreferencesStore;
import app.di.module.AppSettings;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class MainApplication extends BaseApplication implements BplayerOfflineDownloadHelper {
    /**
     * Null until onCreate runs, so anything that calls getInstance() earlier gets null.
     */
    public static MainApplication instance;
    /**
     * Cached by getPlayerHelper and null until its first call.
     */
    public PlayerHelper playerHelper;

    public MainApplication() {
        // Built once on construction; the result is not kept.
        new DefaultBandwidthMeter.Builder(null).build();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed after super.attachBaseContext so the base context exists when the extra dex
        // files are loaded.
        MultiDex.install(this);
    }

    public static MainApplication getInstance() {
        return instance;
    }

    /**
     * Registers the activity callbacks after Adjust.onCreate, so each later resume and pause
     * reaches the SDK through AdjustActivityCallbacks.
     */
    public final void configureAdjust() {
        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production");
        config.setLogLevel(LogLevel.WARN);
        config.setOnDeeplinkResponseListener(new OnDeeplinkResponseListener() {
            @Override // com.adjust.sdk.OnDeeplinkResponseListener
            public boolean launchReceivedDeeplink(Uri uri) {
                String message = "launchReceivedDeeplink() called with: deeplink = [" + uri + "]";
                // Returning true lets the SDK open the deep link itself.
                return true;
            }
        });
        Adjust.onCreate(config);
        registerActivityLifecycleCallbacks(new AdjustActivityCallbacks());
    }

    public void initMobileAds(String adId) {
        // A null id skips ads setup. Initialization uses the static instance, which onCreate sets
        // before it calls here.
        if (adId != null) {
            MobileAds.initialize(getInstance(), adId);
        }
    }

    public void activateFacebookApp(String appId) {
        AppEventsLogger.activateApp(this, appId);
    }

    public final void fetchFirebaseInstanceId() {
        // Runs asynchronously. On success the id is stored through a fresh PreferencesManager, and
        // a failed task stores nothing.
        FirebaseAnalytics.getInstance(this).getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (task.isSuccessful()) {
                    String appInstanceId = task.getResult();
                    String message = "saveFirebaseAppInstanceId: appInstanceId: " + appInstanceId;
                    new PreferencesManager(MainApplication.getInstance()).setFbAppInstanceId(appInstanceId);
                }
            }
        });
    }

    /**
     * Receivers registered for this action read these same four extra keys, so renaming a key here
     * breaks them without any error.
     */
    public final void sendDownloadProgress(int state, String requestId, float percent, long fileSize) {
        Intent intent = new Intent("bplayer_offline_download_progress");
        intent.putExtra("key_download_request_id", requestId);
        intent.putExtra("progress_percent", percent);
        intent.putExtra("progress_file_size", fileSize);
        intent.putExtra("download_state", state);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public PlayerHelper getPlayerHelper() {
        PlayerHelper playerHelper = this.playerHelper;
        // The first call builds the helper with its own bandwidth meter and keeps it; later calls
        // return the same object.
        return playerHelper != null ? playerHelper : (this.playerHelper = new PlayerHelper(this, "B Player", new DefaultBandwidthMeter.Builder(null).build()));
    }

    @Override 
    public void onCreate() {
        super.onCreate();
        // Firebase is set up first so that fetchFirebaseInstanceId below can use
        // FirebaseAnalytics.
        FirebaseApp.initializeApp(this);
        // Assigned before initMobileAds and the Firebase callback, because both go through
        // getInstance().
        instance = this;
        PreferencesStore preferences = AppState.getPreferences();
        activateFacebookApp(preferences.getFbAppEventId());
        initMobileAds(preferences.getAdmobAppId());
        fetchFirebaseInstanceId();
        com.elvishew.xlog.LogConfiguration.Builder builder = new com.elvishew.xlog.LogConfiguration.Builder();
        // A message prints only when its level is at least this value, so Integer.MAX_VALUE keeps
        // the ordinary levels from printing.
        builder.logLevel(Integer.MAX_VALUE);
        builder.tag("XLOG");
        builder.t();
        builder.st(2);
        builder.b();
        builder.jsonFormatter(new com.elvishew.xlog.formatter.message.json.DefaultJsonFormatter());
        builder.xmlFormatter(new com.elvishew.xlog.formatter.message.xml.DefaultXmlFormatter());
        builder.throwableFormatter(new com.elvishew.xlog.formatter.message.throwable.DefaultThrowableFormatter());
        builder.threadFormatter(new com.elvishew.xlog.formatter.thread.DefaultThreadFormatter());
        builder.stackTraceFormatter(new com.elvishew.xlog.formatter.stacktrace.DefaultStackTraceFormatter());
        com.elvishew.xlog.XLog.init(builder.build(), new com.elvishew.xlog.printer.AndroidPrinter());
        configureAdjust();
        // These values are read from preferences once at startup; the access code comes from the
        // encoded token rather than from preferences.
        AppSettings appSettings = AppSettings.instance;
        appSettings.setPlatformId("YOUR_PLATFORM_ID");
        appSettings.setAccessCode(AppState.getEncodedToken());
        appSettings.setBearerToken(preferences.getUserAccessToken());
        appSettings.setLanguage(preferences.getSelectedLang());
    }

    @Override // com.mirevio.bongoplayerlib.offline_download.BplayerOfflineDownloadHelper
    public void onOfflineDownloadStatusChanged(Download downloadUpdate) {
        if (downloadUpdate == null) {
            return;
        }
        // The request id serves as the download's URL key, both for DownloadUtils and for the
        // last-downloading preference.
        String downloadUrl = downloadUpdate.request.id;
        String urlMessage = "onOfflineDownloadStatusChanged: url: " + downloadUrl;
        String stateMessage = "onOfflineDownloadStatusChanged: state: " + downloadUpdate.state;
        // The states are distinct, so at most one of the three branches runs, and any other state
        // changes nothing.
        if (downloadUpdate.state == Download.STATE_REMOVING) {
            DownloadUtils.removeDownload(downloadUrl);
            new PreferencesManager(this).setLastDownloadingUrl(null);
        }
        // Percent and byte count go out as progress_percent and progress_file_size, for example
        // 100.0 and the total bytes fetched.
        if (downloadUpdate.state == Download.STATE_COMPLETED) {
            DownloadUtils.markDownloadCompleted(downloadUrl);
            sendDownloadProgress(downloadUpdate.state, downloadUpdate.request.id, downloadUpdate.getPercentDownloaded(), downloadUpdate.getBytesDownloaded());
            DownloadUtils.notifyDownloadStatus(downloadUpdate);
        }
        // Each downloading update rewrites the stored last URL, so it tracks the most recent
        // active download until a removal clears it.
        if (downloadUpdate.state == Download.STATE_DOWNLOADING) {
            new PreferencesManager(this).setLastDownloadingUrl(downloadUrl);
        }
        String stateNameMessage = "onOfflineDownloadStatusChanged: state: " + DownloadUtils.getDownloadState(downloadUpdate);
    }

    @Override 
    public void onTrimMemory(int level) {
        String message = "onTrimMemory " + level;
        super.onTrimMemory(level);
    }

    /**
     * Forwards only resume and pause to Adjust; the other lifecycle events do nothing.
     */
    public static final class AdjustActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        public AdjustActivityCallbacks() {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityDestroyed(@NonNull Activity activity) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityStopped(@NonNull Activity activity) {
        }
    }
}
