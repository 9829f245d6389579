/*
 * Defines the presenter contract for the details screen. It selects episodes, exposes intro
 * timing, receives playback progress, stores offline content in an AppDb, and updates watchlist
 * and selection state. Saving and fetching positions come from PositionSink.
 */
package app.video.playback.contract;

import app.session.SplashContract;
import com.veltevia.ottandroidbuildvariant.offline.data.AppDb;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content;
import com.veltevia.ottandroidbuildvariant.videodetails.model.SelectedEpisode;

public interface VideoPresenter extends SplashContract, PositionSink {
    SelectedEpisode getSelectedEpisode();

    void selectEpisode(String episodeId);

    VideoSectionInfo getVideoSectionInfo();

    void loadValue(String id, StringCallback callback);

    void release();

    /**
     * Progress and duration arrive here as int, while the position calls inherited from
     * PositionSink use long.
     */
    void setProgress(int currentProgress, int currentDuration);

    void storeOfflineContent(String contentId, AppDb appDb);

    Content getContent();

    boolean isAutoPlay();

    void setWatchlisted(String contentId, boolean watchlisted);

    void updateSelection(String contentId, boolean selected);

    void hideControls();

    void showToast(String message);
}
