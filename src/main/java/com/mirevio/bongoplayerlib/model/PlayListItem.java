/*
 * Mutable holder for one playable entry: its stream URL, title, source type, system id, DRM data,
 * ads response, analytics options and live-channel fields. Every field is public and also
 * reachable through getters and setters. The constructors cover a bare URL, a titled item with DRM
 * data, a live channel given by symbol and server, and a full item with URL and DRM.
 * PlayListItemBuilder fills it and builds the live stream URL.
 */
package com.mirevio.bongoplayerlib.model;

import com.mirevio.bongoplayerlib.drm.model.DrmData;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsOptions;

import app.player.listeners.subtitle.ChatInteractor;

public class PlayListItem {
    public String streamUrl;
    public String title;
    public String systemId;
    /**
     * VOD is kept only by the no-argument and URL-only constructors; the others overwrite it, with
     * null if that is what they are passed.
     */
    public PlayListItemType playableSourceType = PlayListItemType.VOD;
    public DrmData drmData;
    public String adsResponse;
    public BPlayerMediaAnalyticsOptions bPlayerMediaAnalyticsOptions;
    public String channelSlug;
    public String channelSymbol;
    public String channelServer;

    public PlayListItem() {
    }

    public PlayListItem(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    /**
     * Leaves streamUrl null; the builder sets it afterwards for live items when it can build one.
     */
    public PlayListItem(String title, PlayListItemType playableSourceType, String systemId, DrmData drmData, ChatInteractor subtitleInfo) {
        this.title = title;
        this.playableSourceType = playableSourceType;
        this.systemId = systemId;
        this.drmData = drmData;
    }

    /**
     * No DRM data is set, so an item built this way reports isProtected as false.
     */
    public PlayListItem(String title, PlayListItemType playableSourceType, String systemId, String channelSymbol, String channelServer) {
        this.title = title;
        this.playableSourceType = playableSourceType;
        this.systemId = systemId;
        this.channelSymbol = channelSymbol;
        this.channelServer = channelServer;
    }

    public PlayListItem(String streamUrl, String title, PlayListItemType playableSourceType, String systemId, DrmData drmData, ChatInteractor subtitleInfo) {
        this.streamUrl = streamUrl;
        this.title = title;
        this.playableSourceType = playableSourceType;
        this.systemId = systemId;
        this.drmData = drmData;
    }

    public String getAdsResponse() {
        return adsResponse;
    }

    public BPlayerMediaAnalyticsOptions getBPlayerMediaAnalyticsOptions() {
        return bPlayerMediaAnalyticsOptions;
    }

    public String getChannelServer() {
        return channelServer;
    }

    public String getChannelSlug() {
        return channelSlug;
    }

    public String getChannelSymbol() {
        return channelSymbol;
    }

    public DrmData getDrmData() {
        return drmData;
    }

    public PlayListItemType getPlayableSourceType() {
        return playableSourceType;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public ChatInteractor getSubtitleInfo() {
        return null;
    }

    public String getSystemId() {
        return systemId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True only when DRM data exists and names a provider; DrmData whose provider is null still
     * counts as unprotected.
     */
    public boolean isProtected() {
        if (drmData == null) {
            return false;
        }
        return drmData.getProvider() != null;
    }

    public void setAdsResponse(String adsResponse) {
        this.adsResponse = adsResponse;
    }

    public void setBPlayerMediaAnalyticsOptions(BPlayerMediaAnalyticsOptions bPlayerMediaAnalyticsOptions) {
        this.bPlayerMediaAnalyticsOptions = bPlayerMediaAnalyticsOptions;
    }

    public void setChannelServer(String channelServer) {
        this.channelServer = channelServer;
    }

    public void setChannelSlug(String channelSlug) {
        this.channelSlug = channelSlug;
    }

    public void setChannelSymbol(String channelSymbol) {
        this.channelSymbol = channelSymbol;
    }

    public void setDrmData(DrmData drmData) {
        this.drmData = drmData;
    }

    public void setPlayableSourceType(PlayListItemType playableSourceType) {
        this.playableSourceType = playableSourceType;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setSubtitleInfo(ChatInteractor subtitleInfo) {
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves out adsResponse, channelSlug and the analytics options; drmData prints through its
     * own toString.
     */
    @Override
    public String toString() {
        return "PlayListItem{" +
                "streamUrl='" + streamUrl + '\'' +
                ", title='" + title + '\'' +
                ", playableSourceType=" + playableSourceType +
                ", systemId='" + systemId + '\'' +
                ", channelSymbol='" + channelSymbol + '\'' +
                ", channelServer='" + channelServer + '\'' +
                ", drmData=" + drmData +
                ", subtitleInfo=" + null +
                '}';
    }
}
