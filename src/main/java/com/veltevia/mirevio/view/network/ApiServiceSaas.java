/*
 * Declares the Retrofit suspend endpoints of the content, user-preference and auth services, each
 * returning its typed Response through the trailing Continuation. Video details, playback
 * position, likes, watch list, watch history, TV device-code linking and chat accounts are each
 * reached by their own path relative to the base URL. The interface holds no state.
 */
package com.veltevia.mirevio.view.network;

import com.veltevia.mirevio.view.model.ChannelListResponse;
import com.veltevia.mirevio.view.model.CommentLoginResponse;
import com.veltevia.mirevio.view.model.CommentSignupResponse;
import com.veltevia.mirevio.view.model.ConnectTvInfo;
import com.veltevia.mirevio.view.model.ConnectTvVerify;
import com.veltevia.mirevio.view.model.ContentInitialVoteStatusResponse;
import com.veltevia.mirevio.view.model.SubmitUserVoteRequest;
import com.veltevia.mirevio.view.model.SubmitUserVoteResponse;
import com.veltevia.mirevio.view.model.VideoDetailsResponse;
import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb;
import com.veltevia.mirevio.view.model.watch_list.ContentIdListRsp;
import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiServiceSaas {
    @GET("content/api/v1/consumer/video/{bongoId}")
    Object getConsumer(@Path("bongoId") String bongoId, @Query("language") String language, Continuation<? super Response<VideoDetailsResponse>> continuation);

    /**
     * Sends a free-form JsonObject, so its field names are built by the caller rather than checked
     * by a model type.
     */
    @POST("watchtime")
    Object updateContentCurrentPosition(@Body JsonObject jsonObject, Continuation<? super retrofit2.Response<Object>> continuation);

    @GET("user-pref/api/v1/likes/{contentId}")
    Object getContentVoteStatus(@Path("contentId") String contentId, Continuation<? super retrofit2.Response<ContentInitialVoteStatusResponse>> continuation);

    @POST("user-pref/api/v1/likes")
    Object submitUserVote(@Body SubmitUserVoteRequest submitUserVoteRequest, Continuation<? super retrofit2.Response<SubmitUserVoteResponse>> continuation);

    @GET("user-pref/api/v1/watchList")
    Object getFavoriteIds(@Query("offset") int offset, @Query("limit") int limit, @Query("contentId") String contentId, Continuation<? super retrofit2.Response<ContentIdListRsp>> continuation);

    @POST("user-pref/api/v1/watchList")
    Object addToFavorite(@Body ContentIdAddRqb contentIdAddRqb, Continuation<? super retrofit2.Response<Object>> continuation);

    /**
     * With Response<Unit> the body is not used, so the outcome is read from the status code alone.
     */
    @DELETE("user-pref/api/v1/watchList/{contentId}")
    Object removeFromFavorite(@Path("contentId") String contentId, Continuation<? super retrofit2.Response<Unit>> continuation);

    @POST("user-pref/api/v1/watchHistory")
    Object addToWatchHistory(@Body ContentIdAddRqb contentIdAddRqb, Continuation<? super retrofit2.Response<Object>> continuation);

    /**
     * Looks up a device code by the user_code query, while getTvConnectVerify posts a JSON body to
     * the matching verify path.
     */
    @GET("auth/api/v3/oauth2/device/code/info")
    Object getTvConnectInfo(@Query("user_code") String userCode, Continuation<? super retrofit2.Response<ConnectTvInfo>> continuation);

    @POST("auth/api/v3/oauth2/device/code/verify")
    Object getTvConnectVerify(@Body JsonObject jsonObject, Continuation<? super retrofit2.Response<ConnectTvVerify>> continuation);

    @GET("auth/api/chat/channels")
    Object getChatChannelList(Continuation<? super retrofit2.Response<ChannelListResponse>> continuation);

    /**
     * Registration is a GET with no parameters here, so nothing in the request line names the
     * user.
     */
    @GET("auth/api/chat/user/register")
    Object registerChatUser(Continuation<? super retrofit2.Response<CommentSignupResponse>> continuation);

    @GET("auth/api/chat/user/info")
    Object loginChatUser(Continuation<? super retrofit2.Response<CommentLoginResponse>> continuation);
}
