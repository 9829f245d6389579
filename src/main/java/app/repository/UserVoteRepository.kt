/*
 * Exposes the vote-status lookup and vote submission as single-emission flows over
 * SaasApiRepository. Each flow makes its request on Dispatchers.IO only when collected, so callers
 * may collect from any dispatcher and receive the unchecked Response.
 */
package app.repository

import app.network.api.SaasApiRepository
import com.veltevia.mirevio.view.model.ContentInitialVoteStatusResponse
import com.veltevia.mirevio.view.model.SubmitUserVoteRequest
import com.veltevia.mirevio.view.model.SubmitUserVoteResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class UserVoteRepository(private val apiServiceImpl: SaasApiRepository) {

    /**
     * A null contentId is passed through unchanged to getVoteStatus.
     */
    fun getContentVoteStatus(contentId: String?): Flow<Response<ContentInitialVoteStatusResponse>> = flow {
        emit(apiServiceImpl.getVoteStatus(contentId))
    }.flowOn(Dispatchers.IO)

    fun submitUserVote(submitUserVoteRequest: SubmitUserVoteRequest): Flow<Response<SubmitUserVoteResponse>> = flow {
        emit(apiServiceImpl.submitVote(submitUserVoteRequest))
    }.flowOn(Dispatchers.IO)
}
