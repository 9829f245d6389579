/*
 * Defines everything a video details screen must show. It joins the base view, the playback view
 * and the category selector. It adds calls for content lists, intro and next timing, ratings, the
 * license, the stream URL and tracked playback.
 */
package app.video.playback.contract;

import app.selector.CategorySelectorView;
import app.session.BaseView;
import com.veltevia.ottandroidbuildvariant.videodetails.details_model.RatingRes;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Embedded;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsOptions;

import java.util.List;

public interface VideoDetailsScreen extends BaseView, VideoDetailsView, CategorySelectorView {
    String getContentName();

    void setVideoSectionInfo(VideoSectionInfo info);
    void showContentList(List<Content> list);

    /**
     * Argument order differs from startPlayback, which takes the license URL second and contentId
     * last, so callers must match each signature.
     */
    void startTrackedPlayback(String streamUrl, String drmToken, String contentId,
                              BPlayerMediaAnalyticsOptions options);

    void showNextContent(Content content, int position);

    String getVideoId();

    void showEmbeddedContent(Embedded embedded);

    void showRating(RatingRes ratingRes);

    void showLicense(String license);

    void showStreamUrl(String streamUrl);
}
