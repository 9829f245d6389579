/*
 * Declares the comment service calls for login, channel list and signup in coroutine style: each
 * takes a request body string and a Continuation that receives an ApiResult, and the signup result
 * wraps the whole Retrofit Response.
 */
package app.comment;

import com.veltevia.mirevio.view.model.ChannelListResponse;
import com.veltevia.mirevio.view.model.CommentLoginResponse;
import com.veltevia.mirevio.view.model.CommentSignupResponse;

import app.abtesting.ApiResult;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface CommentApi {
    Object loginComment(String loginBody, Continuation<? super ApiResult<CommentLoginResponse>> continuation);

    Object fetchChannelList(String channelListRequestBody, Continuation<? super ApiResult<ChannelListResponse>> continuation);

    Object signupComment(String signupBody, Continuation<? super ApiResult<Response<CommentSignupResponse>>> continuation);
}
