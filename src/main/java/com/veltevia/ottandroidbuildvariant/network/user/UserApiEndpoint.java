/*
 * Declares the user calls as Retrofit Call objects, which the caller must execute or enqueue.
 * Profile read and update take the language as a path segment, the avatar upload is a multipart
 * request, and the watch-list and watch-history calls share ContentIdAddRqb for adding and
 * ContentIdListRsp for paged lists of ids.
 */
package com.veltevia.ottandroidbuildvariant.network.user;

import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb;
import com.veltevia.mirevio.view.model.watch_list.ContentIdListRsp;

import app.account.model.ProfileInfo;
import app.account.model.ProfileResponse;
import app.user.model.ApiError;
import app.user.model.PersonalInfo;
import user.pref.payload.UserPrefRequest;
import user.pref.payload.UserPrefResponse;

import kotlin.Unit;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface of the user calls, built on the thanos base. The paths are relative to it;
 * the watch list, watch history and profile paths are the same as in ApiServiceSaas and
 * UserProfileEndPoint.
 */
public interface UserApiEndpoint {
    @GET("{language}/profile/me")
    Call<ProfileResponse> getProfileData(@Path("language") String language);

    @PUT("{language}/profile/me")
    Call<ProfileInfo> updateProfileInfo(@Body PersonalInfo personalInfo, @Path("language") String language);

    /**
     * Retrofit sends the part's own headers and body, so the caller builds the part with its field
     * name and media type.
     */
    @Multipart
    @POST("profile/api/v1/avatar")
    Call<ApiError> uploadProfileAvatar(@Part MultipartBody.Part profilePic);

    @POST("user-pref/api/v1/watchList")
    Call<Object> addToFavorite(@Body ContentIdAddRqb contentIdAddRqb);

    @DELETE("user-pref/api/v1/watchList/{contentId}")
    Call<Unit> removeFromFavorite(@Path("contentId") String contentId);

    @GET("user-pref/api/v1/watchList")
    Call<ContentIdListRsp> getFavoriteIds(@Query("offset") int offset, @Query("limit") int limit, @Query("contentId") String contentId);

    @POST("user-pref/api/v1/watchHistory")
    Call<Object> addToWatchHistory(@Body ContentIdAddRqb contentIdAddRqb);

    /**
     * Pages the same way as getFavoriteIds, but takes no content filter.
     */
    @GET("user-pref/api/v1/watchHistory")
    Call<ContentIdListRsp> getWatchHistoryIds(@Query("offset") int offset, @Query("limit") int limit);

    @POST("user-pref/api/v1/preferences")
    Call<UserPrefResponse> saveUserPref(@Body UserPrefRequest userPrefRequest);
}
