/*
 * Loads and submits a user's vote on a content item through UserVoteRepository, running each
 * request in viewModelScope and publishing results through LiveData. fetchContentVoteStatus feeds
 * contentVoteStatus, while submitUserVote feeds submitResult and reports the resulting LikeOption
 * to a callback. Each method returns its Job so callers can cancel or join it.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.UserVoteRepository
import app.videodetails.nav.LikeOption
import com.veltevia.mirevio.view.model.ContentInitialVoteStatusResponse
import com.veltevia.mirevio.view.model.SubmitUserVoteRequest
import app.util.log.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class UserVoteViewModel(private val userVoteRepository: UserVoteRepository) : ViewModel() {

    private var userActionData = MutableLiveData<LikeOption>()
    private var submitResultMutable = MutableLiveData<Boolean>()
    val submitResult:MutableLiveData<Boolean> = submitResultMutable
    private var contentVoteStatusData:MutableLiveData<ContentInitialVoteStatusResponse> = MutableLiveData()
    val contentVoteStatus:MutableLiveData<ContentInitialVoteStatusResponse> = contentVoteStatusData

    fun fetchContentVoteStatus(contentId:String?):Job{
       return viewModelScope.launch {
            userVoteRepository.getContentVoteStatus(contentId)
                .catch {
                    Logger.log("USER_VOTE_RESPONSE: ${it.message}")
                }
                .collect {
                    // A response with an error body and no body publishes null; otherwise the body
                    // is published, even when it is null.
                    if (it.body() == null && it.errorBody() != null){
                        contentVoteStatusData.value = null
                    } else{
                        Logger.log("USER_VOTE_RESPONSE: ${it.body()}")
                        contentVoteStatusData.value = it.body()
                    }

                }
        }
    }

    fun submitUserVote(userAction: LikeOption, contentId:String?, callBack:(Boolean,LikeOption)->(Unit)):Job{
        return viewModelScope.launch {
            userVoteRepository.submitUserVote(SubmitUserVoteRequest().apply {
                this.contentId = contentId
                action = userAction.value
            })
                .catch {
                    Logger.log("USER_VOTE_RESPONSE: ${it.message}")
                    submitResultMutable.value = false
                    callBack(false,LikeOption.NEUTRAL)
                }
                .collect {
                    if (it.body() == null && it.errorBody() != null){
                        submitResultMutable.value = false
                        callBack(false,LikeOption.NEUTRAL)
                    } else{
                        Logger.log("USER_VOTE_RESPONSE: ${it.body()}")
                        submitResultMutable.value = true
                        // The sent value is mapped back: "LIKE" gives LIKE, "DISLIKE" gives
                        // DISLIKE, and any other value gives NEUTRAL.
                        when(userAction.value){
                            "LIKE"->callBack(true,LikeOption.LIKE)
                            "DISLIKE"->callBack(true,LikeOption.DISLIKE)
                            else -> callBack(true,LikeOption.NEUTRAL)
                        }
                    }
                    // This runs after both branches, so the action is recorded even when the
                    // server returned an error body.
                    userActionData.value = userAction

                }
        }
    }
}
