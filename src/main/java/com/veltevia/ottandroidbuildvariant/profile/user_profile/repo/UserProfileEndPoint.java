/*
 * Retrofit interface with a language code in each url path. It holds a GET of the current user's
 * profile and a POST of continue-watching history paged by an offset query.
 */
package com.veltevia.ottandroidbuildvariant.profile.user_profile.repo;

import com.veltevia.ottandroidbuildvariant.home.model.WatchListRes;

import app.account.model.ProfileResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserProfileEndPoint {

    @GET("{language}/profile/me")
    Call<ProfileResponse> getProfileData(@Path("language") String language);

    @POST("v2/{language}/user/watch-list")
    Call<WatchListRes> getContinueHistoryData(@Path("language") String language, @Query("offset")int offset, @Body Object lang);
}
