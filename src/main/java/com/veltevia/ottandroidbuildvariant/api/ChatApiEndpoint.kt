package com.veltevia.ottandroidbuildvariant.api

import com.veltevia.mirevio.view.model.ChannelListResponse
import com.veltevia.mirevio.view.model.CommentLoginResponse
import com.veltevia.mirevio.view.model.CommentSignupResponse
import retrofit2.Response
import retrofit2.http.GET

/**
 * Retrofit interface of the live chat calls, built on the universal base. The paths are the same
 * as the chat paths of ApiServiceSaas. registerChatUser keeps the whole Response so that an error
 * body can be read.
 */
interface ChatApiEndpoint {
    @GET("auth/api/chat/channels")
    suspend fun getChatChannelList(): ChannelListResponse

    @GET("auth/api/chat/user/info")
    suspend fun loginChatUser(): CommentLoginResponse

    @GET("auth/api/chat/user/register")
    suspend fun registerChatUser(): Response<CommentSignupResponse>
}
