/*
 * Collects playlist item fields through chained setters that each return the builder, then build
 * turns them into a PlayListItem. For LIVE and LIVE_WITH_REWIND types, build makes a signed stream
 * URL from the server, a generated token, an expiry time and the feed symbol. Every other type,
 * including a null one, uses streamUrl as set. build does not reset any field, so a reused builder
 * carries values into the next item.
 */
package com.mirevio.bongoplayerlib.model;

import com.mirevio.bongoplayerlib.drm.model.DrmData;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsOptions;

import app.abtesting.SecureLinkGenerator;
import app.player.listeners.subtitle.ChatInteractor;

import java.security.NoSuchAlgorithmException;

public class PlayListItemBuilder {
    public PlayListItemType playableSourceType;
    public String title;
    public String systemId;
    public DrmData drmData;
    public String streamUrl;

    /**
     * Read only for live types; the URL is built only when both the server and the symbol are
     * non-null.
     */
    public String liveStreamServer;
    public String liveFeedSymbol;

    public String adsResponse;
    public String channelSlug;
    public BPlayerMediaAnalyticsOptions bPlayerMediaAnalyticsOptions;

    public PlayListItemBuilder() {
    }

    public PlayListItem build() {
        // Copies the fields into locals once, so the rest of build works from a single snapshot.
        PlayListItemType tempPlayableSourceType = this.playableSourceType;
        String tempTitle = this.title;
        String tempSystemId = this.systemId;
        String tempLiveStreamServer = this.liveStreamServer;
        String tempLiveFeedSymbol = this.liveFeedSymbol;
        String tempStreamUrl = this.streamUrl;
        DrmData tempDrmData = this.drmData;
        PlayListItem playListItem;
        // A null type fails both checks and takes the else branch, which keeps the given
        // streamUrl.
        if (tempPlayableSourceType != null && PlayListItemType.LIVE.equals(tempPlayableSourceType)
                || tempPlayableSourceType != null && PlayListItemType.LIVE_WITH_REWIND.equals(tempPlayableSourceType)) {
            // Any streamUrl set on the builder is ignored for live items; the URL stays null
            // unless server and symbol are both present.
            playListItem = new PlayListItem(tempTitle, tempPlayableSourceType, tempSystemId, tempDrmData, null);
            boolean f3 = false;
            if (liveStreamServer != null) {
                f3 = true;
            }
            if (f3 & (liveFeedSymbol != null)) {
                // Signed live URL, valid for 12 hours from now
                long expireTime = (System.currentTimeMillis() / 1000) + 43200;
                String token = null;
                try {
                    // The same expiry value is signed here and placed in the URL, so the two must
                    // stay identical.
                    token = SecureLinkGenerator.generateSignature2(expireTime, "bioscope", tempLiveFeedSymbol, "B Player");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                // Builds server/token/expiry/symbol.m3u8; with server "srv" and symbol "abc" it
                // reads srv/<token>/1700043200/abc.m3u8.
                playListItem.setStreamUrl(tempLiveStreamServer + "/" + token + "/" + expireTime + "/" + tempLiveFeedSymbol + ".m3u8");
            }
        } else {
            playListItem = new PlayListItem(tempStreamUrl, tempTitle, tempPlayableSourceType, tempSystemId, tempDrmData, null);

        }
        // The slug and analytics options are copied only when non-null, while adsResponse is
        // copied every time, including null.
        if (channelSlug != null) {
            playListItem.setChannelSlug(channelSlug);
        }
        if (bPlayerMediaAnalyticsOptions != null) {
            playListItem.setBPlayerMediaAnalyticsOptions(bPlayerMediaAnalyticsOptions);
        }
        playListItem.setAdsResponse(adsResponse);
        return playListItem;
    }

    public String getAdsResponse() {
        return adsResponse;
    }

    public PlayListItemBuilder setAdsResponse(String adsResponse) {
        this.adsResponse = adsResponse;
        return this;
    }

    public PlayListItemBuilder setBPlayerMediaAnalyticsOptions(BPlayerMediaAnalyticsOptions bPlayerMediaAnalyticsOptions) {
        this.bPlayerMediaAnalyticsOptions = bPlayerMediaAnalyticsOptions;
        return this;
    }

    public PlayListItemBuilder setChannelSlug(String channelSlug) {
        this.channelSlug = channelSlug;
        return this;
    }

    public PlayListItemBuilder setDrmData(DrmData drmData) {
        this.drmData = drmData;
        return this;
    }

    public PlayListItemBuilder setLiveFeedSymbol(String liveFeedSymbol) {
        this.liveFeedSymbol = liveFeedSymbol;
        return this;
    }

    public PlayListItemBuilder setLiveStreamServer(String liveStreamServer) {
        this.liveStreamServer = liveStreamServer;
        return this;
    }

    public PlayListItemBuilder setPlayableSourceType(PlayListItemType playableSourceType) {
        this.playableSourceType = playableSourceType;
        return this;
    }

    public PlayListItemBuilder setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
        return this;
    }

    public PlayListItemBuilder setSubtitleInfo(ChatInteractor subtitleInfo) {
        return this;
    }

    public PlayListItemBuilder setSystemId(String systemId) {
        this.systemId = systemId;
        return this;
    }

    public PlayListItemBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
}
