/*
 * Wraps the chat-user login and signup calls of SaasApiRepository in cold flows that each emit one
 * Retrofit Response, with the request running on the IO dispatcher.
 */
package app.repository

import app.network.api.SaasApiRepository
import com.veltevia.mirevio.view.model.CommentLoginResponse
import com.veltevia.mirevio.view.model.CommentSignupResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class CommentsSheetRepository(private val apiServiceImpl : SaasApiRepository) {

    /**
     * The request is not made until the flow is collected, and each new collection sends a fresh
     * login call.
     */
    fun login(): Flow<Response<CommentLoginResponse>> = flow {
        emit(apiServiceImpl.loginChatUser())
    }.flowOn(Dispatchers.IO)

    fun register(): Flow<Response<CommentSignupResponse>> =
        flow {
            emit(apiServiceImpl.registerChatUser())
        }.flowOn(Dispatchers.IO)
}
