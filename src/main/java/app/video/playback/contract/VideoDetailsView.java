/*
 * Lists the callbacks that drive the player and the details UI: starting playback, title, artwork,
 * description, episodes, seasons, related content, errors and messages. It also covers volume,
 * playback rate and fullscreen. Position updates arrive through the inherited onProgress2 as a
 * long.
 */
package app.video.playback.contract;

import com.veltevia.ottandroidbuildvariant.videodetails.model.Episode;
import com.veltevia.ottandroidbuildvariant.videodetails.model.RelatedContent;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsOptions;

import java.util.List;

public interface VideoDetailsView extends PositionListener {
    /**
     * Takes the license URL next to the stream URL, with the analytics options before the content
     * id.
     */
    void startPlayback(String streamUrl, String licenseUrl,
                       BPlayerMediaAnalyticsOptions analyticsOptions, String contentId);

    void showTitle(String title);

    void showThumbnail(String thumbnailUrl);

    void showPlaybackError(String message);

    void setFullscreen(boolean fullscreen);

    void showDescription(String description);

    void showEpisodes(List<Episode> episodes, boolean reload);

    void selectSeason(int season);

    void showOptions(String[] options);

    void hideProgress();

    void showRelatedContents(List<RelatedContent> contents);

    void setVolume(float volume);

    void setPlaybackRate(float rate);

    void showPosterUrl(String posterUrl);

    void showMessage5(String message);
}
