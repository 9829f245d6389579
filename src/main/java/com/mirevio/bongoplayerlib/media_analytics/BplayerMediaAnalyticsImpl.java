package com.mirevio.bongoplayerlib.media_analytics;

import android.content.Context;
import android.os.Bundle;

import com.mirevio.bongoplayerlib.BongoPlayer;

import app.player.listeners.format.SizeFormatter;
import h.s.b.a.e_2;
import h.s.b.a.n.a_2;
import h.s.b.a.n.b;

/**
 * Every public entry point returns quietly when the plugin field is null, so calls made before a
 * plugin is set are dropped without an error.
 */
public class BplayerMediaAnalyticsImpl implements BPlayerMediaAnalytics {
    public static final String TAG = "BplayerMediaAnalyticsIm";
    public BPlayerMediaAnalyticsConfig bPlayerMediaAnalyticsConfig;
    public b youboraPlugin;

    /**
     * -1 means no total is known. It stays -1 until setTotalBytes runs with a config that has
     * total bytes enabled.
     */
    public long totalBytes = -1;

    public BplayerMediaAnalyticsImpl(Context context, BPlayerMediaAnalyticsConfig bPlayerMediaAnalyticsConfig, b youboraPlugin) {
        this.initBplayerMediaAnalytics(context, bPlayerMediaAnalyticsConfig, youboraPlugin);
    }

    private boolean isYoubora() {
        // The constant goes first, so a null provider gives false. A null config still throws.
        return AnalyticsProvider.YOUBORA.equals(this.bPlayerMediaAnalyticsConfig.getAnalyticsProvider());
    }

    private void preparedYoubora(Context context, String accountCode, String username, boolean offlineMode, boolean enableAnalytics) {
        if (accountCode != null) {
            e_2.k(e_2.b.VERBOSE);
            a_2 youboraOptions = new a_2();
            youboraOptions.a2(offlineMode);
            youboraOptions.u1(accountCode);
            youboraOptions.Z1(true);
            if (username != null && !username.isEmpty()) {
                youboraOptions.c2(username);
            }
            youboraOptions.U1(enableAnalytics);
            this.youboraPlugin = new b(youboraOptions, context);
            this.youboraPlugin.y0();
        }
        String message = "preparedYoubora() called with: context = [" + context + "], accountId = [" + accountCode + "], userName = [" + username + "], offlineMode = [" + offlineMode + "]";
    }

    /**
     * Works only on a plugin that is already set and never builds one. A null account id or a null
     * plugin makes this a no-op.
     */
    private void preparedYoubora2(String accountCode) {
        String message = "preparedYoubora2() called with: accountId = [" + accountCode + "]";
        if (accountCode == null) {
            return;
        }
        if (this.youboraPlugin == null) {
            return;
        }
        e_2.k(e_2.b.VERBOSE);
        this.youboraPlugin.y0();
    }

    /**
     * Does nothing unless the provider is YOUBORA, a plugin is set and the options are non-null.
     * Genre and owner are written twice, once directly and once in the bundle, so a change to one
     * path does not update the other.
     */
    private void setAllOptionsToYouboraPlugin(BPlayerMediaAnalyticsOptions analyticsOptions) {
        if (!isYoubora()) {
            return;
        }
        if (this.youboraPlugin == null) {
            return;
        }
        if (analyticsOptions == null) {
            return;
        }
        a_2 youboraOptions = this.youboraPlugin.M2();
        youboraOptions.w1(false);
        youboraOptions.V1(analyticsOptions.getTitle());
        youboraOptions.N1(analyticsOptions.isLive());
        youboraOptions.L1(analyticsOptions.getId());
        youboraOptions.Q1(analyticsOptions.getSubPackage());
        youboraOptions.X1(analyticsOptions.getTvShow());
        youboraOptions.T1(analyticsOptions.getSeason());
        youboraOptions.I1(analyticsOptions.getEpisodeTitle());
        youboraOptions.K1(analyticsOptions.getGracenoteId());
        youboraOptions.Y1(analyticsOptions.getType());
        youboraOptions.J1(analyticsOptions.getGenre());
        youboraOptions.O1(analyticsOptions.getLanguage());
        youboraOptions.x1(analyticsOptions.getCost());
        youboraOptions.R1(analyticsOptions.getPlaybackType());
        youboraOptions.b2(analyticsOptions.getProgram());
        youboraOptions.S1(analyticsOptions.getContentResource());
        youboraOptions.v1(analyticsOptions.getAppReleaseVersion());
        youboraOptions.M1(analyticsOptions.getImdbId());
        Bundle propertiesBundle = new Bundle();
        propertiesBundle.putString("filename", analyticsOptions.getFilename());
        propertiesBundle.putString("content_id", analyticsOptions.getContent_id());
        propertiesBundle.putString("genre", analyticsOptions.getGenre());
        propertiesBundle.putString("director", analyticsOptions.getDirector());
        propertiesBundle.putString("owner", analyticsOptions.getOwner());
        propertiesBundle.putString("parental", analyticsOptions.getParental());
        propertiesBundle.putString("rating", analyticsOptions.getRating());
        propertiesBundle.putString("audioType", analyticsOptions.getAudioType());
        propertiesBundle.putString("audioChannels", analyticsOptions.getAudioChannels());
        propertiesBundle.putString("cast", analyticsOptions.getCasts());
        youboraOptions.P1(propertiesBundle);
        youboraOptions.y1(analyticsOptions.getSubscribedGatewayName());
        youboraOptions.A1(analyticsOptions.getPlatform());
        youboraOptions.B1(analyticsOptions.getUtmSource());
        youboraOptions.C1(analyticsOptions.getUtmCampaignName());
        youboraOptions.D1(analyticsOptions.getUtmMedium());
        youboraOptions.E1(analyticsOptions.getUserEntryPage());
        youboraOptions.F1(analyticsOptions.getIsOriginal());
        youboraOptions.G1(analyticsOptions.getIsPrime());
        youboraOptions.H1(analyticsOptions.getOwner());
        youboraOptions.z1(analyticsOptions.getWatchTime());


        String message = "setAllOptionsToYouboraPlugin() called with: analyticsOptions = [" + analyticsOptions.toString() + "]";
    }

