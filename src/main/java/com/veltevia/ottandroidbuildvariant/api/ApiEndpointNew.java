package com.veltevia.ottandroidbuildvariant.api;

import com.veltevia.ottandroidbuildvariant.home.model.MenuCategoryRes;
import com.veltevia.ottandroidbuildvariant.login.model.TokenResponse;
import com.veltevia.ottandroidbuildvariant.videodetails.model.BaseVideoDetailsModel;

import app.account.model.ProfileResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit interface of the calls that TV and phone devices make. It is built on the universal,
 * thanos and v3 bases, so every path starts with "/" and resolves against the host root. The
 * token, OTP, page and video-detail paths are the same as in ApiEndpoint.
 */
public interface ApiEndpointNew {
    @POST("/auth/api/v1/token")
    Call<TokenResponse> getToken(@Body Object body);

    @POST("/auth/api/v1/otp")
    Call<TokenResponse> sentOtp(@Body Object body);

    @GET("/api/v3/{language}/{platform}/{slug}")
    Call<MenuCategoryRes> getMenuCategoryResponse(@Path("language") String language, @Path("platform") String platform, @Path("slug") String slug);

    @GET("/api/v3/{language}/{appName}/video-detail")
    Call<MenuCategoryRes> getCommonContentSelectors(@Path("appName") String appName, @Path("language") String language);

    @GET("/thanos/api/v1/consumer/video/{vsId}")
    Call<BaseVideoDetailsModel> getVideoDetailsDataThanos(@Path("vsId") String vsId, @Query("country") String country);

    @GET("/{language}/profile/me")
    Call<ProfileResponse> getProfileDataSaas(@Path("language") String language);

    /**
     * Built on a bare Retrofit whose base is the ad URL's own host; the full ad URL is passed.
     */
    @GET
    Call<ResponseBody> getAdsResponse(@Url String adUrl);
}
