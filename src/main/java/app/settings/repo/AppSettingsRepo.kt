/*
 * Exposes two TV-connection API calls as cold flows that each emit the Retrofit response once,
 * with the request run on the IO dispatcher. Nothing happens until a caller collects.
 */
package app.settings.repo

import app.network.api.SaasApiRepository
import com.veltevia.mirevio.view.model.ConnectTvInfo
import com.veltevia.mirevio.view.model.ConnectTvVerify
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class AppSettingsRepo(
    private val apiServiceImpl: SaasApiRepository
) {
    /**
     * Each collection sends a new request. An exception thrown by the call reaches the collector
     * rather than being emitted.
     */
    fun connectTvInfo(userCode: String): Flow<Response<ConnectTvInfo>> = flow {
        emit(apiServiceImpl.getTvConnectInfo(userCode))
    }.flowOn(Dispatchers.IO)

    fun connectTvVerify(request: JsonObject): Flow<Response<ConnectTvVerify>> = flow {
        emit(apiServiceImpl.verifyTvConnect(request))
    }.flowOn(Dispatchers.IO)
}
