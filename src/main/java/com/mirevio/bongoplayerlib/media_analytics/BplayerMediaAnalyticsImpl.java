/*
 * Connects the player library to the Youbora analytics plugin. The constructor runs
 * initBplayerMediaAnalytics, which stores the config and a caller-supplied plugin and, when the
 * provider is Youbora, fires init on that plugin. trackBplayerMediaAnalyticsOptions then wraps the
 * player in an ExoPlayer adapter, copies content metadata into the plugin's options and attaches
 * the adapter, plus an IMA ads adapter when one exists. onComplete and onReleasePlayer stop the
 * view and detach the adapter. setTotalBytes records the media size and forwards it to the
 * plugin's options. The config and plugin are shared fields, and every provider check reads the
 * config, so it must be set before any such check runs.
 */
package com.mirevio.bongoplayerlib.media_analytics;

import android.content.Context;
import android.os.Bundle;

import com.mirevio.bongoplayerlib.BongoPlayer;

import app.player.listeners.format.SizeFormatter;
import com.npaw.youbora.lib6.YouboraLog;
import com.npaw.youbora.lib6.plugin.Options;
import com.npaw.youbora.lib6.plugin.Plugin;

public class BplayerMediaAnalyticsImpl implements BPlayerMediaAnalytics {
    public static final String TAG = "BplayerMediaAnalyticsIm";
    /**
     * Must be non-null before isYoubora runs; initBplayerMediaAnalytics reads its provider
     * straight after storing it.
     */
    public BPlayerMediaAnalyticsConfig bPlayerMediaAnalyticsConfig;
    /**
     * May be null; each method here that calls into it checks for null first.
     */
    public Plugin youboraPlugin;

    /**
     * -1 stands for an unknown or unset size; setTotalBytes turns any negative input into -1.
     */
    public long totalBytes = -1;

    /**
     * All setup is delegated, so calling initBplayerMediaAnalytics again later replaces both the
     * config and the plugin.
     */
    public BplayerMediaAnalyticsImpl(Context context, BPlayerMediaAnalyticsConfig bPlayerMediaAnalyticsConfig, Plugin youboraPlugin) {
        this.initBplayerMediaAnalytics(context, bPlayerMediaAnalyticsConfig, youboraPlugin);
    }

    /**
     * Calling equals on the enum constant means a null provider gives false instead of throwing.
     */
    private boolean isYoubora() {
        return AnalyticsProvider.YOUBORA.equals(this.bPlayerMediaAnalyticsConfig.getAnalyticsProvider());
    }

    private void preparedYoubora(Context context, String accountCode, String username, boolean offlineMode, boolean enableAnalytics) {
        if (accountCode != null) {
            YouboraLog.setDebugLevel(YouboraLog.Level.VERBOSE);
            Options youboraOptions = new Options();
            youboraOptions.setOffline(offlineMode);
            youboraOptions.setAccountCode(accountCode);
            youboraOptions.setHttpSecure(true);
            if (username != null && !username.isEmpty()) {
                youboraOptions.setUsername(username);
            }
            youboraOptions.setContentSendTotalBytes(enableAnalytics);
            this.youboraPlugin = new Plugin(youboraOptions, context);
            this.youboraPlugin.fireInit();
        }
        String message = "preparedYoubora() called with: context = [" + context + "], accountId = [" + accountCode + "], userName = [" + username + "], offlineMode = [" + offlineMode + "]";
    }

    /**
     * Only re-inits a plugin that already exists and never builds one, so a null plugin from the
     * caller leaves analytics inactive; a null account code also stops it, even though the code is
     * not passed on.
     */
    private void preparedYoubora2(String accountCode) {
        String message = "preparedYoubora2() called with: accountId = [" + accountCode + "]";
        if (accountCode == null) {
            return;
        }
        if (this.youboraPlugin == null) {
            return;
        }
        YouboraLog.setDebugLevel(YouboraLog.Level.VERBOSE);
        this.youboraPlugin.fireInit();
    }