    @Override
    public long getTotalBytes() {
        return totalBytes;
    }

    public b getYouboraPlugin() {
        return youboraPlugin;
    }

    @Override
    public void initBplayerMediaAnalytics(Context context, BPlayerMediaAnalyticsConfig bPlayerMediaAnalyticsConfig, b youboraPlugin) {
        this.bPlayerMediaAnalyticsConfig = bPlayerMediaAnalyticsConfig;
        this.youboraPlugin = youboraPlugin;

        if (!isYoubora()) {
            return;
        }
        if (context == null) {
            return;
        }

        preparedYoubora2(bPlayerMediaAnalyticsConfig.getAccountId());
    }

    @Override
    public void onComplete() {
        if (this.youboraPlugin != null) {
            this.youboraPlugin.A0();
        }
    }

    @Override
    public void onReleasePlayer() {
        if (this.youboraPlugin != null) {
            this.youboraPlugin.J3();
        }
    }

    @Override
    public void setTotalBytes(long totalBytes) {
        String message = "setTotalBytes() called with: totalBytes = [" + totalBytes + "]";
        String sizeMessage = "setTotalBytes: totalBytes (MB): " + SizeFormatter.toMegabytes(totalBytes);
        if (bPlayerMediaAnalyticsConfig == null) {
            return;
        }
        if (!bPlayerMediaAnalyticsConfig.isTotalByteEnabled()) {
            return;
        }
        // Any negative value becomes -1, for example -5 becomes -1. Callers therefore only ever
        // see a count of zero or more, or -1.
        if (totalBytes < 0) {
            totalBytes = -1;
        }

        // Stored before the plugin checks, so getTotalBytes reports the value even when no plugin
        // is attached.
        this.totalBytes = totalBytes;

        if (this.youboraPlugin == null) {
            return;
        }

        a_2 youboraOptions = this.youboraPlugin.M2();
        if (youboraOptions == null) {
            return;
        }

        youboraOptions.W1(this.totalBytes);
    }

    public void setYouboraPlugin(b youboraPlugin) {
        String message = "setYouboraPlugin() called with: plugin = [" + youboraPlugin + "]";
        this.youboraPlugin = youboraPlugin;
    }

    @Override
    public void trackBplayerMediaAnalyticsOptions(BongoPlayer bongoPlayer, BPlayerMediaAnalyticsOptions bPlayerMediaAnalyticsOptions) {
        if (bongoPlayer == null) {
            return;
        }
        if (bongoPlayer.getPlayer() == null) {
            return;
        }
        if (!isYoubora()) {
            return;
        }
        if (this.youboraPlugin == null) {
            return;
        }
        // An exception anywhere below is only printed. The plugin then keeps whatever options were
        // already written, and the adapters that follow the failing call are not attached.
        try {
            h.s.b.a.i.b playerAdapter = new h.s.b.a.i.b(bongoPlayer.getPlayer());
            playerAdapter.E0(bongoPlayer.getTrackSelector());
            playerAdapter.D0(bongoPlayer.getBandwidthMeter());

            this.setAllOptionsToYouboraPlugin(bPlayerMediaAnalyticsOptions);
            this.youboraPlugin.B4(playerAdapter);
            // The ad adapter is attached only when the player has an IMA ads loader.
            if (bongoPlayer.getImaAdsLoader() != null) {
                this.youboraPlugin.C4(new h.s.a.b(bongoPlayer.getImaAdsLoader().m));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
