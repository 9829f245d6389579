/*
 * Forwards calls to the SaaS Retrofit service for watch history, favorites, votes, TV pairing,
 * chat accounts, playback position and video details. Each method passes its arguments and the
 * caller's Continuation straight through and returns whatever the service returns. For a suspend
 * call that may be Kotlin's suspension marker, with the Response delivered later through the
 * continuation. Only getVideoDetails adds a value of its own, the current AppSettings language.
 */
package app.network.api;

import androidx.annotation.NonNull;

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
import com.veltevia.mirevio.view.network.ApiServiceSaas;
import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.di.module.AppSettings;

import retrofit2.Response;

public final class SaasApiRepository {
    public final ApiServiceSaas apiService;

    public SaasApiRepository(ApiServiceSaas apiService) {
        this.apiService = apiService;
        // The built header value is not used.
        Intrinsics.stringPlus("Bearer ", AppSettings.instance.getBearerToken());
    }

    /**
     * The body is typed Object, so Gson parses any reply into generic maps and lists rather than a
     * model.
     */
    public final Object addWatchHistory(ContentIdAddRqb body, @NonNull Continuation<? super Response<Object>> continuation) {
        return this.apiService.addToWatchHistory(body, continuation);
    }

    /**
     * Same body shape as the history call, with the parsed reply left untyped.
     */
    public final Object addFavorite(ContentIdAddRqb body, @NonNull Continuation<? super Response<Object>> continuation) {
        return this.apiService.addToFavorite(body, continuation);
    }

    /**
     * The pairing code is sent as given, with no trimming or format check here.
     */
    public final Object getTvConnectInfo(String code, @NonNull Continuation<? super Response<ConnectTvInfo>> continuation) {
        return this.apiService.getTvConnectInfo(code, continuation);
    }

    /**
     * Takes no arguments, so the request carries only what the client's interceptors add, such as
     * the bearer token and access code.
     */
    public final Object registerChatUser(@NonNull Continuation<? super Response<CommentSignupResponse>> continuation) {
        return this.apiService.registerChatUser(continuation);
    }

    /**
     * Like registration, this relies only on the headers the client adds to identify the user.
     */
    public final Object loginChatUser(@NonNull Continuation<? super Response<CommentLoginResponse>> continuation) {
        return this.apiService.loginChatUser(continuation);
    }

    /**
     * Returns the current vote state for one content id, sent unchecked.
     */
    public final Object getVoteStatus(String id, @NonNull Continuation<? super Response<ContentInitialVoteStatusResponse>> continuation) {
        return this.apiService.getContentVoteStatus(id, continuation);
    }

    /**
     * The JsonObject is sent as the caller built it, and its fields are not checked here.
     */
    public final Object verifyTvConnect(JsonObject data, @NonNull Continuation<? super Response<ConnectTvVerify>> continuation) {
        return this.apiService.getTvConnectVerify(data, continuation);
    }

    public final Object getVideoDetails(String id, @NonNull Continuation<? super Response<VideoDetailsResponse>> continuation) {
        // The language is read at call time, so it follows the latest setLanguage value.
        return this.apiService.getConsumer(id, AppSettings.instance.getLanguage(), continuation);
    }

    /**
     * Unlike getVideoDetails, the caller supplies the language code along with the page and limit.
     */
    public final Object getFavoriteIds(int page, int limit, String languageCode, @NonNull Continuation<? super Response<ContentIdListRsp>> continuation) {
        return this.apiService.getFavoriteIds(page, limit, languageCode, continuation);
    }

    public final Object removeFromFavorite(String id, @NonNull Continuation<? super Response<Unit>> continuation) {
        // The reply is typed Unit, so only the status and headers of the Response carry
        // information.
        return this.apiService.removeFromFavorite(id, continuation);
    }

    public final Object submitVote(@NonNull SubmitUserVoteRequest vote, @NonNull Continuation<? super Response<SubmitUserVoteResponse>> continuation) {
        // The vote object is passed unchanged to the service.
        return this.apiService.submitUserVote(vote, continuation);
    }

    public final Object updateContentPosition(JsonObject data, @NonNull Continuation<? super Response<Object>> continuation) {
        // The position payload is a raw JsonObject that the caller builds, and the reply stays
        // untyped.
        return this.apiService.updateContentCurrentPosition(data, continuation);
    }
}
