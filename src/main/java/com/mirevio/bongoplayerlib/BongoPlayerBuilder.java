/*
 * Collects player settings through chained setters that each return the builder, then build()
 * creates a BongoPlayer from the context, view, autoplay flag, user agent, analytics config and
 * Youbora plugin. It also passes the builder itself, whose getters expose the remaining flags:
 * volume, brightness, double-tap seek, seekbar interval, ads timeout and bioscope. All fields are
 * public, so they can also be assigned directly without the setters. Each build() call makes a new
 * player from whatever the fields hold at that moment.
 */
package com.mirevio.bongoplayerlib;

import android.content.Context;

import com.mirevio.bongoplayerlib.BplayerEventListener.ErrorListener;
import com.mirevio.bongoplayerlib.media_analytics.AnalyticsProvider;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsConfig;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsConfigImpl;
import com.google.android.exoplayer2.ui.PlayerView;
import com.npaw.youbora.lib6.plugin.Plugin;

public class BongoPlayerBuilder {
    public Context context;
    public PlayerView playerView;
    public boolean autoPlay;
    public String userAgent;
    public String userId;
    public Plugin youboraPlugin;
    public BPlayerMediaAnalyticsConfig analyticsConfig;
    public ErrorListener errorListener;

    public boolean volumeCtrlEnable;
    public boolean brightnessCtrlEnable;
    public boolean doubleTapSeekEnable;
    /**
     * Holds -1 until setSeekbarInterval is called; neither the setter nor build() checks the
     * value.
     */
    public long seekbarInterval = -1;
    /**
     * Holds -1 until its setter runs; the setter accepts any int, including zero or negative
     * values.
     */
    public int adsMediaLoadTimeoutMs = -1;

    public int getAdsMediaLoadTimeoutMs() {
        return adsMediaLoadTimeoutMs;
    }

    public BongoPlayerBuilder setAdsMediaLoadTimeoutMs(int adsMediaLoadTimeoutMs) {
        this.adsMediaLoadTimeoutMs = adsMediaLoadTimeoutMs;
        return this;
    }

    public BongoPlayerBuilder(Context context, PlayerView playerView){
        this.context = context;
        this.playerView = playerView;
    }
    public boolean bioscopeApp;

    /**
     * This constructor leaves context null, and build() passes that null straight into the
     * BongoPlayer constructor.
     */
    public BongoPlayerBuilder(PlayerView playerView) {

        this.playerView = playerView;
    }

    public boolean isBioscopeApp() {
        return bioscopeApp;
    }

    /**
     * @param bioscopeApp marks this as the bioscope app
     */
    public BongoPlayerBuilder isBioscope(boolean bioscopeApp) {
        this.bioscopeApp = bioscopeApp;
        return this;
    }

    /**
     * @param userId unique user id
     */
    public BongoPlayerBuilder setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * @param autoPlay starts playback when ready
     */
    public BongoPlayerBuilder setAutoPlay(Boolean autoPlay) {
        // The parameter is a boxed Boolean, so passing null throws a NullPointerException when it
        // is unboxed into the primitive field.
        this.autoPlay = autoPlay;
        return this;
    }

    /**
     * @param userAgent for the application
     */

    public BongoPlayerBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    /**
     * can set your own error listener for the player
     *
     * @param errorListener
     */
    public BongoPlayerBuilder setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    /**
     * @param youboraPlugin pass your configured youbora plugin for this media
     */
    public BongoPlayerBuilder setYouboraPlugin(Plugin youboraPlugin) {
        this.youboraPlugin = youboraPlugin;
        return this;
    }

    /**
     * Same as the three-argument overload, but the Google Analytics account config is passed as
     * null.
     */
    public BongoPlayerBuilder setBPlayerMediaAnalyticsConfig(AnalyticsProvider provider, String accountConfig) {
        analyticsConfig = new BPlayerMediaAnalyticsConfigImpl(provider, accountConfig,null);
        return this;
    }

    public BongoPlayerBuilder setBPlayerMediaAnalyticsConfig(AnalyticsProvider provider, String accountConfig, String googleAnalyticsAccountConfig) {
        analyticsConfig = new BPlayerMediaAnalyticsConfigImpl(provider, accountConfig,googleAnalyticsAccountConfig);
        return this;
    }

    /**
     * Replaces any config made by the other overloads; whichever overload is called last wins.
     */
    public BongoPlayerBuilder setBPlayerMediaAnalyticsConfig(BPlayerMediaAnalyticsConfig config) {
        analyticsConfig = config;
        return this;
    }

    /**
     * Despite its name, this returns the error listener from setErrorListener, or null if none was
     * set.
     */
    public ErrorListener getEventListener() {
        return errorListener;
    }

    /**
     * The player is constructed first, and only then are userId and errorListener applied, each
     * only when non-null, so null is never passed to setUserid or setErrorListener.
     */
    public BongoPlayer build() {
        BongoPlayer BongoPlayer = new BongoPlayer(context, playerView, autoPlay, userAgent, analyticsConfig, youboraPlugin, this);
        if (userId != null) {
            BongoPlayer.setUserid(userId);
        }
        if (errorListener != null) {
            BongoPlayer.setErrorListener(errorListener);
        }

        return BongoPlayer;
    }

    public boolean isVolumeCtrlEnable() {
        return volumeCtrlEnable;
    }

    public BongoPlayerBuilder volumeCtrlEnable(boolean volumeCtrlEnable) {
        this.volumeCtrlEnable = volumeCtrlEnable;
        return this;
    }

    public boolean isBrightnessCtrlEnable() {
        return brightnessCtrlEnable;
    }

    public BongoPlayerBuilder brightnessCtrlEnable(boolean brightnessCtrlEnable) {
        this.brightnessCtrlEnable = brightnessCtrlEnable;
        return this;
    }

    public boolean isDoubleTapSeekEnable() {
        return doubleTapSeekEnable;
    }

    public BongoPlayerBuilder doubleTapSeekEnable(boolean doubleTapSeekEnable) {
        this.doubleTapSeekEnable = doubleTapSeekEnable;
        return this;
    }

    public long getSeekbarInterval() {
        return seekbarInterval;
    }

    /**
     * set your own seekbar interval
     *
     * @param durationMs
     */
    public BongoPlayerBuilder setSeekbarInterval(long durationMs) {
        // The value is stored exactly as given, with no unit conversion and no range check.
        this.seekbarInterval = durationMs;
        return this;
    }
}
