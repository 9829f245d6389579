/*
 * Holds the observable state of a video details screen in one ViewModel: title, episode, protected
 * playback source, navigation event, playback status pair, comment count, vote choice and whether
 * a sheet is open. Each setter pushes a value into its own MutableLiveData with setValue, so
 * callers must run on the main thread, and observers see only the latest value. Some getters
 * return read-only LiveData, while others hand out the mutable holder, which lets any holder of it
 * set values too.
 */
package app.details.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.veltevia.mirevio.view.model.EpisodesItem;

import app.videodetails.nav.LikeOption;
import app.videodetails.nav.VideoDetailsNavEvent;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDetailsLiveData extends ViewModel {

    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<EpisodesItem> episode = new MutableLiveData<>();

    /**
     * Must stay declared above protectedContent, because fields initialise in declaration order
     * and moving it below would leave the alias null. Reassigning this non-final field later would
     * not update protectedContent, which keeps the first instance.
     */
    public MutableLiveData<DrmProtectedContent> protectedContentSource = new MutableLiveData<>();
    // Same instance as protectedContentSource, exposed through getProtectedContent()
    public final MutableLiveData<DrmProtectedContent> protectedContent = protectedContentSource;
    public MutableLiveData<VideoDetailsNavEvent.NavigateToLastContent> navigation = new MutableLiveData<>();
    public MutableLiveData<Pair<String, Float>> playbackStatus = new MutableLiveData<>();
    public final MutableLiveData<Integer> commentCount = new MutableLiveData<>();
    public MutableLiveData<LikeOption> userVoteTypes = new MutableLiveData<>();
    public MutableLiveData<Boolean> sheetOpen = new MutableLiveData<>();

    public VideoDetailsLiveData() {
        // Allocated but never stored
        new MutableLiveData<>();
    }

    /**
     * Typed as LiveData so callers of this getter cannot set values. Updates go through
     * setEpisode, which, like setTitle and setCommentCount, has no null check and so can store
     * null.
     */
    public final LiveData<EpisodesItem> getEpisode() {
        return this.episode;
    }

    /**
     * A null status is rejected before setValue, but the pair's elements are not checked, so a
     * null first or second element passes through.
     */
    public final void setPlaybackStatus( Pair<String, Float> status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.playbackStatus.setValue(status);
    }

    public final MutableLiveData<Pair<String,Float>> getPlaybackStatus() {
        return this.playbackStatus;
    }

    public final LiveData<String> getTitle() {
        return this.title;
    }

    public final MutableLiveData<DrmProtectedContent> getProtectedContent() {
        return protectedContent;
    }

    public final MutableLiveData<VideoDetailsNavEvent.NavigateToLastContent> getNavigation() {
        return this.navigation;
    }

    public final LiveData<Integer> getCommentCount() {
        return this.commentCount;
    }

    public final MutableLiveData<LikeOption> getUserVoteTypes() {
        return this.userVoteTypes;
    }

    public final MutableLiveData<Boolean> isSheetOpen() {
        return this.sheetOpen;
    }

    public final void setEpisode( EpisodesItem episodesItem) {
        this.episode.setValue(episodesItem);
    }

    public final void setTitle(String item) {
        this.title.setValue(item);
    }

    /**
     * Writes through protectedContentSource, which is the same holder that getProtectedContent
     * returns, so observers of either see the update.
     */
    public final void setProtectedContentSource( DrmProtectedContent protectedContent) {
        Intrinsics.checkNotNullParameter(protectedContent, "protectedContent");
        this.protectedContentSource.setValue(protectedContent);
    }

    public final void setNavigation(VideoDetailsNavEvent.NavigateToLastContent navigation) {
        Intrinsics.checkNotNullParameter(navigation, "navigation");
        this.navigation.setValue(navigation);
    }

    public final void setCommentCount(Integer commentCount) {
        this.commentCount.setValue(commentCount);
    }

    public final void setUserVoteTypes(LikeOption userVoteTypes) {
        Intrinsics.checkNotNullParameter(userVoteTypes, "userVoteTypes");
        this.userVoteTypes.setValue(userVoteTypes);
    }

    /**
     * The primitive parameter is boxed on setValue, so this setter can never store null.
     */
    public final void setSheetOpen(boolean sheetOpen) {
        this.sheetOpen.setValue(sheetOpen);
    }

}
