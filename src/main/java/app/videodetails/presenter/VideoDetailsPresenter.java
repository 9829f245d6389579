/*
 * Loads details for one video, starts its playback and fills the details screen from the result.
 * Requests go out through the VideoDetailsRepository as enqueued ApiRequest calls. Their success
 * callbacks feed onVideoDataLoaded, which stores the content and selected episode in fields,
 * starts playback through startPlayback (DRM streams go through a token request first), and then
 * pushes titles, ratings, cast, directors, genres, episodes and related items to the
 * VideoDetailsScreen. isAutoPlay, getContent and getSelectedEpisode later read the stored content
 * and episode, and onDestroy clears them. The remaining methods send fire-and-forget updates or
 * fetch episode pages, playlists, ratings and a trimmed ad response.
 */
package app.videodetails.presenter;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltevia.ottandroidbuildvariant.api.ApiEndpointNew;
import com.veltevia.ottandroidbuildvariant.offline.data.AppDb;
import com.veltevia.ottandroidbuildvariant.videodetails.details_model.RatingReq;
import com.veltevia.ottandroidbuildvariant.videodetails.details_model.RatingRes;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Artist;
import com.veltevia.ottandroidbuildvariant.videodetails.model.BaseVideoDetailsModel;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content;
import com.veltevia.ottandroidbuildvariant.videodetails.model.ContentSources;
import com.veltevia.ottandroidbuildvariant.videodetails.model.DownloadOption;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Embedded;
import com.veltevia.ottandroidbuildvariant.videodetails.model.EpisodeModel;
import com.veltevia.ottandroidbuildvariant.videodetails.model.SelectedEpisode;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Urls;
import com.veltevia.ottandroidbuildvariant.videodetails.model.autoplay_suggestion.RelatedPlaylistRes;
import com.veltevia.waztv.R;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsOptions;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import app.analytics.AnalyticsUtils;
import app.session.AppState;
import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;
import app.watchlist2.FavoriteRepository;
import app.network.ApiFactory;
import app.network.ApiRequest;
import app.network.BaseErrorResponse;
import app.offline.entity.OfflineContent;
import app.selector.CategoryPresenter;
import app.selector.impl.CategoryPresenterImpl;
import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import app.abtesting.CommonUtils;
import app.abtesting.DateFormatUtils;
import app.video.playback.contract.StringCallback;
import app.video.playback.contract.VideoDetailsRepository;
import app.video.playback.contract.VideoDetailsScreen;
import app.video.playback.contract.VideoPresenter;
import app.video.playback.contract.VideoSectionInfo;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Presenter for one VideoDetailsScreen; the async callbacks below reach back into the view and the
 * stored fields.
 */
public class VideoDetailsPresenter extends BasePresenterImpl implements VideoPresenter {
    public VideoDetailsRepository service;
    public VideoDetailsScreen view;
    /**
     * Set from the loaded content in onVideoDataLoaded and cleared in onDestroy; isAutoPlay and
     * getContent read it.
     */
    public Content content = null;
    /**
     * Set only when the loaded data carries a selected episode. Several view updates prefer it
     * over content.
     */
    public SelectedEpisode selectedEpisode;
    /**
     * Shares the same preferences, view and service as this presenter; hideControls delegates to
     * it.
     */
    public CategoryPresenter playerPresenter;

    /**
     * Intro and next-section timings of the current content; reset to null on every load, so a
     * load without content leaves none.
     */
    public VideoSectionInfo introData = null;

    /**
     * attachView runs before the fields are set, so the base presenter knows the view from the
     * start.
     */
    public VideoDetailsPresenter(final VideoDetailsScreen view, final VideoDetailsRepository service, PreferencesStore preferencesStore) {
        super(preferencesStore);
        attachView(view);

        this.view = view;
        this.service = service;
        playerPresenter = new CategoryPresenterImpl(preferencesStore, view, service);
    }

