/*
 * Submits a user vote through UserVoteViewModel from a lifecycle scope and passes the caller's
 * callback on unchanged.
 */
package app.details.viewmodel

import androidx.lifecycle.LifecycleCoroutineScope
import app.videodetails.nav.LikeOption
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.UserVoteViewModel

fun LifecycleCoroutineScope.submitUserVote(
    userAction: LikeOption,
    viewModel: UserVoteViewModel,
    contentId: String?,
    callBack: (isSuccess: Boolean, preAction: LikeOption) -> Unit
) {
    // Waits until the lifecycle is at least STARTED before submitting.
    this.launchWhenStarted {
        viewModel.submitUserVote(
            userAction = userAction,
            contentId = contentId,
            callBack = callBack
        )
    }
}
