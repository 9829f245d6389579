/*
 * Builds the network requests behind the video details screen. Each method obtains a Retrofit
 * service and returns the resulting call wrapped by ApiRequest.wrap, except
 * sendThirdPartyTrackingCode, which enqueues its call itself and returns nothing. Most calls take
 * the user access token or the language from the given PreferencesStore and the app token from
 * AppState. No state is kept between calls; every invocation goes back to ApiFactory or Retrofit
 * for its service.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.veltevia.ottandroidbuildvariant.api.ApiEndpoint;
import com.veltevia.ottandroidbuildvariant.api.ApiEndpointNew;
import com.veltevia.ottandroidbuildvariant.content_selector.model.CommonContentSelectorsInteractorImpl;
import com.veltevia.ottandroidbuildvariant.videodetails.details_model.RatingReq;
import com.veltevia.ottandroidbuildvariant.videodetails.details_model.RatingRes;
import com.veltevia.ottandroidbuildvariant.videodetails.model.autoplay_suggestion.RelatedPlaylistRes;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import app.video.playback.contract.VideoDetailsRepository;
import app.session.AppState;
import app.session.prefs.PreferencesStore;
import app.network.ApiEndpoint2;
import app.network.ApiFactory;
import app.network.ApiRequest;
import app.abtesting.CommonUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VideoDetailsInteractorImplCommon extends CommonContentSelectorsInteractorImpl implements VideoDetailsRepository {

    @Override
    public ApiRequest<BaseVideoDetailsModel> getVideoDetailsData(PreferencesStore preferencesStore,
                                                                 String vsId,
                                                                 String userDeviceUid) {
        // Phone and TV devices use the ApiEndpointNew service on ApiEndpoint2.THANOS, which sends
        // only vsId and the app token. Every other device uses ApiEndpoint and also sends the
        // selected language and userDeviceUid, both of which the first branch ignores.
        if (CommonUtils.isPhoneDevice() || CommonUtils.isTvDevice()) {
            return ApiRequest.wrap(ApiFactory.createServiceForUrlAndEndpoint(ApiEndpointNew.class, preferencesStore.getUserAccessToken(),ApiEndpoint2.THANOS).getVideoDetailsDataThanos(vsId,AppState.getToken()));
        } else {
            return ApiRequest.wrap(ApiFactory.createServiceForUrl(ApiEndpoint.class, preferencesStore.getUserAccessToken()).getVideoDetailsData(AppState.getToken(), vsId, preferencesStore.getSelectedLang(), userDeviceUid));
        }
    }

    @Override
    public ApiRequest<EpisodeModel> getEpisodes(PreferencesStore preferencesStore, String drmVsId, int offset, int limit) {
        // Offset and limit are passed through as given, with no bounds or sign check here.
        return ApiRequest.wrap(
                ApiFactory.createServiceForUrl(ApiEndpoint.class, preferencesStore.getUserAccessToken()).getEpisodes(AppState.getToken(),
                        preferencesStore.getSelectedLang(),
                        drmVsId,
                        AppState.getToken(),
                        offset,
                        limit));
    }

    @Override
    public ApiRequest<RelatedPlaylistRes> getRelatedPlaylistData(final PreferencesStore preferencesStore, String categoryId) {
        return ApiRequest.wrap(ApiFactory.createServiceForUrl(ApiEndpoint.class, preferencesStore.getUserAccessToken()).
                getRelatedPlaylistData(AppState.getToken(), preferencesStore.getSelectedLang(),
                categoryId));
    }

    @Override
    public ApiRequest<RatingRes> getRating(String baseUrl, String userToken, String vsId, RatingReq ratingReq) {
        // The service is built from the caller's baseUrl rather than from PreferencesStore. The
        // rating body goes first, then userToken and vsId.
        return ApiRequest.wrap(ApiFactory.createServiceForUrl(ApiEndpoint.class, baseUrl)
                .getRatingData(ratingReq, userToken, vsId));
    }

    @Override
    public void sendThirdPartyTrackingCode(String trackingCodeType) {
        // enqueue runs the call asynchronously and this method returns at once. Neither success
        // nor failure is reported back to the caller.
        ApiFactory.createService(ApiEndpoint.class)
                .sendThirdPartyTrackingCode(trackingCodeType)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        String message = "onFailure() called with: call = [" + call + "], t = [" + t + "]";
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        String message = "onResponse() called with: call = [" + call + "], response = [" + response + "]";
                    }
                });
    }

    @Override
    public ApiRequest<JsonPrimitive> getContentPrevPosition(String sysetmId, String platform, String token) {
        // The key joins its parts in a fixed order, with sysetmId in the user slot and token in
        // the movie slot. For example, platform "android", sysetmId "42" and token "abc" give
        // "platform:android:user:42:movie:abc".
        return ApiRequest.wrap(ApiFactory.createMainService(ApiEndpoint.class)
                .getContentPrevPosition("platform:" + platform + ":user:" + sysetmId + ":movie:" + token));
    }

    public ApiRequest<FavRes> sendFavoriteStatus(RQFavorite rqFavorite,
                                                 String baseUrl,
                                                 String userToken, String vsId) {
        // The endpoint takes vsId before userToken, the reverse of the order getRating passes
        // them.
        return ApiRequest.wrap(ApiFactory.createServiceForUrl(ApiEndpoint.class, baseUrl)
                .sendFavoriteStatus(rqFavorite, vsId, userToken));
    }

    @Override
    public ApiRequest<JsonObject> updateContentPosition(String userId, String platform, String systemId, long mills) {
        // The request body is a flat JSON object. For example, ("7", "android", "99", 125000)
        // produces {"user":"7","system_id":"99","platform":"android","duration":125000}, with
        // duration sent as a number.
        JsonObject contentPosition = new JsonObject();
        contentPosition.addProperty("user", userId);
        contentPosition.addProperty("system_id", systemId);
        contentPosition.addProperty("platform", platform);
        contentPosition.addProperty("duration", mills);
        return ApiRequest.wrap(ApiFactory.createMainService(ApiEndpoint.class).updateContentCurrentPosition(contentPosition));
    }

  
    @Override
    public ApiRequest<JsonObject> getAxinomDrmToken(String drmToken, PreferencesStore preferencesStore) {
        // Builds its own Retrofit for a fixed DRM base address through resolveUrl, so it is
        // rebuilt on every call. The request sends the access token, drmToken, the user id and the
        // constants "android_app" and "vod".
        Retrofit retrofit = ApiFactory.buildRetrofit(ApiFactory.resolveUrl("https://drm-api.example/test/api/"));
        ApiEndpoint apiEndpoint = retrofit.create(ApiEndpoint.class);
        return ApiRequest.wrap(apiEndpoint.getAxinomDrmToken(preferencesStore.getUserAccessToken(),
                drmToken,
                preferencesStore.getUserId(),
                "android_app",
                "vod"));
    }

  
}
