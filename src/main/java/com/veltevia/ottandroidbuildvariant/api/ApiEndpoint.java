/*
 * Declares the HTTP calls as Retrofit methods. Each returns a Call that the caller executes or
 * enqueues, and Retrofit fills path segments, query parameters, headers and bodies from the
 * annotated arguments. Path parameters bind by the name in @Path, not by argument position, so an
 * argument's place in the list and its segment's place in the URL can differ. Most bodies and
 * replies are typed models; the JsonObject, JsonPrimitive, Object and ResponseBody ones are
 * free-form.
 */
package com.veltevia.ottandroidbuildvariant.api;

import com.veltevia.mirevio.view.model.AdjustIdRequest;
import com.veltevia.mirevio.view.model.FcmTokenUpdateRequest;
import com.veltevia.ottandroidbuildvariant.bundle.model.ExpiryPopUpModle.ExpiryModel;
import com.veltevia.ottandroidbuildvariant.bundle.model.ExpiryPopupDeleteResponse;
import com.veltevia.ottandroidbuildvariant.client_detection.model.ResClientDetection;
import com.veltevia.ottandroidbuildvariant.content_selector.model.ContentSelectorContentsRes;
import com.veltevia.ottandroidbuildvariant.home.model.MenuCategoryRes;
import com.veltevia.ottandroidbuildvariant.livevideo.model.ChannelDetailsModel;
import com.veltevia.ottandroidbuildvariant.livevideo.model.RPProgramGuideItem;
import com.veltevia.ottandroidbuildvariant.livevideo.model.RQProgramGuideItem;
import com.veltevia.ottandroidbuildvariant.login.model.TokenResponse;
import com.veltevia.ottandroidbuildvariant.search.model.SearchSuggestionRes;
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo;
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_info_response.SubscriptionInfoResponse;
import com.veltevia.ottandroidbuildvariant.videodetails.details_model.RatingReq;
import com.veltevia.ottandroidbuildvariant.videodetails.details_model.RatingRes;
import com.veltevia.ottandroidbuildvariant.videodetails.model.BaseVideoDetailsModel;
import com.veltevia.ottandroidbuildvariant.videodetails.model.EpisodeModel;
import com.veltevia.ottandroidbuildvariant.videodetails.model.FavRes;
import com.veltevia.ottandroidbuildvariant.videodetails.model.RQFavorite;
import com.veltevia.ottandroidbuildvariant.videodetails.model.autoplay_suggestion.RelatedPlaylistRes;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import app.errorlog.request.ErrorLogBody;
import app.errorlog.request.ErrorLogResponse;
import home.video.model.VideoDetailsRes;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit interface of the legacy calls. It is built on several bases (legacy, universal, v3,
 * main, public, client detection, DRM), so every path starts with "/" and resolves against the
 * host root, whatever the base's own path. Argument names follow what the callers pass, which is
 * not always what their own parameter names say.
 */
public interface ApiEndpoint {
    /**
     * The body is declared as Object, so any request object the caller builds is accepted and
     * converted as it stands.
     */
    @POST("/auth/api/v1/token")
    Call<TokenResponse> getToken(@Body Object body);

    @POST("/auth/api/v1/otp")
    Call<TokenResponse> sentOtp(@Body Object body);

    /**
     * Both overloads hit the same path; the second only adds the new query flag, sent as new=true
     * or new=false.
     */
    @GET("/api/v3/{language}/{platform}/{slug}")
    Call<MenuCategoryRes> getMenuCategoryResponse(@Path("language") String language, @Path("platform") String platform, @Path("slug") String slug);

    @GET("/api/v3/{language}/{platform}/{slug}")
    Call<MenuCategoryRes> getMenuCategoryResponse(@Path("language") String language, @Path("platform") String platform, @Path("slug") String slug, @Query("new") boolean isNew);

    /**
     * appName comes first in the arguments but fills the second path segment, after language.
     */
    @GET("/api/v3/{language}/{appName}/live-tv")
    Call<MenuCategoryRes> getCommonChannelDetails(@Path("appName") String appName, @Path("language") String language);

    @GET("/api/v3/{language}/{appName}/video-detail")
    Call<VideoDetailsRes> getCommonContentSelectors(@Path("appName") String appName, @Path("language") String language);

    /**
     * The primitive int offset is always sent, so a first page goes out as offset=0.
     */
    @GET("/api/{language}/content-selector/{slug}")
    Call<ContentSelectorContentsRes> getContentSelectorData(@Path("language") String language, @Path("slug") String slug, @Query("offset") int offset);

    @GET("/api/{language}/{appName}/purchased/{slug}")
    Call<ContentSelectorContentsRes> getContentSelectorPurchasedData(@Path("language") String language, @Path("appName") String appName, @Path("slug") String slug, @Query("offset") int offset);

    @GET("/api/{language}/channel-selector/{selectorId}")
    Call<ContentSelectorContentsRes> getChannelSelectorsData(@Path("language") String language, @Path("selectorId") String selectorId, @Query("offset") int offset);

    @GET("/api/{language}/channels")
    Call<ContentSelectorContentsRes> getChannelData(@Path("language") String language, @Query("offset") int offset);

    @GET("/api/{language}/catchup-channels")
    Call<ContentSelectorContentsRes> getCatchUpList(@Path("language") String language, @Query("offset") int offset);

    @GET("/api/{language}/channels/most-watched")
    Call<ContentSelectorContentsRes> getMostWatchedChannelsData(@Path("language") String language, @Query("offset") int offset);

