/* Stand-in for the Youbora / NPAW analytics library (com.nicepeopleatwork:youboralib and its adapters), which no
 * registry here serves. Only what the app calls. Nothing is sent anywhere: what the plugin is given is written to the
 * log (android.util.Log, tag "Youbora"). */
package com.npaw.youbora.lib6.plugin;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** The options of a {@link Plugin}: each setter stores its value under the option's name. */
public class Options {

    /**
     * The values can be read back only through toString. The library's Options has a getter for
     * each option; this stub has no getters.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    private void put(String key, Object value) {
        values.put(key, value);
    }

    public void setAccountCode(String accountCode) { put("accountCode", accountCode); }

    public void setAppReleaseVersion(String appReleaseVersion) { put("app.releaseVersion", appReleaseVersion); }

    public void setAutoDetectBackground(boolean autoDetectBackground) { put("autoDetectBackground", autoDetectBackground); }

    public void setContentCost(String contentCost) { put("content.cost", contentCost); }

    public void setContentCustomDimension1(String value) { put("content.customDimension.1", value); }

    public void setContentCustomDimension10(String value) { put("content.customDimension.10", value); }

    public void setContentCustomDimension2(String value) { put("content.customDimension.2", value); }

    public void setContentCustomDimension3(String value) { put("content.customDimension.3", value); }

    public void setContentCustomDimension4(String value) { put("content.customDimension.4", value); }

    public void setContentCustomDimension5(String value) { put("content.customDimension.5", value); }

    public void setContentCustomDimension6(String value) { put("content.customDimension.6", value); }

    public void setContentCustomDimension7(String value) { put("content.customDimension.7", value); }

    public void setContentCustomDimension8(String value) { put("content.customDimension.8", value); }

    public void setContentCustomDimension9(String value) { put("content.customDimension.9", value); }

    public void setContentEpisodeTitle(String contentEpisodeTitle) { put("content.episodeTitle", contentEpisodeTitle); }

    public void setContentGenre(String contentGenre) { put("content.genre", contentGenre); }

    public void setContentGracenoteId(String contentGracenoteId) { put("content.gracenoteId", contentGracenoteId); }

    public void setContentId(String contentId) { put("content.id", contentId); }

    public void setContentImdbId(String contentImdbId) { put("content.imdbId", contentImdbId); }

    public void setContentIsLive(Boolean contentIsLive) { put("content.isLive", contentIsLive); }

    public void setContentLanguage(String contentLanguage) { put("content.language", contentLanguage); }

    public void setContentMetadata(Bundle contentMetadata) { put("content.metadata", contentMetadata); }

    public void setContentPackage(String contentPackage) { put("content.package", contentPackage); }

    public void setContentPlaybackType(String contentPlaybackType) { put("content.playbackType", contentPlaybackType); }

    public void setContentResource(String contentResource) { put("content.resource", contentResource); }

    public void setContentSeason(String contentSeason) { put("content.season", contentSeason); }

    public void setContentSendTotalBytes(Boolean contentSendTotalBytes) { put("content.sendTotalBytes", contentSendTotalBytes); }

    public void setContentTitle(String contentTitle) { put("content.title", contentTitle); }

    public void setContentTotalBytes(Long contentTotalBytes) { put("content.totalBytes", contentTotalBytes); }

    public void setContentTvShow(String contentTvShow) { put("content.tvShow", contentTvShow); }

    public void setContentType(String contentType) { put("content.type", contentType); }

    public void setHttpSecure(boolean httpSecure) { put("httpSecure", httpSecure); }

    public void setOffline(boolean offline) { put("offline", offline); }

    public void setProgram(String program) { put("content.program", program); }

    public void setUsername(String username) { put("user.name", username); }

    @Override
    public String toString() {
        return values.toString();
    }
}
