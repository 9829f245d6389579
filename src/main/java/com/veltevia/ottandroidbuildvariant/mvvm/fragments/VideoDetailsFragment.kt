/*
 * Shows one video's details screen and plays the video in an embedded player with ads, DRM,
 * casting, downloads, votes, a personal list and analytics. The id comes from the fragment
 * arguments, or from the last content click for subscribed or logged-in users. Once the view
 * exists, the player is built and the view model streams are observed. The details response fills
 * the header, picks a stream and either plays it at once or first waits for a DRM token, then for
 * the protected source. Ads, pre-roll skipping and the cast session are settled when a playlist
 * item is played. Logins for voting and for the list leave a pending action that is resumed later,
 * while player progress ticks drive watch-time reports, the skip-intro button and the login
 * prompt.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.doOnAttach
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.veltevia.mirevio.view.model.CommonResponse
import com.veltevia.mirevio.view.model.Embedded
import com.veltevia.mirevio.view.model.EpisodesItem
import com.veltevia.mirevio.view.model.VideoDetailsResponse
import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo
import com.veltevia.ottandroidbuildvariant.base.model.ContentType
import com.veltevia.ottandroidbuildvariant.base.view.BaseDialog
import com.veltevia.ottandroidbuildvariant.login.view.LoginActivity
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.UserVoteViewModel
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.VideoDetailsViewModel
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content
import com.veltevia.waztv.R
import com.mirevio.bongoplayerlib.BongoPlayer
import com.mirevio.bongoplayerlib.BongoPlayerBuilder
import com.mirevio.bongoplayerlib.BongoPlayerView
import com.mirevio.bongoplayerlib.BplayerEventListener.BplayerStateListener
import com.mirevio.bongoplayerlib.BplayerEventListener.ErrorListener
import com.mirevio.bongoplayerlib.BplayerEventListener.OptionsListener
import com.mirevio.bongoplayerlib.drm.model.AxinomDrm
import com.mirevio.bongoplayerlib.drm.model.DrmData
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsOptions
import com.mirevio.bongoplayerlib.model.PlayListItem
import com.mirevio.bongoplayerlib.model.PlayListItemBuilder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonObject
import app.abtesting.AdUtils
import app.abtesting.CommonUtils
import app.abtesting.FeatureFlags
import app.abtesting.ShareHelper
import app.abtesting.UiUtilsKt.ellipsizeWithSeeMore
import app.abtesting.ViewExtensionsKt.hide
import app.abtesting.ViewExtensionsKt.makeInvisible
import app.abtesting.UiUtilsKt.navigateIfActionExists
import app.abtesting.ViewExtensionsKt.show
import app.ads.model.AdsManager
import app.analytics.AnalyticsManager
import app.analytics.AnalyticsUtils
import app.analytics.content.AnalyticsTracker
import app.analytics.content.ContentData
import app.analytics.player.PlayerAnalytics
import app.base.auth.LoginType
import app.deeplink.NavigationIntents
import app.details.viewmodel.DrmProtectedContent
import app.details.viewmodel.submitUserVote
import app.errorlog.ErrorLogReporter
import app.util.log.Logger
import app.session.AppState
import app.session2.SessionState
import app.subscription.ui.ConfirmDialog
import app.subscription.ui2.SubscriptionOrigin
import app.ui.adapter.VideoDetailsPagerAdapter
import app.ui.binding.DataSaverBottomSheetBinding
import app.ui.binding.VideoDetailsBinding
import app.ui.sheet.CommentsBottomSheet
import app.ui.sheet.VideoDescriptionBottomSheet
import app.ui.theme.ThemeTabBinder
import app.ui.theme3.ThemeApplier
import app.ui.theme3.RootTintThemer
import app.ui.widget.layout.WidgetType
import app.video.details.VideoDetailsHelper
import app.video.playback.contract.VideoSectionInfo
import app.base.fragment.BaseViewFragment
import app.videodetails.nav.AddStatus
import app.videodetails.nav.LikeOption
import app.videodetails.nav.LikeState
import app.videodetails.nav.Screen
import app.videodetails.ui.BaseVideoDetailsFragment
import app.videodetails.ui.VideoDetailsFragmentDirections
import ui.hilt.dialog.UserVoteDialogFragment
import java.util.Locale

/**
 * Fragment for a single video: it owns the player instance and the current playlist item, and
 * exposes them, the details response, the stream URL and the download URL through the base class
 * overrides. Most flows start from the view model observers set up in observeData, which must run
 * after the player exists because many callbacks use it directly.
 */