    /**
     * Overwrites the content fields on the plugin's existing Options object in place, passing null
     * getter results through unchanged; nothing happens unless the provider is Youbora and both
     * the plugin and the options are present.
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
        Options youboraOptions = this.youboraPlugin.getOptions();
        youboraOptions.setAutoDetectBackground(false);
        youboraOptions.setContentTitle(analyticsOptions.getTitle());
        youboraOptions.setContentIsLive(analyticsOptions.isLive());
        youboraOptions.setContentId(analyticsOptions.getId());
        youboraOptions.setContentPackage(analyticsOptions.getSubPackage());
        youboraOptions.setContentTvShow(analyticsOptions.getTvShow());
        youboraOptions.setContentSeason(analyticsOptions.getSeason());
        youboraOptions.setContentEpisodeTitle(analyticsOptions.getEpisodeTitle());
        youboraOptions.setContentGracenoteId(analyticsOptions.getGracenoteId());
        youboraOptions.setContentType(analyticsOptions.getType());
        youboraOptions.setContentGenre(analyticsOptions.getGenre());
        youboraOptions.setContentLanguage(analyticsOptions.getLanguage());
        youboraOptions.setContentCost(analyticsOptions.getCost());
        youboraOptions.setContentPlaybackType(analyticsOptions.getPlaybackType());
        youboraOptions.setProgram(analyticsOptions.getProgram());
        youboraOptions.setContentResource(analyticsOptions.getContentResource());
        youboraOptions.setAppReleaseVersion(analyticsOptions.getAppReleaseVersion());
        youboraOptions.setContentImdbId(analyticsOptions.getImdbId());
        // Genre and owner are sent twice: here as metadata entries, and also as an option field
        // and custom dimension 9.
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
        youboraOptions.setContentMetadata(propertiesBundle);
        // Each dimension number is fixed to one getter, so swapping them changes which value every
        // reported slot carries.
        youboraOptions.setContentCustomDimension1(analyticsOptions.getSubscribedGatewayName());
        youboraOptions.setContentCustomDimension2(analyticsOptions.getPlatform());
        youboraOptions.setContentCustomDimension3(analyticsOptions.getUtmSource());
        youboraOptions.setContentCustomDimension4(analyticsOptions.getUtmCampaignName());
        youboraOptions.setContentCustomDimension5(analyticsOptions.getUtmMedium());
        youboraOptions.setContentCustomDimension6(analyticsOptions.getUserEntryPage());
        youboraOptions.setContentCustomDimension7(analyticsOptions.getIsOriginal());
        youboraOptions.setContentCustomDimension8(analyticsOptions.getIsPrime());
        youboraOptions.setContentCustomDimension9(analyticsOptions.getOwner());
        youboraOptions.setContentCustomDimension10(analyticsOptions.getWatchTime());


        String message = "setAllOptionsToYouboraPlugin() called with: analyticsOptions = [" + analyticsOptions.toString() + "]";
    }

    @Override
    public long getTotalBytes() {
        return totalBytes;
    }

    public Plugin getYouboraPlugin() {
        return youboraPlugin;
    }

    @Override
    public void initBplayerMediaAnalytics(Context context, BPlayerMediaAnalyticsConfig bPlayerMediaAnalyticsConfig, Plugin youboraPlugin) {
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
            // Ends the view the plugin is currently reporting.
            this.youboraPlugin.fireStop();
        }
    }

    @Override
    public void onReleasePlayer() {
        if (this.youboraPlugin != null) {
            // Detaches only the adapter; the plugin object stays, so a later tracking call can
            // attach a new one.
            this.youboraPlugin.removeAdapter();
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
        if (totalBytes < 0) {
            totalBytes = -1;
        }

        this.totalBytes = totalBytes;

        if (this.youboraPlugin == null) {
            return;
        }

        Options youboraOptions = this.youboraPlugin.getOptions();
        if (youboraOptions == null) {
            return;
        }

        youboraOptions.setContentTotalBytes(this.totalBytes);
    }

    public void setYouboraPlugin(Plugin youboraPlugin) {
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
        try {
            com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter playerAdapter = new com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter(bongoPlayer.getPlayer());
            playerAdapter.setCustomEventLogger(bongoPlayer.getTrackSelector());
            playerAdapter.setBandwidthMeter(bongoPlayer.getBandwidthMeter());

            this.setAllOptionsToYouboraPlugin(bPlayerMediaAnalyticsOptions);
            this.youboraPlugin.setAdapter(playerAdapter);
            if (bongoPlayer.getImaAdsLoader() != null) {
                // The ads adapter is created from the loader's adsManager field and is attached
                // only when an IMA loader exists.
                this.youboraPlugin.setAdsAdapter(new com.npaw.ima.ImaAdapter(bongoPlayer.getImaAdsLoader().adsManager));
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed. A failure after the options are applied
            // leaves the plugin with the new content fields but no new adapter.
            e.printStackTrace();
        }
    }
}