    public void addToWatchHistory(String contentUuid) {
        // Fire-and-forget: the request is tagged with the fixed type "VOD" and passes a null
        // callback, so its outcome is not observed.
        FavoriteRepository favoriteRepository = new FavoriteRepository();
        favoriteRepository.addContentToWatchList(contentUuid, "VOD", null);
    }

    @Override
    public void showToast(String message) {
        view.showToast2(message);
    }

    @Override
    public void hideControls() {
        // Forwards to the shared category presenter to load its common selectors.
        playerPresenter.loadCommonContentSelectors();
    }

    @Override
    public void updateSelection(String contentUuid, final boolean status) {
        // A null id is ignored silently; without a network only a snackbar is shown and no request
        // is made.
        if (contentUuid == null) return;

        if (!view.isNetworkAvailable()) {
            view.showSnackbar(R.string.network_error_msg);
            return;
        }

        FavoriteRepository favoriteRepository = new FavoriteRepository();
        // On success the requested status is echoed back to the view through setFullscreen. Errors
        // are swallowed, so the view keeps its previous state.
        favoriteRepository.setFavorite(contentUuid, status, new ResultCallback<Object>() {
            @Override
            public void onSuccess(@Nullable Object data, @Nullable CallInfo callInfo) {
                view.setFullscreen(status);
            }

            @Override
            public void onError(@NonNull Throwable th, @Nullable CallInfo callInfo) {
            }
        });
    }

    @Override
    public void setWatchlisted(final String bongoId, final boolean autoPlay) {
        ApiRequest.ResponseListener<BaseVideoDetailsModel> responseListener = new ApiRequest.ResponseListener<BaseVideoDetailsModel>() {
            @Override
            public void onError(BaseErrorResponse baseErrorRes) {
                view.hideProgress3();
                handleErrorResponse(baseErrorRes);
            }

            @Override
            public void onSuccess(BaseVideoDetailsModel data) {
                view.hideProgress3();
                // Phone and TV devices get the embedded data converted by the model itself. Other
                // devices use the raw embedded block as returned.
                if (CommonUtils.isPhoneDevice() || CommonUtils.isTvDevice()) {
                    onVideoDataLoaded(data.convertedEmbedded(data), autoPlay);
                } else {
                    onVideoDataLoaded(data.getEmbedded(), autoPlay);
                }
            }
        };

        // The request is built even when offline, but it is only enqueued when a network is
        // available.
        String token = AppState.getToken();
        ApiRequest<BaseVideoDetailsModel> apiRequest = service.getVideoDetailsData(getPreferences(), bongoId, token);

        if (view.isNetworkAvailable()) {
            // navigateBack is called before enqueueing. hideProgress3 runs in both callbacks, so
            // the progress state is cleared whether the call succeeds or fails.
            view.navigateBack();
            apiRequest.enqueue(responseListener);
        } else {
            view.showPage(R.string.network_error_msg);
        }
    }

    @Override
    public boolean isAutoPlay() {
        // The selected episode is checked first. Either it or the content having a download option
        // makes this true; with neither stored, the result is false.
        Content content = getContent();

        if (selectedEpisode != null && selectedEpisode.getDownloadOption() != null) {
            return true;
        }

        return content != null && content.getDownloadOption() != null;
    }

    @Override
    public Content getContent() {
        return content;
    }

    @Override
    public void storeOfflineContent(String id, AppDb db) {
        // Each lookup step returns quietly on a missing row, unparsable content model or missing
        // download option, so the view is only told when all three exist.
        OfflineContent offlineContent = db.getOfflineDao().findById(id);
        if (offlineContent == null) return;

        Content content = CommonUtils.parseContent(offlineContent.getContentModel());
        if (content == null) return;

        DownloadOption downloadOption = CommonUtils.getDownloadOptionFor(offlineContent);
        if (downloadOption == null) return;

        // Remaining hours are converted to whole days by integer division, so 50 hours passes 2
        // and 20 hours passes 0. Any value of 72 or less qualifies, including already expired
        // negative values.
        int hourLeft = DateFormatUtils.getHoursLeft(downloadOption.getExpiryTimestamp(), DateFormatUtils.getCurrentTimestamp());

        if (hourLeft <= 72)
            view.showNextContent(content, hourLeft / 24);
    }

