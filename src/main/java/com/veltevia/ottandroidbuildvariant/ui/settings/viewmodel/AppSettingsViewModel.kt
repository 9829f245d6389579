/*
 * Holds settings-screen state and makes the TV-connection network calls through the repository,
 * publishing results and failures as LiveData. Each call launches in viewModelScope and collects
 * the repository flow. A thrown exception, or a response with no body but an error body, becomes a
 * BaseErrorRes on error. Any other response is published on tvInfo or verifyResult. The title is a
 * separate value that callers set directly.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.repo.AppSettingsRepo
import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.ConnectTvInfo
import com.veltevia.mirevio.view.model.ConnectTvVerify
import com.google.gson.JsonObject
import com.elvishew.xlog.XLog
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import retrofit2.Response

class AppSettingsViewModel @Inject constructor(
    private val settingsRepo: AppSettingsRepo
): ViewModel() {

    private var _title =  MutableLiveData<String>()

    val title: MutableLiveData<String> = _title

    private var _error = MutableLiveData<BaseErrorRes>()
    val error: MutableLiveData<BaseErrorRes> = _error

    private var _tvInfo = MutableLiveData<ConnectTvInfo>()
    val tvInfo: MutableLiveData<ConnectTvInfo> = _tvInfo

    private var _verifyResult = MutableLiveData<ConnectTvVerify>()
    val verifyResult: MutableLiveData<ConnectTvVerify> = _verifyResult

    fun callForTvInfo(userCode: String): Job =
        viewModelScope.launch {
            settingsRepo.connectTvInfo(userCode).catch {
                _error.value = BaseErrorRes.Builder().setResponse(it).build()
            }.collect {
                // A response that has neither a body nor an error body falls through to the else
                // branch, so tvInfo is set to null.
                if (it.body() == null && it.errorBody() != null) {
                    _error.value = BaseErrorRes.Builder()
                        .setResponse(Response.error<Any>(it.code(), it.errorBody()!!))
                        .build()
                } else {
                    XLog.d("callForTvInfo() called with: data = ${it.body()}")
                    _tvInfo.value = it.body()
                }
            }
        }

    fun callForUserCodeVerify(userCode: String?, isGranted: Boolean) {
        // The request JSON has the form {"user_code": userCode, "is_granted": true}. A null
        // userCode is stored as a JSON null.
        val body = JsonObject().apply {
            addProperty("user_code", userCode)
            addProperty("is_granted", isGranted)
        }
        viewModelScope.launch {
            settingsRepo.connectTvVerify(body).catch { error ->
                _error.value = BaseErrorRes.Builder()
                    .setResponse(error)
                    .build()
            }.collect {
                if (it.body() == null && it.errorBody() != null) {
                    _error.value = BaseErrorRes.Builder()
                        .setResponse(Response.error<Any>(it.code(), it.errorBody()!!))
                        .build()
                } else {
                    // The isGranted value from the server is replaced with the user's choice, so
                    // the fragment navigates according to the button that was pressed. If the body
                    // is null, nothing is replaced and null is published.
                    it.body()?.isGranted = isGranted
                    _verifyResult.value = it.body()
                }
            }
        }
    }

    fun setTitle(title: String) {
        _title.value = title
    }
}