    /**
     * Here slug is the second argument but the last path segment.
     */
    @GET("/api/{language}/{appName}/channel/{slug}")
    Call<ChannelDetailsModel> getChannelDetailsData(@Path("language") String language, @Path("slug") String slug, @Path("appName") String appName);

    @POST("/api/{language}/epg/item")
    Call<RPProgramGuideItem> getEPGItem(@Path("language") String language, @Body RQProgramGuideItem rqProgramGuideItem);

    @GET("/api/{language}/search/titles")
    Call<SearchSuggestionRes> getSearchResults(@Path("language") String language, @Query("q") String query, @Query("platform") String platform);

    @GET("/api/{language}/content/{vsId}")
    Call<BaseVideoDetailsModel> getVideoDetailsData(@Query("country") String country, @Path("vsId") String vsId, @Path("language") String language, @Query("device_uid") String deviceUid);

    /**
     * Paging uses both offset and limit; accessCode is dropped when null.
     */
    @GET("/api/{language}/content/{vsId}/episodes")
    Call<EpisodeModel> getEpisodes(@Query("country") String country, @Path("language") String language, @Path("vsId") String vsId, @Query("access_code") String accessCode, @Query("offset") int offset, @Query("limit") int limit);

    @GET("/api/{language}/content/{vsId}/related")
    Call<RelatedPlaylistRes> getRelatedPlaylistData(@Query("country") String country, @Path("language") String language, @Path("vsId") String vsId);

    /**
     * The one caller passes the selected language as the second argument.
     */
    @POST("/api/{language}/content/{vsId}/rating")
    Call<RatingRes> getRatingData(@Body RatingReq ratingReq, @Path("language") String language, @Path("vsId") String vsId);

    /**
     * The argument order differs from getRatingData: vsId comes before language here.
     */
    @POST("/api/{language}/content/{vsId}/like")
    Call<FavRes> sendFavoriteStatus(@Body RQFavorite rqFavorite, @Path("vsId") String vsId, @Path("language") String language);

    /**
     * Takes the whole address from the argument; an absolute URL ignores the base the interface
     * was built on.
     */
    @GET
    Call<ResponseBody> sendThirdPartyTrackingCode(@Url String url);

    /**
     * The reply is a bare JSON number: the saved position in seconds.
     */
    @GET("/watchtime/{key}")
    Call<JsonPrimitive> getContentPrevPosition(@Path("key") String key);

    /**
     * The position body is a free-form JSON object that the caller builds.
     */
    @POST("/watchtime")
    Call<JsonObject> updateContentCurrentPosition(@Body JsonObject contentPosition);

    /**
     * Built on the DRM base, so the path is relative to it; it ends the same way as the DRM token
     * path of ApiServiceLegacy.
     */
    @GET("v1/content/token")
    Call<JsonObject> getAxinomDrmToken(@Header("Authorization") String authToken, @Query("system_id") String systemId, @Query("device_id") String deviceId, @Query("device_type") String deviceType, @Query("playback_type") String playbackType);

    @GET("/api/{language}/user/{appName}/subscription-info")
    Call<SubscriptionInfoResponse> getSubscriptionInfo(@Path("language") String language, @Path("appName") String appName);

    @GET("/api/{language}/{appName}/expiring-subscriptions")
    Call<ExpiryModel> getSubscirbedPackages(@Path("language") String language, @Path("appName") String appName);

    /**
     * ids is a caller-built JSON object sent as the whole body.
     */
    @POST("/api/{language}/{appName}/expiring-subscriptions/seen")
    Call<ExpiryPopupDeleteResponse> expiryIdDeleteReq(@Path("language") String language, @Path("appName") String appName, @Body JsonObject ids);

    /**
     * The reply is a JSON array, read as a list of packages.
     */
    @GET("/api/{language}/{appName}/packages/lowest")
    Call<List<PackageInfo>> getLowestPackage(@Path("language") String language, @Path("appName") String appName);

    /**
     * Both error log calls share the /log prefix. This one returns a typed reply; the ads one
     * returns the raw body.
     */
    @POST("/log/api/v1/errors")
    Call<ErrorLogResponse> sendDrmPlaybackErrorLog(@Body ErrorLogBody body);

    @POST("/log/api/v1/ads-errors")
    Call<ResponseBody> logAdsError(@Body JsonObject data);

    /**
     * The body is declared as Object, like getToken, and the reply is read as a free-form JSON
     * object.
     */
    @POST("/api/app/version-check")
    Call<JsonObject> getAppUpdate(@Body Object versionCheckModel);

    @POST("/api/add-adjust-id")
    Call<Object> updateAdjustId(@Body AdjustIdRequest adjustIdRequest);

    @POST("/api/v1/devices")
    Call<Object> updateFcmTokenToOwnServer(@Body FcmTokenUpdateRequest fcmTokenUpdateRequest);

    /**
     * Two overloads share this path. This one sends no query; the other adds client_code and
     * detection_api, each dropped when null.
     */
    @GET("/client/api/v1/detect")
    Call<ResClientDetection> getRequestedClientData();

    @GET("/client/api/v1/detect")
    Call<ResClientDetection> getRequestedClientData(@Query("client_code") String clientCode, @Query("detection_api") String detectionApi);

    /**
     * The caller reads the x-msisdn and x-data-provider response headers as well as the body.
     */
    @GET("/client/api/v1/info")
    Call<JsonObject> getRequestedClientInfo();
}