    @Override
    public void setProgress(int startFrom, int limit) {
        ApiRequest<EpisodeModel> episodes = null;
        // Without a view no request is built, and the enqueue guard below then skips the call
        // entirely.
        if (view != null)
            episodes = service.getEpisodes(getPreferences(), view.getContentName(), startFrom, limit);
        ApiRequest.ResponseListener<EpisodeModel> responseListener = new ApiRequest.ResponseListener<EpisodeModel>() {
            @Override
            public void onError(BaseErrorResponse baseErrorRes) {
                // A 400 response is dropped silently; every other error goes to the shared error
                // handler.
                if (baseErrorRes.getStatusCode() == 400) return;
                handleErrorResponse(baseErrorRes);
            }

            @Override
            public void onSuccess(EpisodeModel data) {
                if (view != null)
                    view.showEpisodes(data.getEpisodes(), false);
            }
        };

        if (episodes != null && view != null && view.isNetworkAvailable()) {
            episodes.enqueue(responseListener);
        }
    }

    /**
     * Joins the default names of every starring artist across all groups with ", " and strips the
     * trailing separator, so defaults "A" and "B" give "A, B". Null default names are skipped. Any
     * exception, including a null content, is caught and yields null.
     */
    public final String getStaringNames(Content content) {
        try {
            String strings = "";
            if (content.getStaring() != null) {
                final int topSize = content.getStaring().size();
                for (int j = 0; j < topSize; j++) {
                    final int childSize = content.getStaring().get(j).getArtists().size();
                    for (int k = 0; k < childSize; k++) {
                        content.getStaring().get(j).getArtists().get(k).getName();
                        String defaultName = content.getStaring().get(j).getArtists().get(k).getDefaultName();
                        if (defaultName != null) strings += defaultName + ", ";
                    }
                }
                // Text of two characters or fewer is returned as is, so an empty cast gives ""
                // rather than null.
                if (strings.length() > 2) return strings.substring(0, strings.length() - 2);
                return strings;
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return null;
    }

    /**
     * Collects the default names of artists in crew groups whose role default name matches
     * "Director" or a second fixed role name, ignoring case. Groups are joined with ", ", so
     * groups [A, B] and [C] give "A, B, C". Exceptions are caught and leave whatever was built so
     * far, so a null content returns "".
     */
    public final String getDirectorNames(Content content) {
        String strings = "";
        try {
            if (content.getCastAndCrew() != null) {
                final int size = content.getCastAndCrew().size();
                for (int i = 0; i < size; i++) {
                    // A group whose role or role default name is null throws here, which ends the
                    // loop through the catch below.
                    if (content.getCastAndCrew().get(i).getRole().getDefaultName().equalsIgnoreCase("Director") || content.getCastAndCrew().get(i).getRole().getDefaultName().equalsIgnoreCase("পরিচালক")) {
                        List<Artist> artists = content.getCastAndCrew().get(i).getArtists();
                        if (!strings.isEmpty() && artists.size() > 0) strings += ", ";
                        for (int j = 0; j < artists.size(); j++) {
                            String defaultName = artists.get(j).getDefaultName();
                            if (defaultName != null) strings += defaultName;
                            if (j != artists.size() - 1) strings += ", ";
                        }
                    }
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return strings;
    }

    @Override
    public void savePosition(String systemId, long positionSec) {
        PreferencesStore prefs = getPreferences();
        String userId = prefs.getBongoUserId();
        if (prefs.isUserLoggedIn() && !"not_set".equalsIgnoreCase(userId)) {
            ApiRequest<JsonObject> apiRequest = service.updateContentPosition(userId, prefs.getAppName(), systemId, positionSec);

            apiRequest.enqueue(new ApiRequest.ResponseListener<JsonObject>() {
                @Override
                public void onError(BaseErrorResponse baseErrorRes) {
                }

                @Override
                public void onSuccess(JsonObject data) {
                }
            });
        }
    }

    /**
     * Returns the text before the first dash, so "x-y-z" gives "x" and a string without a dash
     * comes back whole; null or empty input gives null.
     */
    public final String getYearFromDate(String publicationDate) {
        String diplayYear = null;
        if (!TextUtils.isEmpty(publicationDate)) {
            String[] listYear = publicationDate.split("-");
            diplayYear = listYear[0];
        }

        return diplayYear;
    }

    @Override
    public void loadValue(String adUrl, final StringCallback callback) {
        // A null URL short-circuits, and the callback receives null without any request.
        if (adUrl == null) {
            callback.accept(adUrl);
            return;
        }

        Uri uri = Uri.parse(adUrl);
        // Only the scheme and host are kept to build a Retrofit base URL. The full adUrl is still
        // what gets requested.
        String baseUrl = uri.getScheme() + "://" + uri.getHost() + "/";
        Retrofit retrofit = ApiFactory.getBasicRetrofit2(baseUrl);
        retrofit.create(ApiEndpointNew.class)
                .getAdsResponse(adUrl)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        String modifiedResponse = null;

                        try {
                            // THERE SHOULD BE ONLY 3 ELEMENT IN THIS ARRAY
                            String[] elements = response.body() != null ? response.body().string().split("<vmap:AdBreak", 3) : null;
                            if (elements != null && elements.length >= 3) {
                                // Rejoining the head with the third piece removes the first ad
                                // break's body: "H<vmap:AdBreak A<vmap:AdBreak B" becomes
                                // "H<vmap:AdBreak B". With fewer than two markers the callback
                                // gets null.
                                modifiedResponse = elements[0] + "<vmap:AdBreak" + elements[2];
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (callback != null)
                            callback.accept(modifiedResponse);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure also yields null, so callers cannot tell a failed
                        // fetch from an unusable body.
                        if (callback != null)
                            callback.accept(null);
                    }
                });
    }

    @Override
    public void getContentPrevPosition(String contentId) {
        PreferencesStore prefs = getPreferences();
        String userId = prefs.getBongoUserId();

        if (prefs.isUserLoggedIn() && !"not_set".equalsIgnoreCase(userId)) {
            ApiRequest<JsonPrimitive> apiRequest = service.getContentPrevPosition(userId, prefs.getAppName(), contentId);

            apiRequest.enqueue(new ApiRequest.ResponseListener<JsonPrimitive>() {
                @Override
                public void onError(BaseErrorResponse baseErrorRes) {
                }

                @Override
                public void onSuccess(JsonPrimitive data) {
                    if (data != null) {
                        try {
                            // A primitive that is not numeric throws here. The catch keeps the
                            // callback from crashing, and no progress is reported in that case.
                            final long progress = data.getAsLong();
                            view.onProgress2(progress);

                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Central handler for loaded details: it resets stored state, starts playback, then updates
     * every section of the screen. Where both exist, the selected episode takes priority over the
     * content for license, stream id, user rating, like state, rating, duration and title.
     */
    public void onVideoDataLoaded(Embedded embedded, boolean isPremium) {
        if (view == null) {
            return;
        }

        // State from a previous video is cleared first, so a load with no content or episode
        // leaves nothing stale behind.
        introData = null;

        if (embedded != null) {
            content = null;
            selectedEpisode = null;

            // Playback starts before the stored fields are repopulated. startPlayback reads the
            // embedded block directly and does not rely on them.
            startPlayback(embedded, isPremium);

            // Local copy shadows the field. The field is assigned only when the embedded block
            // actually has a selected episode.
            SelectedEpisode selectedEpisode = null;
            if (embedded.getSelectedEpisode() != null) {
                selectedEpisode = embedded.getSelectedEpisode();

                if (selectedEpisode != null && selectedEpisode.getTitle() != null) {
                    view.showDescription(selectedEpisode.getTitle());
                }

                if (selectedEpisode != null) {
                    this.selectedEpisode = selectedEpisode;
                    getDownloadUrl(selectedEpisode.getDownloadOption());
                }
            }

            Content content = null;
            if (embedded.getContent() != null) {
                content = embedded.getContent();

                this.content = embedded.getContent();

                if (content != null && content.getTitle() != null) {
                    view.showDescription(content.getTitle());
                }

            }

            if (embedded.getContent() != null) {
                introData = new VideoSectionInfo(embedded.getContent().getIntroStarts(), embedded.getContent().getIntroEnds(), embedded.getContent().getNextStarts());
                view.setVideoSectionInfo(introData);
            }

            boolean hasEpisodes = false;
            view.hideProgress();
            // An episode id takes priority; content is used only when there is no selected episode
            // with an id. With neither, no license or stream id is sent.
            if (selectedEpisode != null && selectedEpisode.getBongoId() != null) {
                view.showLicense(selectedEpisode.getBongoId());
                view.showStreamUrl(selectedEpisode.getId());
            } else if (content != null && content.getBongoId() != null) {
                view.showLicense(content.getBongoId());
                view.showStreamUrl(content.getId());
            }


            // Logged-out users get no rating or like state at all. Logged-in users without user
            // data get an explicit false.
            if (getPreferences().isUserLoggedIn()) {
                if (selectedEpisode != null && selectedEpisode.getUserData() != null) {
                    if (selectedEpisode.getUserData().getUserRating() != null) {
                        // The user rating arrives as a string and must parse as a float;
                        // Float.parseFloat throws on anything else.
                        view.setVolume(Float.parseFloat(selectedEpisode.getUserData().getUserRating()));
                    }

                    view.setFullscreen(selectedEpisode.getUserData().getUserLike());
                } else if (content != null && content.getUserData() != null) {
                    if (content.getUserData().getUserRating() != null) {
                        view.setVolume(Float.parseFloat(content.getUserData().getUserRating()));
                    }

                    view.setFullscreen(content.getUserData().getUserLike());
                } else {
                    view.setFullscreen(false);
                }
            }

            if (selectedEpisode != null && selectedEpisode.getRating() != null) {
                // The same string-to-float parse applies to the overall rating.
                view.setPlaybackRate(Float.parseFloat(selectedEpisode.getRating()));
            } else if (content != null && content.getRating() != null) {
                view.setPlaybackRate(Float.parseFloat(content.getRating()));
            }

            if (content != null) {
                String stringForView = getStaringDisplayNames(content);
                // A non-empty cast string marks the flag that later picks the selectSeason
                // argument.
                if (stringForView != null && stringForView != "") {
                    hasEpisodes = true;
                }
                view.showPlaybackError(stringForView);

                String directorForView = getDirectorDisplayNames(content);
                view.showMessage5(directorForView);

            }

            if (selectedEpisode != null && selectedEpisode.getDuration() != null) {
                view.showPosterUrl(selectedEpisode.getDuration());
            } else if (content != null && content.getDuration() != null) {
                view.showPosterUrl(content.getDuration());
            } else {
                view.showPosterUrl(null);
            }

            // Shown when there is a synopsis, otherwise only when there is a cast
            if (content != null && content.getSynopsis() != null && content.getSynopsis().getDetailSynopsis() != null) {
                view.showThumbnail(content.getSynopsis().getDetailSynopsis());
                // A detail synopsis sets the same flag, whether or not a cast was found.
                hasEpisodes = true;
            } else {
                view.showThumbnail(null);
            }

            if (content != null && content.getPublicationDate() != null) {
                String dateYear = getYearFromDate(content.getPublicationDate());
                view.showTitle(dateYear);
            } else {
                view.showTitle(null);
            }

            if (content != null && content.getEpisodes() != null && !content.getEpisodes().isEmpty()) {
                // The has-episode flag is passed even when the list is empty or null, and is false
                // when there is no content.
                view.showEpisodes(content.getEpisodes(), content.isHasEpisode());
            } else {
                view.showEpisodes(null, content != null && content.isHasEpisode());
            }

            if (embedded.getRelatedContents() != null && !embedded.getRelatedContents().isEmpty()) {
                view.showRelatedContents(embedded.getRelatedContents());
            } else {
                view.showRelatedContents(null);
            }

            if (content != null) {
                // A null return (no genres) is passed through to the view unchanged.
                String[] strings = getGenreNames(content);
                view.showOptions(strings);
            }


            // Repeats the title update after the other sections. This final call decides what is
            // shown: the episode title, then the content title, then null.
            if (selectedEpisode != null && selectedEpisode.getTitle() != null)
                view.showDescription(selectedEpisode.getTitle());
            else if (content != null && content.getTitle() != null)
                view.showDescription(content.getTitle());
            else view.showDescription(null);

            // The flag picks between the two values passed to selectSeason: 0 with cast or
            // synopsis, 4 otherwise.
            if (hasEpisodes)
                view.selectSeason(0);
            else
                view.selectSeason(4);

            view.showEmbeddedContent(embedded);
        }
    }

    /**
     * Chooses a stream URL, builds analytics options and starts playback. When the stream is
     * DRM-protected it defers to the token fetch instead.
     */
    public final void startPlayback(Embedded embedded, boolean isPremium) {
        String drmUrl = null;
        ContentSources contentSources = embedded.getContentSources();
        if (contentSources != null && contentSources.getProtectionScheme() != null) {
            // DRM detection is a case-insensitive match on the protection scheme, and the MPD URL
            // is always used for DRM.
            if ("drm".equalsIgnoreCase(contentSources.getProtectionScheme())) {
                drmUrl = contentSources.getUrls().getMpd();
            }
        }

        String videoUrl = null;
        if (contentSources != null && contentSources.getUrls() != null) {

            // URL priority: HLS, then MPD, both only when the bitrate is "adaptive"; otherwise
            // MP4. For example, an adaptive source with an empty HLS URL and an MPD URL plays the
            // MPD.
            if (!TextUtils.isEmpty(contentSources.getUrls().getHls())
                    && "adaptive".equalsIgnoreCase(contentSources.getBitrate())) {
                videoUrl = contentSources.getUrls().getHls();
            } else if (!TextUtils.isEmpty(contentSources.getUrls().getMpd())
                    && "adaptive".equalsIgnoreCase(contentSources.getBitrate())) {
                videoUrl = contentSources.getUrls().getMpd();
            } else if (!TextUtils.isEmpty(contentSources.getUrls().getMp4())) {
                videoUrl = contentSources.getUrls().getMp4();
            }
        }

        String campaignUrl = embedded.getCampaignUrl();
        Content content = embedded.getContent();
        BPlayerMediaAnalyticsOptions options = AnalyticsUtils.buildVodOptions(content, null, isPremium);

        // The genre helper is guarded here, but the director and cast helpers below receive
        // content as is and catch a null themselves, returning "" and null.
        String genres = content != null ? getGenreSlugs(content) : null;
        if (genres != null && !genres.isEmpty()) options.setGenre(genres.trim());

        String directors = getDirectorNames(content);
        if (directors != null && !directors.isEmpty()) options.setDirector(directors.trim());

        String cast = getStaringNames(content);
        if (cast != null && !cast.isEmpty()) options.setCasts(cast.trim());

        if (embedded.getContent() != null) {
            final DownloadOption option = embedded.getContent().getDownloadOption();
            // Download URL selection does not depend on the DRM check. The DRM path below does not
            // pass it on.
            final String downloadUrl = getDownloadUrl(option);
            // Returning here also skips the third-party tracking call below for DRM content.
            if (drmUrl != null) {
                fetchDrmTokenAndPlay(embedded.getContent().getBongoId(), drmUrl, campaignUrl, options);
                return;
            }
            // With no content nothing is played, even if a video URL was found.
            view.startPlayback(videoUrl, campaignUrl, options, downloadUrl);
        }

        // The tracking code is only sent on large screens, when the content carries a non-empty
        // code.
        if (embedded.getContent() != null && CommonUtils.isLargeScreen()
                && !TextUtils.isEmpty(embedded.getContent().getThirdPartyTrackingCode())) {
            service.sendThirdPartyTrackingCode(embedded.getContent().getThirdPartyTrackingCode());
        }
    }

    public void fetchDrmTokenAndPlay(String bongoId, String url, String campaignUrl, BPlayerMediaAnalyticsOptions options) {
        // Without a view or service the call does nothing.
        if (view == null || service == null) return;

        ApiRequest<JsonObject> apiRequest = service.getAxinomDrmToken(bongoId, getPreferences());

        apiRequest.enqueue(new ApiRequest.ResponseListener<JsonObject>() {
            @Override
            public void onError(BaseErrorResponse baseErrorRes) {
                handleErrorResponse(baseErrorRes);
            }

            @Override
            public void onSuccess(JsonObject data) {
                try {
                    // A response without a token ends silently. A token that cannot be read as a
                    // string is caught and reported to the user with a toast.
                    if (data == null || data.get("token") == null) return;

                    view.startTrackedPlayback(url, data.get("token").getAsString(), campaignUrl, options);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showToast2("Drm token not found.");
                }
            }
        });
    }

    @Override
    public void release() {
        String streamId = view.getVideoId();

        RatingReq rating = new RatingReq();
        rating.setRating(streamId);

        ApiRequest<RatingRes> apiRequest = service.getRating(getPreferences().getUserAccessToken(), getPreferences().getSelectedLang(), view.getContentName(), rating);
        ApiRequest.ResponseListener<RatingRes> responseListener = new ApiRequest.ResponseListener<RatingRes>() {
            @Override
            public void onError(BaseErrorResponse baseErrorRes) {
                view.hideProgress3();
                handleErrorResponse(baseErrorRes);
            }

            @Override
            public void onSuccess(RatingRes data) {
                view.hideProgress3();
                view.showRating(data);
            }
        };

        // Offline, a snackbar is shown and the request is never enqueued.
        if (view.isNetworkAvailable()) {
            view.navigateBack();
            apiRequest.enqueue(responseListener);
        } else {
            view.showSnackbar(R.string.network_error_msg);
        }
    }

    @Override
    public VideoSectionInfo getVideoSectionInfo() {
        return introData;
    }

    /**
     * Returns an array with one slot per genre, or null when there are none. Genres without a name
     * leave a null slot at their index, so the array keeps the same positions as the genre list.
     */
    public final String[] getGenreNames(Content content) {
        if (content.getGenre() != null && content.getGenre().size() > 0) {
            String[] names = new String[content.getGenre().size()];
            for (int i = 0, size = content.getGenre().size(); i < size; i++) {
                if (content.getGenre().get(i).getName() != null)
                    names[i] = content.getGenre().get(i).getName();
            }

            return names;
        }

        return null;
    }

    /**
     * Comma-joins genre slugs without spaces, skipping null slugs: "a", null, "b" gives "a,b". No
     * genres gives null, and all-null slugs give "".
     */
    public final String getGenreSlugs(Content content) {
        if (content.getGenre() != null && content.getGenre().size() > 0) {
            String names = "";
            for (int i = 0, size = content.getGenre().size(); i < size; i++) {
                if (content.getGenre().get(i).getSlug() != null) {
                    if (!names.isEmpty()) names += ",";
                    names += content.getGenre().get(i).getSlug();
                }
            }

            return names;
        }

        return null;
    }

    @Override
    public SelectedEpisode getSelectedEpisode() {
        return selectedEpisode;
    }

    /**
     * Same grouping and matching as getDirectorNames, but it joins display names instead of
     * default names. Any exception stops the loop and returns what was built so far.
     */
    public final String getDirectorDisplayNames(Content content) {
        String strings = "";
        try {
            if (content.getCastAndCrew() != null) {
                final int size = content.getCastAndCrew().size();
                for (int i = 0; i < size; i++) {
                    if (content.getCastAndCrew().get(i).getRole().getDefaultName().equalsIgnoreCase("Director") || content.getCastAndCrew().get(i).getRole().getDefaultName().equalsIgnoreCase("পরিচালক")) {
                        List<Artist> artists = content.getCastAndCrew().get(i).getArtists();
                        if (!strings.isEmpty() && artists.size() > 0) strings += ", ";
                        for (int j = 0; j < artists.size(); j++) {
                            if (artists.get(j).getName() != null) strings += artists.get(j).getName();
                            artists.get(j).getDefaultName();
                            if (j != artists.size() - 1) strings += ", ";
                        }
                    }
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return strings;
    }

    /**
     * Display-name counterpart of getStaringNames: names are joined with ", " and the trailing
     * separator is removed. A null staring list or an exception returns null.
     */
    public final String getStaringDisplayNames(Content content) {
        try {
            String strings = "";
            if (content.getStaring() != null) {
                final int topSize = content.getStaring().size();
                for (int j = 0; j < topSize; j++) {
                    final int childSize = content.getStaring().get(j).getArtists().size();
                    for (int k = 0; k < childSize; k++) {
                        String name = content.getStaring().get(j).getArtists().get(k).getName();
                        content.getStaring().get(j).getArtists().get(k).getDefaultName();
                        if (name != null) strings += name + ", ";
                    }
                }
                if (strings.length() > 2) {
                    return strings.substring(0, strings.length() - 2);
                } else {
                    // Two characters or fewer are returned unchanged, so no cast names give "".
                    return strings.substring(0, strings.length());
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return null;
    }

    /**
     * Picks the first non-null download URL in the order HLS, MPD, MP4. Unlike startPlayback, an
     * empty string counts as present here.
     */
    public final String getDownloadUrl(DownloadOption downloadOption) {
        if (downloadOption != null) {
            Urls urls = downloadOption.getUrls();
            if (urls != null) {
                String downloadHlsUrl = urls.getHls();
                String downloadMpdUrl = urls.getMpd();
                String downloadMp4Url = urls.getMp4();

                if (downloadHlsUrl != null) {
                    return downloadHlsUrl;
                } else if (downloadMpdUrl != null) {
                    return downloadMpdUrl;
                } else if (downloadMp4Url != null) {
                    return downloadMp4Url;
                }
            }
        }

        return null;
    }

    @Override
    public void onDestroy() {
        // Clears the stored content and episode after the base teardown, so later getters return
        // null.
        super.onDestroy();
        this.content = null;
        this.selectedEpisode = null;
    }

    @Override
    public void selectEpisode(String id) {
        ApiRequest<RelatedPlaylistRes> apiRequest = service.getRelatedPlaylistData(getPreferences(), id);
        ApiRequest.ResponseListener<RelatedPlaylistRes> responseListener = new ApiRequest.ResponseListener<RelatedPlaylistRes>() {
            @Override
            public void onError(BaseErrorResponse baseErrorRes) {
            }

            @Override
            public void onSuccess(RelatedPlaylistRes data) {

                // The list reaches the view only when every level of the response exists and the
                // list is non-empty; otherwise nothing changes.
                if (view != null && data != null && data.getEmbedded() != null && data.getEmbedded().getRelatedPlaylistContents() != null && data.getEmbedded().getRelatedPlaylistContents().size() > 0) {
                    view.showContentList(data.getEmbedded().getRelatedPlaylistContents());
                }
            }
        };

        apiRequest.enqueue(responseListener);
    }
}
