/*
 * Gathers the data calls a video details screen relies on: details, episode pages, ratings,
 * related playlists, a DRM token and a tracking call. Each fetch is returned as an ApiRequest of a
 * typed result rather than run at once. By extending the category and content-position contracts,
 * one implementation also serves those calls. Most fetches take a PreferencesStore and a header
 * value alongside ids. Of the methods declared here, only sendThirdPartyTrackingCode returns
 * nothing.
 */
package app.video.playback.contract;

import app.network.ApiRequest;
import app.selector.CommonCategoryApi;
import app.session.prefs.PreferencesStore;
import com.veltevia.ottandroidbuildvariant.videodetails.details_model.RatingReq;
import com.veltevia.ottandroidbuildvariant.videodetails.details_model.RatingRes;
import com.veltevia.ottandroidbuildvariant.videodetails.model.BaseVideoDetailsModel;
import com.veltevia.ottandroidbuildvariant.videodetails.model.EpisodeModel;
import com.veltevia.ottandroidbuildvariant.videodetails.model.autoplay_suggestion.RelatedPlaylistRes;
import com.google.gson.JsonObject;

public interface VideoDetailsRepository extends CommonCategoryApi, ContentPositionApi {

    ApiRequest<BaseVideoDetailsModel> getVideoDetailsData(PreferencesStore preferencesStore,
                                                          String contentId,
                                                          String headerHw);

    ApiRequest<EpisodeModel> getEpisodes(PreferencesStore preferencesStore,
                                         String headerHw,
                                         int page,
                                         int limit);

    /**
     * Unlike the other fetches here, the rating call takes an explicit profile id and auth token
     * instead of a PreferencesStore, plus a request body.
     */
    ApiRequest<RatingRes> getRating(String userContentId,
                                    String profileId,
                                    String authToken,
                                    RatingReq req);

    void sendThirdPartyTrackingCode(String userVideoId);

    ApiRequest<RelatedPlaylistRes> getRelatedPlaylistData(PreferencesStore preferencesStore,
                                                          String headerHw);

    /**
     * Needs the user video id together with the PreferencesStore; the token comes back as a raw
     * JsonObject, so the caller picks out the fields.
     */
    ApiRequest<JsonObject> getAxinomDrmToken(String userVideoId,PreferencesStore preferencesStore);
}