open class VideoDetailsFragment :
    BaseVideoDetailsFragment<VideoDetailsBinding>(VideoDetailsBinding::inflate) {
    private val logTag = "VideoDetailsFragment"
    private var videoTitle: String? = null
    private var defaultTitle: String? = null
    /**
     * Counts player progress callbacks since the last periodic check. It is reset to zero only
     * when a check actually runs, so while paused it keeps growing and the next playing tick fires
     * the check at once.
     */
    var progressCounter = 0
    /**
     * Player position in seconds at which the last login prompt was shown; the next prompt waits
     * until 7200 more seconds of position have passed.
     */
    private var lastCheckedSeconds: Long = 0
    /**
     * URL of the preferred download quality for the current content or chosen episode, or null
     * when no stream formats exist; read back through getDownloadUrl.
     */
    var selectedDownloadUrl: String? = null
    /**
     * Assigned only in setupVideoPlayer, reached through onViewCreated and updateView, so onStop,
     * onDestroy and every player callback rely on the view having been created first.
     */
    private lateinit var bongoPlayer: BongoPlayer
    private var playListItem: PlayListItem? = null
    private var videoDetailsResponse: VideoDetailsResponse? = null
    /**
     * Content id from the details response. It drives votes, the personal list and the watch
     * history, while bongoId drives playback, sharing and ads reporting.
     */
    private var contentId: String? = null
    private var contentTitle: String? = null
    private var programTitle: String? = null
    private var isFromSearchResult: Boolean = false
    private var isOfflineError: Boolean = false
    private var skipIntroData: VideoSectionInfo? = null
    private val videoDetailsViewModel: VideoDetailsViewModel by viewModels()
    private val userVoteViewModel: UserVoteViewModel by activityViewModels()
    /**
     * Stream URL of the item last passed to onPlayNewVideo; null input is stored as an empty
     * string.
     */
    private var vodUrl: String = ""
    /**
     * Id used to request details; set from the fragment arguments in onCreate, possibly replaced
     * in updateView, and switched when the next related item is played.
     */
    private var bongoId: String = ""
    private var relatedContents: MutableList<Content> = ArrayList()
    /**
     * Vote option last reported by viewModel.userVoteTypes, applied to the vote button only when
     * the following sheetOpen event reports success.
     */
    private var pendingVoteAction: LikeOption = LikeOption.NEUTRAL
    private var voteState: LikeState = LikeState.NEUTRAL
    private var myListState: AddStatus = AddStatus.NOT_ADDED

    /**
     * Theme applier used in onViewCreated; open so a subclass can supply another applier for the
     * same binding.
     */
    open fun videoDetailsThemeBinder(): ThemeApplier =
        ThemeTabBinder(binding)

    /**
     * Backed by the lateinit field, so reading it before setupVideoPlayer has run throws.
     */
    override val player: BongoPlayer
        get() = bongoPlayer

    override fun getBongoPlayerView(): BongoPlayerView? =
        binding.playerView

    override fun getCurrentPlayListItem(): PlayListItem? =
        playListItem

    override fun getVideoDetails(): VideoDetailsResponse? =
        videoDetailsResponse

    override fun getVideoUrl(): String =
        vodUrl

    override fun getDownloadUrl(): String? =
        selectedDownloadUrl

    fun onBackpressed() {
        // The hosting activity is finished.
        requireActivity().finish()
    }

    fun onPurchaseClicked() {
        // The content click is recorded before the purchase flow starts.
        setLastContentClick(ContentType.CONTENT, bongoId, null, "")
        navigateToValuePropDialog(SubscriptionOrigin.others.name)
    }

    /**
     * The details are fetched again on reconnect only if no response has been stored yet, so a
     * screen that already loaded keeps its data and playback.
     */
    override fun onNetworkAvailable() {
        super.onNetworkAvailable()
        if (videoDetailsResponse == null) {
            callApiConsumers()
        }
    }

    override fun onNetworkUnavailable() {
        super.onNetworkUnavailable()
        commonUtils.showShortToast(getString(R.string.msg_no_internet))
    }

    /**
     * Wires the header buttons to their handlers. The bottom sheet's height is pushed into the
     * shared view model on every layout change, and the same height is also packed into the
     * comments and description sheet arguments.
     */
    fun bindClickListener() {
        binding.ivBack.setOnClickListener { onBackClicked() }
        binding.descriptionText.setOnClickListener { onDescriptionClicked() }
        binding.tvMyList.setOnClickListener { onMyListClicked() }
        binding.tvVote.setOnClickListener { onVoteClicked() }
        binding.commentText.setOnClickListener { onCommentsClicked() }
        binding.tvDownload.setOnClickListener { onDownloadClicked() }
        binding.shareText.setOnClickListener { onShareClicked() }
        binding.bottomSheet.addOnLayoutChangeListener { bottomSheetView, _, _, _, _, _, _, _, _ ->
            viewModel.setCommentCount(bottomSheetView.height)
        }
    }

    /**
     * Builds the player for this screen and registers its state, option, error, quality and
     * controller listeners. Seek steps are 10 seconds and the ad media load timeout is 20 seconds.
     * Double-tap seek is enabled on phone and tablet devices, and PiP plus the media session are
     * set up only on API 24 and above. Called once from updateView.
     */
    fun setupVideoPlayer() {
        binding.playerView.setFastForwardIncrementMs(10000)
        binding.playerView.setRewindIncrementMs(10000)
        bongoPlayer = BongoPlayerBuilder(requireActivity(), binding.playerView)
                .setUserId(preferencesHelper.userId)
                .setAutoPlay(true)
                .setUserAgent("B Player")
                .setYouboraPlugin(PlayerAnalytics.getAnalytics())
                .setBPlayerMediaAnalyticsConfig(AnalyticsUtils.getAnalyticsConfig(false))
                .doubleTapSeekEnable(CommonUtils.isPhoneDevice() || CommonUtils.isTabletDevice())
                .setAdsMediaLoadTimeoutMs(20000)
                .build()

        bongoPlayer.showSettings(FeatureFlags.playerSetting)

        bongoPlayer.setPreviewThumFeatureEnable(FeatureFlags.playerPrevThumb)
        bongoPlayer.setCustomHeader("x-sessionid", CommonUtils.getSessionId())
        bongoPlayer.setCustomHeader("platform-uuid", "YOUR_PLATFORM_UUID")
        bongoPlayer.showCloseCaptionButton(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            bongoPlayer.setPipFeatureEnable(FeatureFlags.pip)
            setupMediaSession(1, videoTitle)
        }

        bongoPlayer.setStateListener(object : BplayerStateListener() {
            override fun onBuffering() {
            }

            override fun onEnded() {
                PlayerAnalytics.endSession()
                Logger.debug("onEnded() called")
                updatePipPlaybackState(1)
            }

            override fun onIdle() {
            }

            // Each tick also updates the skip-intro button. Watch time is sent only when at least
            // 15 seconds remain: for a 600 s video at 590 s, 600 - 590 = 10, so nothing is sent,
            // while at 585 s (15 s left) the position 585 is sent as the duration.
            override fun onProgress(currentPositionMs: Long) {
                progressCounter += 1
                doSkipIntroUpdateTask()

                // every fifth progress update: check the login prompt and submit the watch time
                if (bongoPlayer.isPlaying && progressCounter >= 5) {
                    checkLoginPopup(false)
                    val l = currentPositionMs / 1000
                    // Watch time needs either a logged-in user or a user id other than "not_set",
                    // compared ignoring case.
                    if (bongoPlayer.duration / 1000 - l >= 15L && (preferencesHelper.isLoggedIn ||
                                !"not_set".equals(preferencesHelper.userId, ignoreCase = true))) {
                        val submitWatchTimeJO = JsonObject()
                        submitWatchTimeJO.addProperty("user", preferencesHelper.userId)
                        submitWatchTimeJO.addProperty("system_id", bongoId)
                        submitWatchTimeJO.addProperty("platform", preferencesHelper.appName)
                        submitWatchTimeJO.addProperty("duration", l)
                        videoDetailsViewModel.submitWatchTime(submitWatchTimeJO)
                    }
                    progressCounter = 0
                }
            }

            // Marks the playback state as playing for the media session once the player is ready.
            override fun onReady() {
                updatePlaybackPlaying(1)
            }
        })

        bongoPlayer.setOptionsListener(object : OptionsListener {
            override fun onClickExpandOption(isFullScreen: Boolean) {
                // A true flag requests sensor-driven landscape and false requests portrait, as the
                // player itself does.
                activity?.requestedOrientation = if (isFullScreen) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }

            override fun onClickPip() {
                enterPictureInPicture()
            }

            // Plays the first related item in place. Premium items for non-subscribers open the
            // subscription offer instead. Otherwise bongoId is switched and a new details request
            // is made, whose response replays through observeData; the related list is emptied and
            // the player's related playlist is turned off until new related content arrives.
            override fun onClickPlayNext() {
                PlayerAnalytics.endSession()
                if (relatedContents.size > 0) {
                    val nextContent: Content = relatedContents.get(0)
                    if (nextContent.isPremium && !SessionState.isSubscribed) {
                        showValueProposition(nextContent)
                    } else {
                        bongoId = nextContent.bongoId ?: ""
                        videoDetailsViewModel.getVideoDetails(nextContent.bongoId)
                        relatedContents.clear()
                        bongoPlayer.setRelatedPlaylistAvailable(false)
                    }
                }
                Logger.debug("onClickPlayNext() called")

            }

            // With the player-setting feature flag on, the settings tap opens the subscription
            // dialog and returns false. Otherwise it returns true and the player handles the tap.
            override fun onClickSettingsOption(): Boolean {
                if (FeatureFlags.isFeatureEnabled(FeatureFlags.FeatureType.PLAYER_SETTING)) {
                    navigateToValuePropDialog(SubscriptionOrigin.others.name)
                    return false
                }
                return true
            }

        })

        bongoPlayer.setErrorListener(object : ErrorListener {

            override fun onBplayerAdsError(errorMessage: String, adsTag: String, clientTag: String) {
                ErrorLogReporter.getInstance().sendErrorLog(bongoId, errorMessage)
            }

            // Connection-loss errors only set the offline flag and are not sent to the error log;
            // every other player error is logged with the current bongoId.
            override fun onBplayerError(s: String) {
                if (s.contains("No connection")) {
                    isOfflineError = true
                }
                Logger.debug("onBplayerError() called with: s = [$s]")
                if (!s.contains("No connection")) {
                    ErrorLogReporter.getInstance().sendErrorLog(bongoId, s)
                }
            }
        })

        bongoPlayer.setVideoQualityChangeListener { videoQuality ->
            onSelectedQuality(videoQuality)
        }

        // Applies the current configuration once so the layout matches the orientation the screen
        // starts in.
        val configuration = resources.configuration
        updateForConfiguration(configuration)

        // The back button becomes invisible only when the controls hide while the player reports
        // full screen (isFullScreen() == 1); in every other case it is shown. The cast button
        // always takes the controller's visibility.
        binding.playerView.setControllerVisibilityListener { visibility ->
            // in full screen the back button only goes invisible together with the controls
            if (visibility == View.VISIBLE && bongoPlayer.isFullScreen() == 1) {
                show(binding.ivBack)
            } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
                if (bongoPlayer.isFullScreen() == 1) {
                    makeInvisible(binding.ivBack)
                } else {
                    show(binding.ivBack)
                }
            } else {
                show(binding.ivBack)
            }

            binding.castLayout.mediaRouteButton.visibility = visibility
        }
    }

    /**
     * Only acts while data saver mode is on and a quality was chosen. A fixed quality is compared
     * numerically with the lowest track after stripping "p": choosing "240p" with lowest "240p"
     * gives 240 <= 240 and returns silently, while "360p" gives 360 > 240 and opens the turn-off
     * dialog. "auto" always opens the dialog, and the dialog is skipped when the lowest resolution
     * is empty.
     */
    private fun onSelectedQuality(videoQuality: String) {
        Logger.debug("onSelectedQuality() called with: videoQuality = [$videoQuality]")
        if (preferencesHelper.isDataSaverMode && !TextUtils.isEmpty(videoQuality)) {
            if (!TextUtils.isEmpty(bongoPlayer.lowestTrackResolution)) {
                if (!TextUtils.equals(videoQuality, "auto")) {
                    val selectedVidQuality = Regex("p").replace(videoQuality, "").toInt()
                    val fixedVidQualityForDataSaverMode =
                        Regex("p").replace(bongoPlayer.lowestTrackResolution, "").toInt()
                    Logger.debug("onSelectedQuality() called with: selectedVidQuality = [$selectedVidQuality], fixedVidQualityForDataSaverMode = [$fixedVidQualityForDataSaverMode]")
                    if (selectedVidQuality <= fixedVidQualityForDataSaverMode) {
                        return
                    }
                }
                showDataSaverDialog(
                    resources.getString(R.string.turn_off_data_saver_mode),
                    resources.getString(R.string.turn_off_warning),
                    false,
                    videoQuality
                )
            }
        }
    }

    /**
     * Builds the tab pages from the related-content response. The titles are Episodes (programs
     * only), More Like This, then one title per embedded item left after ads are filtered out. The
     * adapter is given the title count, so tab positions and pages line up one to one. Swiping
     * between pages is turned off.
     */
    fun renderEmbeddedContent(commonResponse: CommonResponse) {
            val embeddedList = commonResponse._embedded?.let { VideoDetailsHelper.INSTANCE.filterAds(it) }
            val mViewPager2TitleList = mutableListOf<String>()
            binding.viewPager.isUserInputEnabled = false
            // for Episode Fragment
            if (VideoDetailsHelper.INSTANCE.hasProgram(videoDetailsResponse)) {
                mViewPager2TitleList.add(getString(R.string.str_episodes))
            }
            // for More Like This Fragment
            mViewPager2TitleList.add(resources.getString(R.string.more_like_this))
            // for related contents Fragment
            embeddedList?.let { embeddedItems ->
                mViewPager2TitleList.addAll(embeddedItems.map { embeddedItem ->
                    getEmbeddedTitle(embeddedItem)
                })
            }


        binding.viewPager.adapter = VideoDetailsPagerAdapter(
            this,
            mViewPager2TitleList.size,
            videoDetailsResponse,
            gson,
            commonResponse,
            this
            )

            // The tab indicator is tinted only once the tab layout is attached to a window.
            binding.tabLayout.doOnAttach {
                ThemeTabBinder.helper.tintTabIndicator(binding.tabLayout)
            }

            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = mViewPager2TitleList[position]
            }.attach()
        }

    /**
     * Promo-home widgets take their title from the nested promo, and all other widgets use their
     * own title.
     */
    fun getEmbeddedTitle(embedded: Embedded): String {
        return (if (embedded.type == WidgetType.PROMO_HOME.label) {
            embedded.promo?.title
        } else {
            embedded.title
        }).toString()
    }

    /**
     * Delegates to the activity's back handling, unlike onBackpressed, which finishes the activity
     * outright.
     */
    private fun onBackClicked() {
        activity?.onBackPressed()
    }

    private fun onDescriptionClicked() {
        trackDescriptionClick()
        VideoDescriptionBottomSheet().apply { arguments = getDescriptionArguments() }
                .show(parentFragmentManager, "DescriptionBottomSheet")
    }

    /**
     * The dialog receives the content id and titles from getUserVoteArguments and reports its
     * outcome through the shared vote view model.
     */
    fun showUserVoteDialog() {
        val dialogFragment = UserVoteDialogFragment()
        dialogFragment.arguments = getUserVoteArguments()
        dialogFragment.show(parentFragmentManager, "UserVoteDialogFragment")
    }

    /**
     * Logged-in users toggle the list right away. Others get a pending MYLIST_ACTION and a
     * recorded content click before the login prompt, so handlePendingLoginAction can finish the
     * toggle when the fragment resumes.
     */
    private fun onMyListClicked() {
        if (preferencesHelper.isLoggedIn) {
            toggleMyList()
        } else {
            BaseViewFragment.pendingAction = BaseViewFragment.PendingAction.MYLIST_ACTION
            setLastContentClick(ContentType.CONTENT, bongoId, contentId, "")
            showLoginDialog(
                    resources.getString(R.string.hi_there),
                    resources.getString(R.string.login_to_use),
                    resources.getString(R.string.ok),
                    resources.getString(R.string.cancel))
        }
    }

    /**
     * Three paths: a logged-in user with no vote gets the vote dialog, one with a vote has it
     * removed by submitting NEUTRAL, and a logged-out user is sent to log in for a result. In the
     * removal callback the option is set before the success flag, so pendingVoteAction already
     * holds NEUTRAL when the sheetOpen observer restyles the button.
     */
    private fun onVoteClicked() {
        trackAccessEvent("access_voting")
        if (CommonUtils.isLoggedIn(context)) {
            if (voteState == LikeState.NEUTRAL) {
                showUserVoteDialog()
            } else {
                trackVoteModal("remove_vote")
                lifecycleScope.submitUserVote(LikeOption.NEUTRAL, userVoteViewModel, contentId) { success, option ->
                    viewModel.setUserVoteTypes(option)
                    viewModel.setSheetOpen(success)
                }
            }
        } else {
            loginForVoting()
        }
    }

    private fun onCommentsClicked() {
        trackAccessEvent("access_comments")
        CommentsBottomSheet().apply { arguments = getCommentsArguments() }
                .show(parentFragmentManager, "CommentsBottomSheet")
    }

    /**
     * For a program the current details are repackaged as an EpisodesItem, with null assets
     * dropped, so the download path receives episode data; plain videos pass null.
     */
    private fun onDownloadClicked() {
        if (!VideoDetailsHelper.INSTANCE.hasProgram(videoDetailsResponse)) {
            onDownloadClicked(CommonUtils.canPlay(), null)
        } else {
            val episodesItem = EpisodesItem(
                    id = videoDetailsResponse?.id,
                    systemId = videoDetailsResponse?.systemId,
                    title = videoDetailsResponse?.title,
                    synopsis = videoDetailsResponse?.synopsis,
                    season = videoDetailsResponse?.season,
                    assets = videoDetailsResponse?.assets?.filterNotNull(),
                    duration = videoDetailsResponse?.duration,
                    downloadOption = videoDetailsResponse?.downloadOption
            )
            onDownloadClicked(CommonUtils.canPlay(), episodesItem)
        }
    }

    /**
     * The link is the lowercased locale code, then "/watch?v=", then bongoId; a code "XY" with id
     * "123" gives "xy/watch?v=123".
     */
    private fun onShareClicked() {
        val host = CommonUtils.getLocaleCode().lowercase(Locale.ROOT)
        val link = String.format(Locale.getDefault(), "%s/watch?v=%s", host, bongoId)
        ShareHelper.share(requireContext(), link, "Streamly")
        AnalyticsTracker.trackVodShare(defaultTitle, bongoId, CommonUtils.getLoginStatusLabel(requireContext()))
    }

    /**
     * The two message strings and the flag decide what Yes and No mean. With turnOffDataSaver
     * false (the only call shown), Yes turns data saver off and releases the quality choice when
     * one was made, while No keeps it on and closes the quality dialog. With the flag true, Yes
     * turns it on and No turns it off. Yes and No both record once that the mode was chosen;
     * Cancel records nothing. Any exception while building the sheet is printed and the sheet is
     * not shown.
     */
    private fun showDataSaverDialog(dataSaverDialogMsg: String, dataSaverDialogSubMsg: String, turnOffDataSaver: Boolean, mSelectedVideoQuality: String) {
        try {
            Logger.debug("showDataSaverDialog called with video quality: $mSelectedVideoQuality")
            val dataSaverBottomSheetBinding = DataSaverBottomSheetBinding.inflate(layoutInflater)
            // The dialog is null when the fragment has no activity, so each later call on it is
            // guarded and nothing is shown.
            val bottomSheetDialog = activity?.let { BottomSheetDialog(it, R.style.BottomSheetDialog) }
            RootTintThemer(dataSaverBottomSheetBinding).apply()
            dataSaverBottomSheetBinding.textMessage.text = dataSaverDialogMsg
            dataSaverBottomSheetBinding.subTextMessage.text = dataSaverDialogSubMsg
            dataSaverBottomSheetBinding.yesButton.setOnClickListener {
                if (turnOffDataSaver) {
                    preferencesHelper.setDataSaverMode(true)
                    bongoPlayer.setDataSaverMode(true)
                } else {
                    preferencesHelper.setDataSaverMode(false)
                    if (!TextUtils.isEmpty(mSelectedVideoQuality)) {
                        bongoPlayer.setDataSaverMode(false)
                        bongoPlayer.dismissQualityDialog()
                    }
                }

                if (!preferencesHelper.isDataSaverModeSet) {
                    Logger.debug("calling setIsDataSaverModeSetToTrue() from popup Yes button click")
                    preferencesHelper.markDataSaverModeSet()
                }

                bottomSheetDialog?.dismiss()
            }
            dataSaverBottomSheetBinding.noButton.setOnClickListener {
                if (turnOffDataSaver) {
                    preferencesHelper.setDataSaverMode(false)
                    bongoPlayer.setDataSaverMode(false)
                } else {
                    bongoPlayer.dismissQualityDialog()
                }

                if (!preferencesHelper.isDataSaverModeSet) {
                    Logger.debug("calling setIsDataSaverModeSetToTrue() from popup No button click")
                    preferencesHelper.markDataSaverModeSet()
                }

                bottomSheetDialog?.dismiss()
            }

            dataSaverBottomSheetBinding.cancelButton.setOnClickListener {
                bongoPlayer.dismissQualityDialog()
                bottomSheetDialog?.dismiss()
            }
            bottomSheetDialog?.setContentView(dataSaverBottomSheetBinding.root)
            bottomSheetDialog?.setCanceledOnTouchOutside(false)
            bottomSheetDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Each loader checks ad-free status again, so loadBannerAd and loadInterstitialAd can also be
     * called on their own.
     */
    fun loadAds() {
        if (CommonUtils.isAdFree()) {
            return
        }
        loadBannerAd()
        loadInterstitialAd()
    }

    /**
     * On failure the banner and its label are hidden and the placeholder shown; on success the
     * reverse, so only one of them is visible at a time.
     */
    fun loadBannerAd() {
        if (CommonUtils.isAdFree()) {
            return
        }
        val request = PublisherAdRequest.Builder().build()
        binding.adLayout.adView.loadAd(request)
        binding.adLayout.adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                binding.adLayout.adView.visibility = View.GONE
                binding.adLayout.adLabel.visibility = View.GONE
                binding.adPlaceholder.visibility = View.VISIBLE
            }

            override fun onAdLoaded() {
                binding.adLayout.adView.visibility = View.VISIBLE
                binding.adLayout.adLabel.visibility = View.VISIBLE
                binding.adPlaceholder.visibility = View.GONE
            }
        }
    }

    /**
     * The interstitial is requested only when CommonUtils.isPremium() returns true.
     */
    fun loadInterstitialAd() {
        if (CommonUtils.isAdFree()) {
            return
        }
        if (!CommonUtils.isPremium()) {
            return
        }
        showInterstitialAd(getString(R.string.admanager_add_unit_id_inter_article))
    }

    /**
     * Creates a fresh interstitial for each call and shows it as soon as it loads; nothing is
     * shown if loading fails.
     */
    fun showInterstitialAd(adUnitId: String) {
        val interstitialAd = PublisherInterstitialAd(requireContext())
        interstitialAd.adUnitId = adUnitId
        interstitialAd.loadAd(PublisherAdRequest.Builder().build())
        interstitialAd.adListener = object : AdListener() {
            override fun onAdLoaded() {
                interstitialAd.show()
            }
        }
    }

    /**
     * Pauses playback while the prompt is up. Cancel resumes it. Confirm marks the last content
     * click to be reopened and starts OTP login, leaving playback paused. The dialog is shown only
     * when the fragment is attached to an activity.
     */
    fun showLoginDialog(title: String, message: String, positiveText: String, negativeText: String) {
        bongoPlayer.pause()
        val loginDialog = ConfirmDialog()
        loginDialog.setMessage(message)
        loginDialog.setTitle(title)
        loginDialog.setConfirmText(positiveText)
        loginDialog.setCallback(object : BaseDialog.ButtonClickListener {
            override fun onNegativeClick() {
                bongoPlayer.play()
                loginDialog.dismiss()
            }

            override fun onPositiveClick() {
                loginDialog.dismiss()
                AppState.getLastContentClick().setShouldOpen(true)
                LoginActivity.startLogin(activity, LoginType.TYPE_OTP_VERIFIED)
            }
        })
        activity?.supportFragmentManager?.let {
            loginDialog.show(it, "login_promote_dialog")
        }
    }

    /**
     * Records the clicked item as the last content click before pausing and opening the offer, so
     * it can be reopened after subscribing.
     */
    fun showValueProposition(content: Content) {
        setLastContentClick(ContentType.CONTENT, content.bongoId, null, "")
        bongoPlayer.pause()
        navigateToValuePropDialog(SubscriptionOrigin.others.name)
        AnalyticsTracker.trackPremiumContentClick(CommonUtils.getUserInfo(requireContext()), false, true)
    }

    /**
     * Counts one skipped pre-roll and then fetches the ads response; the adsResponse observer
     * starts playback once it arrives.
     */
    fun skipPreRollAds(adsTag: String) {
        AdsManager.INSTANCE.incrementPreRollSkipCounter()
        lifecycleScope.launchWhenStarted {
            videoDetailsViewModel.loadAdsResponse(adsTag)
        }
    }

    fun addToWatchHistory() {
        if (!CommonUtils.isLoggedIn(context)) {
            return
        }
        videoDetailsViewModel.addToWatchHistory(contentId, "VOD") { }
    }

    /**
     * The request code 2170 is matched in onActivityResult, which refreshes the vote status after
     * a successful login.
     */
    private fun openLoginForVote() {
        BaseViewFragment.pendingAction = BaseViewFragment.PendingAction.VOTE_ACTION
        val intent = Intent(requireActivity(), LoginActivity::class.java)
        intent.putExtra("KEY_FROM_USER_VOTE", true)
        startActivityForResult(intent, 2170)
    }

    /**
     * Waits until the fragment is started, then requests the details and the "video-detail" page
     * sections; the results arrive through the observers registered in observeData.
     */
    fun callApiConsumers() {
        lifecycleScope.launchWhenStarted {
            videoDetailsViewModel.getVideoDetails(bongoId)
            videoDetailsViewModel.getPageSections("video-detail")
        }
    }

    fun trackMyListEvent() {
        val contentData = ContentData()
        contentData.setContentId(bongoId)
        contentData.setTitle(contentTitle)
        contentData.setContentType(videoDetailsResponse?.contentType)
        contentData.setOwner(videoDetailsResponse?.contentOwner?.name)
        AnalyticsTracker.trackFavorite(contentData)
    }

    fun fetchInitialVoteStatus() {
        if (CommonUtils.isLoggedIn(context)) {
            userVoteViewModel.fetchContentVoteStatus(contentId)
        }
    }

    fun trackAccessEvent(action: String) {
        val extraInfo = ExtraInfo()
        extraInfo.setPaid(CommonUtils.getUserInfo(requireContext()).isSubscribed)
        val contentData = ContentData()
        contentData.setContentId(bongoId)
        contentData.setTitle(contentTitle)
        contentData.setProgramTitle(programTitle)
        extraInfo.setContentData(contentData)
        AnalyticsManager.instance.trackPageScreen(getPageInfo(), CommonUtils.getUserInfo(requireContext()), action, extraInfo, null)
    }

    /**
     * Skipped for logged-out users; otherwise the icon follows the favorite status reported for
     * contentId.
     */
    fun checkMyListStatus() {
        if (!CommonUtils.isLoggedIn(context)) {
            return
        }
        videoDetailsViewModel.getFavoriteStatus(contentId) { isAdded ->
            updateMyListState(isAdded)
        }
    }

    fun trackScreenView() {
        val extraInfo = ExtraInfo()
        extraInfo.setPaid(CommonUtils.getUserInfo(requireContext()).isSubscribed)
        val contentData = ContentData()
        contentData.setContentId(bongoId)
        contentData.setTitle(contentTitle)
        contentData.setProgramTitle(programTitle)
        extraInfo.setContentData(contentData)
        AnalyticsManager.instance.trackOurScreenView("our_screen_view", "page_vod_details", CommonUtils.getUserInfo(requireContext()), extraInfo)
    }

    /**
     * Shows the skip button while the current second falls inside the intro range and no ad is
     * playing, and hides it everywhere else. Does nothing until skipIntroData is set.
     */
    private fun doSkipIntroUpdateTask() {
        if (skipIntroData == null) {
            return
        }
        val currentSecond = (bongoPlayer.currentPosition / 1000).toInt()
        Logger.debug("doSkipIntroUpdateTask: $skipIntroData")
        val introData = skipIntroData
        if (introData == null) {
            showSkipIntro(false)
            return
        }
        if (introData.isInIntro(currentSecond)) {
            // keep the button hidden while an ad is playing
            showSkipIntro(bongoPlayer.player == null || !bongoPlayer.player.isPlayingAd)
            return
        }
        showSkipIntro(false)
    }

    fun trackVoteModal(action: String) {
        val extraInfo = ExtraInfo()
        extraInfo.setPaid(CommonUtils.getUserInfo(requireContext()).isSubscribed)
        val contentData = ContentData()
        contentData.setContentId(bongoId)
        contentData.setTitle(contentTitle)
        contentData.setProgramTitle(programTitle)
        extraInfo.setContentData(contentData)
        extraInfo.setMedium("vote_modal")
        AnalyticsTracker.trackUserVote(getPageInfo(), CommonUtils.getUserInfo(requireContext()), extraInfo, action)
    }

    fun trackDescriptionClick() {
        val extraInfo = ExtraInfo()
        val contentData = ContentData()
        contentData.setContentId(bongoId)
        contentData.setTitle(contentTitle)
        contentData.setProgramTitle(programTitle)
        extraInfo.setContentData(contentData)
        AnalyticsTracker.trackVodSeeMore("page_vod_details", extraInfo)
    }

    /**
     * Passes the bottom sheet's current height and the content's ids and titles to the comments
     * sheet.
     */
    fun getCommentsArguments(): Bundle {
        val bundle = Bundle()
        bundle.putInt("height", binding.bottomSheet.height)
        bundle.putString(NavigationIntents.bongoIdKey, bongoId)
        bundle.putString(NavigationIntents.contentTitleKey, contentTitle)
        bundle.putString(NavigationIntents.programTitleKey, programTitle)
        return bundle
    }

    // runs the action that was pending when the user was sent to log in
    fun handlePendingLoginAction() {
        // Only the list action is replayed here; the pending action is cleared in every case, and
        // a vote login is instead handled through onActivityResult.
        when (BaseViewFragment.pendingAction) {
            BaseViewFragment.PendingAction.MYLIST_ACTION -> toggleMyList()
            else -> {}
        }
        BaseViewFragment.pendingAction = null
    }

    fun isAddedToMyList(): Boolean {
        return myListState == AddStatus.ADDED
    }

    /**
     * Keeps myListState and the button icon in step, then re-applies the secondary text style.
     */
    private fun updateMyListState(isAdded: Boolean) {
        val iconRes: Int
        if (isAdded) {
            myListState = AddStatus.ADDED
            iconRes = R.drawable.ic_my_list_added
        } else {
            myListState = AddStatus.NOT_ADDED
            iconRes = R.drawable.ic_my_list
        }
        val drawable = ContextCompat.getDrawable(requireContext(), iconRes)
        binding.tvMyList.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        ThemeTabBinder.helper.boldSecondaryText(binding.tvMyList)
    }

    /**
     * Passes the whole details response to the description sheet as JSON under "dataJson".
     */
    fun getDescriptionArguments(): Bundle {
        val bundle = Bundle()
        bundle.putInt("height", binding.bottomSheet.height)
        bundle.putString("dataJson", gson.toJson(videoDetailsResponse))
        return bundle
    }

    /**
     * Requests the opposite of the current list state and updates the icon only when the call
     * succeeds, so a failed call leaves the old state in place.
     */
    fun toggleMyList() {
        if (CommonUtils.isLoggedIn(requireContext())) {
            trackMyListEvent()
            videoDetailsViewModel.updateFavorite(contentId, "VOD", !isAddedToMyList()) {
                if (it.isSuccess) {
                    updateMyListState(it.isFavorite)
                }
            }
        }
    }

    fun showSkipIntro(show: Boolean) {
        if (show) {
            show(binding.btSkipIntro)
        } else {
            binding.btSkipIntro.visibility = View.GONE
        }
    }

    /**
     * The download button is shown only when the download options yield at least one stream
     * format.
     */
    fun updateDownloadVisibility() {
        if (VideoDetailsHelper.INSTANCE.getStreamFormats(videoDetailsResponse?.downloadOption).isEmpty()) {
            hide(binding.tvDownload)
        } else {
            show(binding.tvDownload)
        }
    }

    fun getUserVoteArguments(): Bundle {
        val bundle = Bundle()
        bundle.putString(NavigationIntents.contentIdKey, contentId)
        bundle.putString(NavigationIntents.contentTitleKey, contentTitle)
        bundle.putString(NavigationIntents.programTitleKey, programTitle)
        return bundle
    }

    /**
     * Screen name is "content" joined with the content title by AnalyticsUtils, with "content" as
     * the page type.
     */
    private fun getPageInfo(): PageInfo {
        val screenName = AnalyticsUtils.joinWithLabel("content", contentTitle)
        return PageInfo(screenName, "content")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 2170 && CommonUtils.isLoggedIn(context)) {
            Logger.debug("onActivityResult user logged in")
            fetchInitialVoteStatus()
        }
    }

    /**
     * Maps the four download menu entries to their actions and returns true for them; any other
     * item, or a null item, returns false.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.mCancel -> {
                cancelDownload()
                true
            }

            R.id.mPause -> {
                pauseDownload2()
                true
            }

            R.id.mResume -> {
                resumeDownload2()
                true
            }

            R.id.mGoToMyDownload -> {
                navigateToDownloadsScreen()
                true
            }

            else -> false
        }
    }

    /**
     * A missing "bongo_id" leaves an empty id, which updateView may still replace with the last
     * clicked content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            try {
                bongoId = it.getString("bongo_id", "")
                isFromSearchResult = it.getBoolean("is_from_search_result", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Player teardown errors of type IllegalArgumentException are printed and ignored so the
     * fragment still finishes destroying, and the playlist item is dropped.
     */
    override fun onDestroy() {
        try {
            bongoPlayer.onDestroy()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        playListItem = null
        super.onDestroy()
    }

    /**
     * Each resume replays a list action left pending by a login that started on this screen.
     */
    override fun onResume() {
        super.onResume()
        handlePendingLoginAction()
    }

    override fun onStop() {
        bongoPlayer.onStop()
        super.onStop()
    }

    /**
     * Order matters: theming first, then updateView builds the player, and only after that the
     * click listeners and observers that call into it are registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoDetailsThemeBinder().apply()
        updateView()
        bindClickListener()
        observeData()
    }

    /**
     * Registers every stream this screen reacts to. Details, the DRM token and ads responses drive
     * playback. Vote status and vote results restyle the vote button, navigation events open the
     * offer or login, and episode picks start downloads. All observers are tied to the view
     * lifecycle except the two registered with the fragment itself.
     */
    fun observeData() {
        videoDetailsViewModel.videoDetails.observe(viewLifecycleOwner) { videoDetailsResponse ->
            show(binding.clParentVod)
            hide(binding.progressBar)
            if (videoDetailsResponse != null) {
                populateData(videoDetailsResponse)
            }
            this.videoDetailsResponse = videoDetailsResponse
            playContentSource(videoDetailsResponse, isFromSearchResult)
            videoDetailsViewModel.relatedContent.observe(this) { embedded ->
                renderEmbeddedContent(embedded)
            }
            updateDownloadVisibility()
            setupAds()
        }
        // On error the content is hidden and the header is filled from a placeholder response. The
        // error type and message are then passed to the error screen, and navigation happens only
        // when the action exists from the current destination.
        videoDetailsViewModel.videoDetailsError.observe(viewLifecycleOwner) { errorResponse ->
            hide(binding.clParentVod)
            hide(binding.progressBar)
            populateData(
                VideoDetailsResponse(detail = "onError Response")
            )
            handleErrorResponse(errorResponse) { errorType, stringResValue ->
                navigateIfActionExists(
                    findNavController(),
                    VideoDetailsFragmentDirections.actions.actionVideoDetailsFragmentToErrorFragment(
                        getString(stringResValue),
                        errorType.name
                    ),
                    null
                )
            }
        }
        videoDetailsViewModel.relatedContent.observe(viewLifecycleOwner) { embedded ->
            renderEmbeddedContent(embedded)
        }
        // Vote status values are compared with the LIKE and DISLIKE option values; any other value
        // resets the button to the neutral vote. The bold style is applied after layout through
        // post.
        userVoteViewModel.contentVoteStatus.observe(viewLifecycleOwner) { response ->
            response?.contentVoteStatus?.let { status ->
                val drawable = when (status) {
                    LikeOption.LIKE.value -> {
                        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_upvoted)
                        voteState = LikeState.LIKED
                        binding.tvVote.text = getString(R.string.upvote)
                        binding.tvVote.post { ThemeTabBinder.helper.boldPrimaryText(binding.tvVote) }
                        drawable
                    }
                    LikeOption.DISLIKE.value -> {
                        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_downvoted)
                        voteState = LikeState.DISLIKED
                        binding.tvVote.text = getString(R.string.downvote)
                        binding.tvVote.post { ThemeTabBinder.helper.boldPrimaryText(binding.tvVote) }
                        drawable
                    }
                    else -> {
                        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_vote)
                        voteState = LikeState.NEUTRAL
                        binding.tvVote.text = getString(R.string.vote)
                        binding.tvVote.post { ThemeTabBinder.helper.boldSecondaryText(binding.tvVote) }
                        drawable
                    }
                }
                binding.tvVote.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            }
        }
        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            when (event.type) {
                Screen.VALUE_PROPOSITION -> showValueProposition(event.content)
                Screen.LOGIN -> openLogin()
                else -> {}
            }
        }
        viewModel.userVoteTypes.observe(viewLifecycleOwner) { action ->
            pendingVoteAction = action
        }
        // A failed vote only shows a toast and leaves the button and voteState unchanged.
        viewModel.sheetOpen.observe(viewLifecycleOwner) { userVoteSubmitSuccess ->
            if (userVoteSubmitSuccess) {
                val drawable = when (pendingVoteAction) {
                    LikeOption.LIKE -> {
                        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_upvoted)
                        voteState = LikeState.LIKED
                        binding.tvVote.text = getString(R.string.upvote)
                        binding.tvVote.post { ThemeTabBinder.helper.boldPrimaryText(binding.tvVote) }
                        drawable
                    }
                    LikeOption.DISLIKE -> {
                        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_downvoted)
                        voteState = LikeState.DISLIKED
                        binding.tvVote.text = getString(R.string.downvote)
                        binding.tvVote.post { ThemeTabBinder.helper.boldPrimaryText(binding.tvVote) }
                        drawable
                    }
                    else -> {
                        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_vote)
                        voteState = LikeState.NEUTRAL
                        binding.tvVote.text = getString(R.string.vote)
                        binding.tvVote.post { ThemeTabBinder.helper.boldSecondaryText(binding.tvVote) }
                        drawable
                    }
                }
                binding.tvVote.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            } else {
                commonUtils.showLongToast(getString(R.string.somthing_went_wrong))
            }
        }
        // Picks the URL of the first format whose flag is set as the download URL for the chosen
        // episode, then starts the download flow for it.
        viewModel.episode.observe(viewLifecycleOwner) { item ->
            val qualities = VideoDetailsHelper.INSTANCE.getStreamFormats(item.downloadOption)
            selectedDownloadUrl = qualities.takeIf { it.isNotEmpty() }?.let { list ->
                VideoDetailsHelper.INSTANCE.getDownloadUrl(
                    list.filter { it.second }[0].first, item.downloadOption
                )
            }
            onDownloadClicked(CommonUtils.canPlay(), item)
        }
        // Playback waits for a playlist item built by onPlayNewVideo. A received ads response is
        // attached to the item and used as the ad source; a null response falls back to the
        // campaign URL.
        videoDetailsViewModel.adsResponse.observe(viewLifecycleOwner) { adsResponse ->
            val item = playListItem ?: return@observe
            if (adsResponse != null) {
                item.setAdsResponse(adsResponse)
                onPlayVideo(playListItem, adsResponse)
            } else {
                onPlayVideo(item, videoDetailsResponse?.campaignUrl)
            }
        }
        // Builds a Widevine DRM descriptor from the token and the content's system id. The old
        // protected-content observer is removed before a new one is added, so each protected
        // source is played once with the latest token.
        videoDetailsViewModel.drmToken.observe(viewLifecycleOwner) { drmToken ->
            val drm = AxinomDrm(
                "widevine",
                app.network.ApiFactory.resolveUrl("https://YOUR-TENANT-ID-drm-widevine-licensing.axprod.net/AcquireLicense"),
                drmToken,
                videoDetailsResponse?.systemId
            )
            viewModel.protectedContent.removeObservers(this)
            viewModel.protectedContent.observe(this) { drmContent ->
                playDrmContent(
                    drmContent.url,
                    videoDetailsResponse?.campaignUrl,
                    videoDetailsResponse?.title,
                    drmContent.analyticsOptions,
                    drm
                )
            }
        }
    }

    private fun loginForVoting() {
        lifecycleScope.launchWhenStarted {
            openLoginForVote()
        }
    }

    /**
     * Builds the playlist item and chooses how ads start. When a video ad is allowed and a
     * pre-roll is due, the skip counter is reset and the item is loaded with the tag. When a
     * pre-roll is not due and a tag exists, the pre-roll is skipped and playback waits for the ads
     * response. Without an allowed ad, it plays without ads. Afterwards a connected cast session
     * reloads the item and the last content click is cleared.
     */
    fun onPlayNewVideo(vodUrl: String?, adsTag: String?, videoTitle: String?, bPlayerMediaAnalyticsOptions: BPlayerMediaAnalyticsOptions, drmData: DrmData?) {
        this.vodUrl = vodUrl ?: ""
        this.videoTitle = videoTitle
        bongoPlayer.setContentTitle(videoTitle)
        val builder = PlayListItemBuilder().setTitle(videoTitle).setStreamUrl(vodUrl)
                .setBPlayerMediaAnalyticsOptions(bPlayerMediaAnalyticsOptions)
        if (drmData != null) {
            builder.setDrmData(drmData)
        }
        playListItem = builder.build()
        if (AdsManager.INSTANCE.canShowVideoAd(adsTag)) {
            if (AdsManager.INSTANCE.shouldShowPreRollAd()) {
                AdsManager.INSTANCE.resetPreRollSkipCounter()
                onPlayVideo(playListItem, adsTag)
            } else if (adsTag != null) {
                skipPreRollAds(adsTag)
            }
        } else {
            onPlayVideo(playListItem, null)
        }
        // A running cast session is handed the new item, which replaces the one it was playing.
        if (castManager?.isConnected() == true) {
            castManager?.loadCurrentItem()
        }
        AppState.clearLastContentClick()
    }

    /**
     * The ad tag is used only when the video-ads flag is on and a tag is present; otherwise the
     * item is loaded on its own.
     */
    fun onPlayVideo(playListItem: PlayListItem?, adsTag: String?) {
        logPage("content", defaultTitle)
        if (FeatureFlags.videoAds && adsTag != null) {
            bongoPlayer.load(playListItem, adsTag)
        } else {
            bongoPlayer.load(playListItem)
        }
    }

    /**
     * Chooses between DRM and plain playback and builds analytics options. A protection scheme
     * with a drmId other than the text "null" selects the MPD URL; otherwise the resolved stream
     * URL is played. Genres and cast names are joined with ", " after nulls are dropped, so
     * ["Drama", null, "Comedy"] gives "Drama, Comedy". The download URL is chosen the same way as
     * for an episode.
     */
    fun playContentSource(videoDetailsResponse: VideoDetailsResponse, isFromSearchResults: Boolean) {
        defaultTitle = videoDetailsResponse.defaultTitle
        val urls = videoDetailsResponse.downloadOption?.urls
        val sources = videoDetailsResponse.sources
        // DRM protected content is played from the mpd url once the license token arrives
        val drmUrl = if (sources?.protectionScheme != null && sources.protectionScheme?.drmId != "null") {
            urls?.mpd
        } else {
            null
        }
        val streamUrl = sources?.let { VideoDetailsHelper.INSTANCE.resolveVideoUrl(it, urls) }
        val options = AnalyticsUtils.buildVodOptionsFromResponse(videoDetailsResponse, null, isFromSearchResults)

        val genre = videoDetailsResponse.genre?.map { it?.name }?.filterNotNull()?.joinToString(", ")
        if (!genre.isNullOrEmpty()) {
            options.setGenre(genre.trim())
        }
        val director = VideoDetailsHelper.INSTANCE.getDirectorNames(videoDetailsResponse.castAndCrew)
        if (director.isNotEmpty()) {
            options.setDirector(director.trim())
        }
        val casts = videoDetailsResponse.castAndCrew?.map { it?.firstName }?.filterNotNull()?.joinToString(", ")
        if (!casts.isNullOrEmpty()) {
            options.setCasts(casts.trim())
        }

        val downloadOption = videoDetailsResponse.downloadOption
        val qualities = VideoDetailsHelper.INSTANCE.getStreamFormats(downloadOption)
        selectedDownloadUrl = if (qualities.isNotEmpty()) {
            VideoDetailsHelper.INSTANCE.getDownloadUrl(qualities.filter { it.second }[0].first, downloadOption)
        } else {
            null
        }
        // DRM content stops here: the token request and the protected source meet in the drmToken
        // observer, which starts playback.
        if (drmUrl != null) {
            videoDetailsViewModel.getDrmToken(bongoId, CommonUtils.getSessionId())
            viewModel.protectedContent.removeObservers(this)
            viewModel.setProtectedContentSource(DrmProtectedContent(drmUrl, options))
            return
        }
        onPlayNewVideo(streamUrl, this.videoDetailsResponse?.campaignUrl, videoDetailsResponse.title, options, null)
    }

    fun playDrmContent(vodUrl: String?, adsTag: String?, videoTitle: String?, bPlayerMediaAnalyticsOptions: BPlayerMediaAnalyticsOptions, axinomDrm: AxinomDrm) {
        onPlayNewVideo(vodUrl, adsTag, videoTitle, bPlayerMediaAnalyticsOptions, axinomDrm)
    }

    /**
     * Fills the header and takes contentId before the tracking and status calls at the end, since
     * they read it. An empty id hides the list and vote buttons. A release date "2021-05-03" gives
     * the year "2021", and a missing duration is formatted from "0".
     */
    fun populateData(response: VideoDetailsResponse) {
        binding.titleText.text = response.title
        val releaseYear = response.releaseDate?.substringBefore("-")
        val infoList = listOf(
            releaseYear,
            response.category?.name,
            VideoDetailsHelper.INSTANCE.formatDuration(response.duration ?: "0")
        )
        binding.infoText.text = VideoDetailsHelper.INSTANCE.joinStrings(infoList, requireContext())
        binding.descriptionText.text =
            ellipsizeWithSeeMore(response.synopsis, VideoDetailsHelper.INSTANCE.getCode(), requireContext())
        contentId = response.id
        if (contentId.isNullOrEmpty()) {
            binding.tvMyList.visibility = View.GONE
            binding.tvVote.visibility = View.GONE
        } else {
            binding.tvMyList.visibility = View.VISIBLE
            binding.tvVote.visibility = View.VISIBLE
        }
        contentTitle = response.defaultTitle
        if (VideoDetailsHelper.INSTANCE.hasProgram(response)) {
            programTitle = response.program?.title
        }
        trackScreenView()
        fetchInitialVoteStatus()
        addToWatchHistory()
        checkMyListStatus()
    }

    /**
     * An ad-free response hides the banner and shows the placeholder instead of requesting any
     * ads.
     */
    fun setupAds() {
        if (AdUtils.isAdFree(videoDetailsResponse)) {
            binding.adLayout.adView.visibility = View.GONE
            binding.adPlaceholder.visibility = View.VISIBLE
        } else {
            loadAds()
        }
    }

    /**
     * A recorded last content click overrides the argument id for users who are subscribed or
     * logged in. The player and the offline download listener are set up afterwards, so later
     * calls can use them.
     */
    fun updateView() {
        ThemeTabBinder.helper.boldSecondaryText(binding.tvVote)
        if (AppState.getLastContentClick().bongoId != null) {
            val isSubscribed = SessionState.isSubscribed
            if (isSubscribed || !isSubscribed && CommonUtils.isLoggedIn(requireContext())) {
                bongoId = AppState.getLastContentClick().bongoId
            }
        }
        setupVideoPlayer()
        setupOfflineDownloadListener()
    }

    /**
     * Applies only to anonymous users who are not logged in. While playing, a prompt is shown once
     * the position is 7200 or more seconds past the last prompt: at 7300 s with the last prompt at
     * 0 it fires and moves the mark to 7300, so the next one waits until 14500 s.
     */
    private fun checkLoginPopup(reset: Boolean) {
        if (!CommonUtils.isAnonymousUser() or preferencesHelper.isLoggedIn) {
            return
        }
        if (reset) {
            lastCheckedSeconds = 0L
        }
        if (bongoPlayer.isPlaying) {
            val currentSeconds = bongoPlayer.currentPosition / 1000
            // seconds watched since the last login prompt
            val elapsedSeconds = currentSeconds - lastCheckedSeconds
            Logger.debug("runvalue: $currentSeconds-$elapsedSeconds")
            if (elapsedSeconds >= 7200L) {
                showLoginDialog(
                    resources.getString(R.string.loginTitle),
                    resources.getString(R.string.popuploginmsg),
                    resources.getString(R.string.login),
                    resources.getString(R.string.cancel)
                )
                lastCheckedSeconds = currentSeconds
            }
        }
    }

}
