/*
 * Drives a video details screen: each public method launches a coroutine in viewModelScope,
 * collects one Flow of Retrofit Responses from VideoDetailsRepository, and hands the result either
 * to a MutableLiveData the screen observes or to a callback the caller passes in. Details, page
 * sections, the DRM token and ads go to LiveData, favourite and watch-history results go to
 * callbacks, and watch-time updates only touch AppState. Most methods first check connectivity
 * with NetworkUtils and return silently when offline, so observers and callbacks then receive
 * nothing. Because viewModelScope runs on the main dispatcher, LiveData values are set on the main
 * thread and pending requests are cancelled when the ViewModel is cleared.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.abtesting.NetworkUtils
import app.session.AppState
import app.util.log.Logger
import app.repository.VideoDetailsRepository
import app.video.details.ToastHelper
import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.CommonResponse
import com.veltevia.mirevio.view.model.FavouriteResponse
import com.veltevia.mirevio.view.model.VideoDetailsResponse
import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb
import com.veltevia.mirevio.view.model.watch_list.ContentIdListRsp
import com.veltevia.mirevio.view.model.watch_list.FavoriteUpRsp
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.io.IOException
import retrofit2.Response

/**
 * The Context is held for the ViewModel's whole lifetime; within this class it is read only
 * through getContext() for the connectivity checks.
 */
