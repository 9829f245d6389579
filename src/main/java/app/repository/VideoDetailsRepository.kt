/*
 * Wraps each backend call for video details, watch history, favorites, playback position, and the
 * legacy endpoints in a cold Flow that emits one Retrofit Response. Every method follows the same
 * pattern: a flow block that calls one suspend API method, then flowOn(Dispatchers.IO), so the
 * request runs off the collector's thread. Content, history, favorite and position calls go to the
 * SaaS repository, and the last three go to the legacy repository.
 */
package app.repository

import app.network.api.LegacyApiRepository
import app.network.api.SaasApiRepository
import com.veltevia.mirevio.view.model.CommonResponse
import com.veltevia.mirevio.view.model.VideoDetailsResponse
import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb
import com.veltevia.mirevio.view.model.watch_list.ContentIdListRsp
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The two injected API repositories are the only state, and nothing is cached, so each collection
 * makes a fresh network request.
 */
class VideoDetailsRepository(
    private val apiServiceSaasImpl: SaasApiRepository,
    private val apiServiceLegacyImpl: LegacyApiRepository
) {

    /**
     * The request starts only when the flow is collected, and the flow completes after emitting
     * one Response. Exceptions from the call are not caught here and reach the collector.
     */
    fun consumeVideoDetails(bongoId: String): Flow<Response<VideoDetailsResponse>> = flow {
        emit(apiServiceSaasImpl.getVideoDetails(bongoId))
    }.flowOn(Dispatchers.IO)

    fun addToWatchHistory(body: ContentIdAddRqb): Flow<Response<Any>> = flow {
        emit(apiServiceSaasImpl.addWatchHistory(body))
    }.flowOn(Dispatchers.IO)

    fun addToFavorite(body: ContentIdAddRqb): Flow<Response<Any>> = flow {
        emit(apiServiceSaasImpl.addFavorite(body))
    }.flowOn(Dispatchers.IO)

    fun removeFromFavorite(contentId: String): Flow<Response<Unit>> = flow {
        emit(apiServiceSaasImpl.removeFromFavorite(contentId))
    }.flowOn(Dispatchers.IO)

    /**
     * page, size and a possibly null portal are passed through unchanged.
     */
    fun getFavoriteIds(page: Int, size: Int, portal: String?): Flow<Response<ContentIdListRsp>> = flow {
        emit(apiServiceSaasImpl.getFavoriteIds(page, size, portal))
    }.flowOn(Dispatchers.IO)

    fun updateContentPosition(jsonObject: JsonObject): Flow<Response<Any>> = flow {
        emit(apiServiceSaasImpl.updateContentPosition(jsonObject))
    }.flowOn(Dispatchers.IO)

    /**
     * Passes both nullable arguments unchanged to the legacy fetchData call and emits its raw
     * JsonObject response.
     */
    fun getAxinomDrmToken(markerText: String?, body: String?): Flow<Response<JsonObject>> = flow {
        emit(apiServiceLegacyImpl.fetchData(markerText, body))
    }.flowOn(Dispatchers.IO)

    /**
     * The body comes back as a ResponseBody stream, so the collector must read and close it.
     */
    fun getFilteredPreRolledAds(adsTag: String): Flow<Response<ResponseBody>> = flow {
        emit(apiServiceLegacyImpl.fetchAds(adsTag))
    }.flowOn(Dispatchers.IO)

    fun consumeEmbeddedPage(pageName: String): Flow<Response<CommonResponse>> = flow {
        emit(apiServiceLegacyImpl.fetchEmbeddedList(pageName))
    }.flowOn(Dispatchers.IO)
}
