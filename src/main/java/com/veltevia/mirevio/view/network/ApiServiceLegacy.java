/*
 * Declares Retrofit endpoints for the older backend. Each takes a Kotlin Continuation as its last
 * parameter and returns Object, which is the form Retrofit treats as a suspend call whose Response
 * arrives through that continuation. Relative paths resolve against the client's base URL, while
 * the two @Url methods take a full address on every call. The nested defaults class fills in the
 * device and playback types from a bit mask before it delegates to getAxinomDrmToken.
 */
package com.veltevia.mirevio.view.network;

import com.veltevia.mirevio.view.model.AdjustIdRequest;
import com.veltevia.mirevio.view.model.CommonResponse;
import com.veltevia.mirevio.view.model.FavouriteResponse;
import com.veltevia.mirevio.view.model.FcmTokenUpdateRequest;
import com.veltevia.mirevio.view.model.RQFavorite;
import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiServiceLegacy {

    @GET("v3/{language}/{client}/{page_name}")
    Object embeddedListConsumer(
            @Path("client") String client,
            @Path("page_name") String pageName,
            @Path("language") String language,
            Continuation<? super Response<CommonResponse>> continuation);
    String DRM_TOKEN_URL = "https://drm-token.example/test/api/v1/content/token";
    /**
     * The absolute URL passed (DRM_TOKEN_URL, or where the server setting points it) overrides the client's base URL
     * for this call only.
     */
    @GET
    Object getAxinomDrmToken(
            @Url String url,
            @Query("system_id") String systemId,
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("playback_type") String playbackType,
            Continuation<? super Response<JsonObject>> continuation);
    //ad apis
    @GET
    Object getAdsResponse(@Url String url, Continuation<? super Response<ResponseBody>> continuation);
    /**
     * The path has no leading slash, so it is appended to the base URL's path rather than
     * replacing it.
     */
    @POST("{language}/content/{bongoID}/like")
    Object updateUserMyListStatus(@Body RQFavorite request, @Path("language") String language, @Path("bongoID") String bongoId, Continuation<? super Response<FavouriteResponse>> continuation);
    @POST("add-adjust-id")
    Object updateAdjustId(@Body AdjustIdRequest request, Continuation<? super Response<Object>> continuation);
    @POST("v1/devices")
    Object updateFcmTokenToOwnServer(@Body FcmTokenUpdateRequest request, Continuation<? super Response<Object>> continuation);


    /**
     * Only a null marker is accepted; any other value throws. A mask of 12 sets both bits, so the
     * call goes out with "android_app" and "vod" whatever the caller passed, while a mask of 0
     * forwards the caller's values unchanged.
     */
    final class ApiServiceLegacyDefaults {
        // Bits 4 and 8 of the mask fall back to the default device and playback types.
        public static Object getAxinomDrmToken(ApiServiceLegacy legacy, String url, String systemId, String deviceId, String deviceType, String playbackType, Continuation<? super Response<JsonObject>> continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAxinomDrmToken");
            }
            if ((mask & 4) != 0) {
                deviceType = "android_app";
            }
            if ((mask & 8) != 0) {
                playbackType = "vod";
            }
            return legacy.getAxinomDrmToken(url, systemId, deviceId, deviceType, playbackType, continuation);
        }
    }
}