class VideoDetailsViewModel(
    private val context: Context,
    private val videoDetailsRepository: VideoDetailsRepository
) : ViewModel() {
    private val TAG = "VideoDetailsViewModel"

    @JvmField var apiService: ToastHelper? = null

    /**
     * Each private stream below is written only from inside a launched coroutine, never
     * synchronously by the public methods.
     */
    private val videoDetailsLiveData = MutableLiveData<VideoDetailsResponse>()
    private val commonLiveData = MutableLiveData<CommonResponse>()
    private val favouriteLiveData = MutableLiveData<FavouriteResponse>()
    private val preRollAdsLiveData = MutableLiveData<String>()
    private val axinomTokenLiveData = MutableLiveData<String>()
    private val errorLiveData = MutableLiveData<BaseErrorRes>()
    private val commonErrorLiveData = MutableLiveData<BaseErrorRes>()

    fun getContext(): Context {
        return context
    }

    /**
     * These public properties are the very same MutableLiveData instances as the private fields,
     * so a caller can both observe them and set values on them.
     */
    val videoDetails: MutableLiveData<VideoDetailsResponse> = videoDetailsLiveData

    val relatedContent: MutableLiveData<CommonResponse> = commonLiveData

    val drmToken: MutableLiveData<String> = axinomTokenLiveData

    val videoDetailsError: MutableLiveData<BaseErrorRes> = errorLiveData

    val adsResponse: MutableLiveData<String> = preRollAdsLiveData


    /**
     * Returns the launched Job so the caller can cancel or join the request; when offline the Job
     * completes at once without posting anything.
     */
    fun getVideoDetails(bongoId: String): Job {
        return viewModelScope.launch {
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                return@launch
            }

            // The catch operator only handles exceptions thrown upstream by the repository flow,
            // such as network failures; those are wrapped in BaseErrorRes and sent to
            // errorLiveData.
            videoDetailsRepository.consumeVideoDetails(bongoId)
                .catch { throwable ->
                    val baseErrorRes = BaseErrorRes
                        .Builder()
                        .setResponse(throwable)
                        .build()
                    errorLiveData.value = baseErrorRes
                }.collect {
                    // A response with no body but an error body is rebuilt with Response.error
                    // using the same status code, so BaseErrorRes gets both code and error body.
                    // Any other response, including one where both body and error body are null,
                    // posts the body as is, so observers can receive null.
                    if (it.body() == null && it.errorBody() != null) {
                        val baseErrorRes = BaseErrorRes
                            .Builder()
                            .setResponse(Response.error<BaseErrorRes>(it.code(), it.errorBody()!!))
                            .build()
                        errorLiveData.value = baseErrorRes
                    } else {
                        videoDetailsLiveData.value = it.body()
                        Logger.b("RESPONSE: " + it.body())
                    }
                }
        }
    }

    /**
     * A success sets AppState.isPremium, so that the next return to home loads its continue-watching row once.
     * Failures go to the same error stream as the details request.
     */
    fun submitWatchTime(jsonObject: JsonObject): Job {
        return viewModelScope.launch {
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                return@launch
            }

            // Only thrown errors reach errorLiveData here; a non-successful HTTP response is
            // logged and otherwise ignored, and nothing is posted on success.
            videoDetailsRepository.updateContentPosition(jsonObject)
                .catch { throwable ->
                    val baseErrorRes = BaseErrorRes
                        .Builder()
                        .setResponse(throwable)
                        .build()
                    errorLiveData.value = baseErrorRes
                }.collect {
                    Logger.b("callUpdateContentPositionApi() called with: data = $it")
                    if (it.isSuccessful) AppState.isPremium = true
                }
        }
    }

    fun updateFavorite(
        contentId: String?,
        contentType: String?,
        isFavorite: Boolean,
        callBack: (FavoriteUpRsp) -> Unit
    ) {
        Log.d(
            TAG,
            "callUpdateMyListStatus2() called with: contentId = $contentId, contentType = $contentType, isFavorite = $isFavorite, callBack = $callBack"
        )
        // A null contentId skips the whole request, so the callback is never invoked; the same
        // holds when the device is offline.
        contentId?.let {
            // A fresh result object is built per call and starts with isSuccess false, so the
            // catch path and the non-successful path both report failure while still echoing the
            // requested contentId and isFavorite.
            val favoriteUpRsp = FavoriteUpRsp()
            favoriteUpRsp.contentId = contentId
            favoriteUpRsp.isFavorite = isFavorite
            favoriteUpRsp.isSuccess = false

            viewModelScope.launch {
                if (!NetworkUtils.isNetworkConnected(getContext())) {
                    return@launch
                }
                // isFavorite selects the direction: true adds the content to favourites, false
                // removes it by contentId alone, without contentType.
                if (isFavorite) {
                    videoDetailsRepository.addToFavorite(
                        ContentIdAddRqb(

                            contentId,
                            contentType
                        )
                    ).catch {
                            callBack(favoriteUpRsp)
                        }.collect {
                            Log.d(
                                TAG,
                                "callUpdateMyListStatus2(): favorite add: called with: data = ${it.body()}"
                            )
                            // For example, adding with a 201 response yields isSuccess true, while
                            // a 404 yields isSuccess false; in both cases the callback runs once
                            // per emitted response.
                            if (it.isSuccessful) {
                                favoriteUpRsp.isSuccess = true
                                callBack(favoriteUpRsp)
                            } else {
                                callBack(favoriteUpRsp)
                            }
                        }
                } else {
                    videoDetailsRepository.removeFromFavorite(contentId)
                        .catch { callBack(favoriteUpRsp) }.collect {
                            Log.d(
                                TAG,
                                "callUpdateMyListStatus2(): favorite remove: called with: data = ${it.body()}"
                            )
                            if (it.isSuccessful) {
                                favoriteUpRsp.isSuccess = true
                                callBack(favoriteUpRsp)
                            } else {
                                callBack(favoriteUpRsp)
                            }
                        }
                }
            }
        }
    }

    fun getFavoriteStatus(contentId: String?, callBack: (Boolean) -> Unit) {
        Log.d(
            TAG,
            "checkMyListStatus() called with: contentId = $contentId, callBack = $callBack"
        )
        // As in updateFavorite, a null contentId or no connection means the callback is never
        // called, so the caller cannot tell that apart from a pending request.
        contentId?.let {
            viewModelScope.launch {
                if (!NetworkUtils.isNetworkConnected(getContext()))
                    return@launch

                videoDetailsRepository.getFavoriteIds(0, 10, contentId)
                    .catch { callBack(false) }
                    .collect {
                        Log.d(TAG, "checkMyListStatus() called with: data = ${it.body()}")
                        if (it.isSuccessful) {
                            val contentIdListRsp: ContentIdListRsp? =
                                it.body()
                            // The status is true only for a successful response whose body has a
                            // non-empty items list; a null body, null items or an empty list all
                            // report false.
                            if (contentIdListRsp?.items != null && contentIdListRsp.items!!.isNotEmpty()) {
                                callBack(true)
                            } else {
                                callBack(false)
                            }
                        } else {
                            callBack(false)
                        }
                    }
            }
        }
    }

    fun addToWatchHistory(
        contentId: String?,
        contentType: String?,
        callBack: (Boolean) -> Unit
    ) {
        Log.d(
            TAG,
            "addToWatchHistory() called with: contentId = $contentId, contentType = $contentType, callBack = $callBack"
        )
        // The callback receives true only for a successful HTTP response; a thrown error or any
        // non-successful status reports false, and a null contentId or no connection reports
        // nothing.
        contentId?.let {
            viewModelScope.launch {

                if (!NetworkUtils.isNetworkConnected(getContext()))
                    return@launch

                videoDetailsRepository.addToWatchHistory(
                    ContentIdAddRqb(
                        contentId,
                        contentType
                    )
                ).catch {
                    callBack(false)
                }.collect {
                    if (it.isSuccessful) {
                        callBack(true)
                    } else {
                        callBack(false)
                    }
                }
            }
        }
    }

    /**
     * This call has no connectivity check, unlike the others. A thrown error posts a null token.
     */
    fun getDrmToken(contentId: String?, contentType: String?) {
        viewModelScope.launch {
            videoDetailsRepository.getAxinomDrmToken(contentId, contentType)
                .catch { axinomTokenLiveData.value = null }
                .collect {
                    // The token is read from the "token" member of the JSON body; when the body or
                    // that member is missing, null is posted, so observers see null both for this
                    // case and for a thrown error.
                    var token: String? = null
                    if (it.body() != null) {
                        val jsonObject = it.body() as JsonObject?
                        if (jsonObject != null) {
                            val tokenElement = jsonObject["token"]
                            token = tokenElement?.asString
                        }
                    }
                    axinomTokenLiveData.value = token
                }
        }
    }

    /**
     * Works like getVideoDetails, but errors go to commonErrorLiveData rather than errorLiveData.
     */
    fun getPageSections(pageName: String): Job {
        return viewModelScope.launch {
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                return@launch
            }

            videoDetailsRepository.consumeEmbeddedPage(pageName)
                .catch { th ->
                    val baseErrorRes = BaseErrorRes
                        .Builder()
                        .setResponse(th)
                        .build()
                    commonErrorLiveData.value = baseErrorRes
                }.collect {
                    if (it.body() == null && it.errorBody() != null) {
                        val baseErrorRes = BaseErrorRes
                            .Builder()
                            .setResponse(Response.error<BaseErrorRes>(it.code(), it.errorBody()!!))
                            .build()
                        commonErrorLiveData.value = baseErrorRes
                    } else {
                        commonLiveData.value = it.body()
                        Logger.b("RESPONSE: " + it.body())
                    }
                }
        }
    }

    /**
     * Unlike getVideoDetails and getPageSections, no Job is returned, so the caller cannot cancel
     * or await the request.
     */
    fun loadAdsResponse(adsTag: String) {
        viewModelScope.launch {
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                return@launch
            }

            videoDetailsRepository.getFilteredPreRolledAds(adsTag)
                .catch { preRollAdsLiveData.value = null }
                .collect {
                    var filteredAds: String? = null
                    try {
                        // The body is turned into text and split on the VMAP ad-break tag. For
                        // example, "A<vmap:AdBreak B<vmap:AdBreak C" splits into "A", " B" and "
                        // C", and the result is "A<vmap:AdBreak C".
                        val splitter = it.body().toString().split("<vmap:AdBreak")
                        // Leave out the first ad break
                        if (splitter.size >= 3) {
                            // Only the text before the first break and the second break's segment
                            // are kept, so with four or more parts every segment after index 2 is
                            // dropped too. With fewer than three parts, including a null body that
                            // becomes the text "null", filteredAds stays null.
                            filteredAds = splitter[0] + "<vmap:AdBreak" + splitter[2]
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // Null is posted both when the split finds too few breaks and when the flow
                    // throws, so observers cannot tell the two apart.
                    preRollAdsLiveData.value = filteredAds
                }

        }
    }
}
