/*
 * Wraps three chat-service calls (login, channel list and registration) so each runs on the IO
 * dispatcher and hands back an ApiResult instead of throwing. Each public method delegates to a
 * private helper that asks ApiFactory for a ChatApiEndpoint service bound to the given url with
 * the UNIVERSAL endpoint, then makes one call. Login and channel-list failures of any kind become
 * error results, while registration also checks the HTTP status itself.
 */
package app.comment

import app.abtesting.ApiResult
import app.abtesting.CommonUtils
import app.network.ApiEndpoint2 as ApiEndpoint
import app.network.ApiFactory
import app.network.ApiRequest
import com.veltevia.mirevio.view.model.ChannelListResponse
import com.veltevia.mirevio.view.model.ChatRegisterErrorRes
import com.veltevia.mirevio.view.model.CommentLoginResponse
import com.veltevia.mirevio.view.model.CommentSignupResponse
import com.veltevia.ottandroidbuildvariant.api.ChatApiEndpoint
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class LiveChatInteractorImpl : CommentApi {

    override suspend fun loginComment(url: String): ApiResult<CommentLoginResponse?> {
        return withContext(Dispatchers.IO) {
            try {
                ApiResult.Success(requestLoginChatUser(url))
            } catch (throwable: Throwable) {
                // Keeps the raw throwable with a null code, unlike the channel-list path, which
                // converts it first.
                ApiResult.ChatLoginError(null, throwable) as ApiResult<CommentLoginResponse?>
            }
        }
    }

    override suspend fun fetchChannelList(url: String): ApiResult<ChannelListResponse?> {
        return withContext(Dispatchers.IO) {
            try {
                ApiResult.Success(requestChatChannels(url))
            } catch (throwable: Throwable) {
                // The throwable is passed through ApiRequest.createThrowableError before being
                // wrapped, so callers see the converted error and not the original exception.
                ApiResult.GenericError(null, ApiRequest.createThrowableError(throwable)) as ApiResult<ChannelListResponse?>
            }
        }
    }

    override suspend fun signupComment(url: String): ApiResult<Response<CommentSignupResponse>?> {
        return withContext(Dispatchers.IO) {
            try {
                val response = requestRegisterChatUser(url)
                // Registration returns the whole Response, so a non-2xx status arrives here as a
                // value rather than as a thrown exception.
                if (response.isSuccessful) {
                    ApiResult.Success(response)
                } else {
                    // The error body carries the registration error details
                    val errorRes = Gson().fromJson(
                        response.errorBody()?.charStream(),
                        ChatRegisterErrorRes::class.java
                    )
                    // For example, a 409 reply gives ChatRegisterError(409, parsed body); if Gson
                    // cannot parse the body, its exception falls into the Throwable catch below
                    // and the code becomes null.
                    ApiResult.ChatRegisterError(
                        response.code(), errorRes
                    ) as ApiResult<Response<CommentSignupResponse>?>
                }
            } catch (exception: HttpException) {
                // Message is built but not logged
                "HttpException>$exception"
                // Both catch branches give the same result, a null code with
                // ChatRegisterErrorRes(false), so the HTTP status from the exception is not passed
                // on.
                ApiResult.ChatRegisterError(
                    null, ChatRegisterErrorRes(false)
                ) as ApiResult<Response<CommentSignupResponse>?>
            } catch (e: Throwable) {
                // Message is built but not logged
                "registerChatUser>$e"
                ApiResult.ChatRegisterError(
                    null, ChatRegisterErrorRes(false)
                ) as ApiResult<Response<CommentSignupResponse>?>
            }
        }
    }

    private suspend fun requestChatChannels(url: String): ChannelListResponse {
        if (!CommonUtils.isTvDevice()) {
            CommonUtils.isPhoneDevice()
        }
        // A service is requested from ApiFactory on every call, using whatever base url the caller
        // supplies.
        return ApiFactory.createServiceForUrlAndEndpoint(
            ChatApiEndpoint::class.java,
            url,
            ApiEndpoint.UNIVERSAL
        ).getChatChannelList(
        )
    }

    private suspend fun requestLoginChatUser(url: String): CommentLoginResponse {
        if (!CommonUtils.isTvDevice()) {
            CommonUtils.isPhoneDevice()
        }

        return ApiFactory.createServiceForUrlAndEndpoint(
            ChatApiEndpoint::class.java,
            url,
            ApiEndpoint.UNIVERSAL
        ).loginChatUser()
    }

    /**
     * Declaring Response as the return type makes Retrofit return error statuses instead of
     * throwing HttpException, which signupComment relies on.
     */
    private suspend fun requestRegisterChatUser(url: String): Response<CommentSignupResponse> {
        if (!CommonUtils.isTvDevice()) {
            CommonUtils.isPhoneDevice()
        }

        return ApiFactory.createServiceForUrlAndEndpoint(
            ChatApiEndpoint::class.java,
            url,
            ApiEndpoint.UNIVERSAL
        ).registerChatUser()
    }
}
