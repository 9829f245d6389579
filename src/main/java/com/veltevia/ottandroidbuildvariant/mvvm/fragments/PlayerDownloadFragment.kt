/*
 * Adds offline-download handling to a player screen: it starts, pauses, resumes and cancels
 * downloads through the application's player helper and keeps one download label and progress bar
 * in step with them. A click goes through onDownloadClicked, then analytics, an optional
 * subscription gate and a chain of Wi-Fi and mobile-data dialogs, before startDownload hands a
 * playlist item to the player. Progress comes back two ways, from a local broadcast receiver
 * registered between onStart and onStop and from the player's OfflineDownloadListener once
 * setupOfflineDownloadListener is called. Both routes feed updateDownloadState and
 * updateProgressUi and also write progress into the offline database record. The shared fields
 * currentUrl, currentEpisode and downloadState tie these paths together, and screens whose details
 * have a program skip most of the label updates.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.abtesting.CommonUtils
import app.abtesting.FeatureFlags
import app.abtesting.NetworkUtils
import app.abtesting.ViewExtensionsKt.hide
import app.abtesting.ViewExtensionsKt.show
import app.analytics.AnalyticsManager
import app.analytics.AnalyticsUtils
import app.analytics.content.AnalyticsTracker
import app.analytics.content.ContentData
import app.dialogs.MessageDialog
import app.dialogs.SwitchDialog
import app.offline.download.DownloadState
import app.offline.download.DownloadUtils
import app.offline.entity.OfflineContent
import app.subscription.ui2.SubscriptionOrigin
import app.videodetails.ui.VideoDetailsFragmentDirections
import app.video.details.VideoDetailsHelper
import com.veltevia.mirevio.view.model.DownloadOption
import com.veltevia.mirevio.view.model.EpisodesItem
import com.veltevia.mirevio.view.model.VideoDetailsResponse
import com.veltevia.ottandroidbuildvariant.MainApplication
import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo
import com.veltevia.ottandroidbuildvariant.base.model.ContentType
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content
import com.veltevia.ottandroidbuildvariant.videodetails.model.Urls
import com.veltevia.waztv.R
import com.mirevio.bongoplayerlib.BplayerEventListener.OfflineDownloadListener
import com.mirevio.bongoplayerlib.model.PlayListItem
import com.mirevio.bongoplayerlib.offline_download.BplayerOfflineBroadcastReceiver
import com.google.android.exoplayer2.offline.Download

abstract class PlayerDownloadFragment<VB: ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : PlayerFragment<VB>(inflate), PopupMenu.OnMenuItemClickListener {
    /**
     * Last URL seen from the view model's title stream or from a progress event; it is the
     * fallback key for finding the offline record when no systemId is known.
     */
    private var currentUrl: String? = null
    /**
     * Episode picked by the last download click; while it is set, buildVideoDetails and
     * startDownload work on it rather than on the page's own details.
     */
    var currentEpisode: EpisodesItem? = null
    /**
     * Last state passed to updateDownloadState; it decides whether a click opens the pause/resume
     * menu and which menu items show.
     */
    private var downloadState = DownloadState.NONE

    /**
     * Stream URL to download for the current episode; startDownload takes the episode path only
     * when this and currentEpisode are both non-null.
     */
    abstract fun getDownloadUrl() : String?

    private fun observeDownloadUrl() {
        // Each non-null value from viewModel.title is stored as currentUrl; null values leave the
        // last one in place.
        viewModel.title.observe(viewLifecycleOwner) { url ->
            if (url != null) {
                currentUrl = url
            }
        }
    }

    fun refreshDownloadState(url: String?) {
        // Null url or no download known to the player leaves the UI untouched.
        val mDownload = url?.let { MainApplication.getInstance().playerHelper.getDownloaded(it) }
        if (mDownload != null) {
            val downloadState = DownloadUtils.getDownloadState(mDownload)
            updateDownloadState(downloadState, mDownload)
        }
    }

    fun showDownloadSettingsDialog() {
        val builder = SwitchDialog.Builder(childFragmentManager)
        builder.setLayoutRes(R.layout.custom_dialog_pr_nl_sw)
        builder.setTitle(getString(R.string.downloads))
        builder.setMessage(getString(R.string.please_turned_on_wifi_only_if_you_))
        builder.setPositiveText(getString(R.string.save_and_continue))
        builder.setNegativeText(getString(R.string.cancel_2))
        builder.setSwitchVisible(true)
        // The switch opens showing the stored Wi-Fi-only choice.
        builder.setSwitchChecked(preferencesHelper.isWifiOnly())
        builder.setSwitchTitle(getString(R.string.wifi_only))
        builder.setListener(object : SwitchDialog.SwitchListener {
            override fun onPositiveClick(isChecked: Boolean) {
                // Marking the dialog as answered makes later clicks skip it and go straight to the
                // network checks in onDownloadClicked.
                preferencesHelper.setWifiOnlyDialog(true)
                preferencesHelper.setWifiOnly(isChecked)
                DownloadUtils.setDownloadOverMobileData(isChecked)
                // Continues the download flow; showMobileDataDialog returns without doing anything
                // when offline, or when Wi-Fi-only was just turned on while on mobile data.
                showMobileDataDialog()
            }

            override fun onNegativeClick() {

            }
        })
        builder.build().showDialog()
    }

    private fun handleSubscriptionCheck() {
        if (!FeatureFlags.subscriptionFlow) {
            Toast.makeText(
                requireContext(),
                getString(R.string.buy_subscription_disable_warning),
                Toast.LENGTH_LONG
            ).show()
        } else {
            // With the flag on, the click is recorded for the content, playback is paused and the
            // value proposition dialog opens instead of a download.
            setLastContentClick(ContentType.CONTENT, getVideoDetails()?.systemId, null, "")
            player.pause()
            navigateToValuePropDialog(SubscriptionOrigin.others.name)
        }
    }

     /**
      * The offline record is found by systemId when buildVideoDetails gives one, otherwise by
      * currentUrl, and null when neither is known.
      */
     fun getCurrentDownloadItem(): OfflineContent? {
        return if (buildVideoDetails()?.systemId != null) {
            dbController.database.offlineDao.findById(buildVideoDetails()?.systemId)
        } else {
            if (currentUrl != null) {
                dbController.database.offlineDao.findByUrl(currentUrl)
            } else null
        }
    }

    private fun getDownloadedInfo(): Download? {
        return getCurrentDownloadItem()?.let {
            // The record's stored URL is the key the player helper uses for its download.
            MainApplication.getInstance().playerHelper.getDownloaded(it.url)
        }
    }

    /**
     * With an episode selected, a new response carries its title, systemId and most download
     * options, but expiryTimestamp and expiry come from the page's details. Without an episode,
     * pages with a program give null and others give their own details.
     */
    fun buildVideoDetails(): VideoDetailsResponse? {
        return if (currentEpisode != null) {
            val downloadOption = DownloadOption(
                currentEpisode?.downloadOption?.urls,
                getVideoDetails()?.downloadOption?.expiryTimestamp,
                currentEpisode?.downloadOption?.fileExtension,
                currentEpisode?.downloadOption?.availableOnPlatforms,
                currentEpisode?.downloadOption?.expiryDays,
                currentEpisode?.downloadOption?.protectionScheme,
                getVideoDetails()?.downloadOption?.expiry,
                currentEpisode?.downloadOption?.fileQuality
            )
            VideoDetailsResponse(title = currentEpisode?.title, systemId = currentEpisode?.systemId, downloadOption = downloadOption)

        } else if (VideoDetailsHelper.INSTANCE.hasProgram(getVideoDetails())) null else getVideoDetails()
    }

    private fun getPageInfo(): PageInfo {
        val name = AnalyticsUtils.joinWithLabel("content", getVideoDetails()?.defaultTitle)
        return PageInfo(name, "content")
    }

    private fun trackDownloadClick() {
        val extraInfo = ExtraInfo()
        // Paid flag and content fields here match trackDownloadEvent, so both events describe the
        // same item.
        extraInfo.paid = CommonUtils.canPlay()
        val contentData = ContentData()
        contentData.contentId = buildVideoDetails()?.systemId
        contentData.title = getVideoDetails()?.defaultTitle
        contentData.programTitle = getVideoDetails()?.program?.title
        extraInfo.contentData = contentData

        if (VideoDetailsHelper.INSTANCE.hasProgram(getVideoDetails())) {
            extraInfo.medium = "program_widget"
        }

        AnalyticsTracker.trackDownloadSelect(
            getPageInfo(), CommonUtils.getUserInfo(requireContext()),
            contentData, extraInfo
        )
    }

    /**
     * networkType and contentSizeMB are sent as-is; the caller captures the network type when the
     * listener is set up.
     */
    private fun trackDownloadEvent(networkType: String, contentSizeMB: String) {
        val extraInfo = ExtraInfo()
        extraInfo.paid = CommonUtils.canPlay()
        val contentData = ContentData()
        contentData.contentId = buildVideoDetails()?.systemId
        contentData.title = getVideoDetails()?.defaultTitle
        contentData.programTitle = getVideoDetails()?.program?.title
        extraInfo.contentData = contentData

        if (VideoDetailsHelper.INSTANCE.hasProgram(getVideoDetails())) {
            extraInfo.medium = "program_widget"
        }

        // The network type and the content size are reported in the event slots
        AnalyticsManager.instance.trackPageContentEvent(
            getPageInfo(), CommonUtils.getUserInfo(requireContext()),
            contentData, null, networkType, contentSizeMB, extraInfo
        )
    }

    private fun updateDownloadState(downloadState: DownloadState, mDownload: Download?) {
        // On pages with a program nothing happens, not even the stored state changes.
        if (VideoDetailsHelper.INSTANCE.hasProgram(getVideoDetails())) return

        this@PlayerDownloadFragment.downloadState = downloadState
        // On foldables the state is stored but only the label's visibility changes; text and
        // progress stay as they are.
        if (CommonUtils.isFoldable()) {
            binding2?.downloadText?.let { show(it) }
            return
        }
        var percentage = 0
        when (downloadState) {
            DownloadState.DOWNLOADING -> {
                binding2?.downloadText?.text = getString(R.string.downloading)
                // Fractions are dropped: 42.7 percent becomes 42, which updateProgressUi shows as
                // an in-progress bar.
                if (mDownload != null) percentage = mDownload.percentDownloaded.toInt()
            }

            DownloadState.COMPLETED -> {
                binding2?.downloadText?.text = getString(R.string.downloaded)
                updateProgressUi(100)
                // Returns early so the percentage below cannot overwrite the 100 already applied.
                return
            }

            // Cancel keeps the current text but falls through with percentage 0, which hides the
            // bar and shows the new-download icon.
            DownloadState.CANCEL -> {
            }

            DownloadState.NONE -> binding2?.downloadText?.text = getString(R.string.download)
            else -> return
        }
        updateProgressUi(percentage)
    }

    private fun updateProgressUi(percentage: Int) {
        // 100 means finished, 1 to 99 means running, and anything else, including 0 or a negative,
        // shows the idle look.
        when (percentage) {
            100 -> {
                binding2?.downloadProgressBar?.let { hide(it) }
                binding2?.downloadText?.let { VideoDetailsHelper.INSTANCE.setTopDrawable(it, R.drawable.ic_download_complete) }
            }

            in 1..99 -> {
                binding2?.downloadProgressBar?.let { show(it) }
                binding2?.downloadText?.let { VideoDetailsHelper.INSTANCE.setTopDrawable(it, R.drawable.ic_download_progress) }
            }

            else -> {
                binding2?.downloadProgressBar?.let { hide(it) }
                binding2?.downloadText?.let { VideoDetailsHelper.INSTANCE.setTopDrawable(it, R.drawable.ic_download_new) }
            }
        }
        // The bar's value is set in every case, even when it is hidden.
        binding2?.downloadProgressBar?.progress = percentage
    }

    private fun updateDownloadProgress(downloadPercent: Float, url: String?) {
        if (url == null) return

        // currentUrl is updated before the range check, so even an out-of-range event still
        // changes which record getCurrentDownloadItem finds.
        currentUrl = url
        if (downloadPercent < 0.0f || downloadPercent > 100.0f) return
        // Truncation means 99.9 shows as 99, so the bar stays visible until onDownloadComplete
        // passes exactly 100f.
        val percentage = downloadPercent.toInt()
        // Zero percent is not stored, so a fresh record keeps its default percentage until real
        // progress arrives.
        if (percentage > 0) {
            val offlineContent = dbController.database.offlineDao.findByUrl(url)
            if (offlineContent != null) {
                offlineContent.downloadedPercentage = percentage
                dbController.database.offlineDao.update(offlineContent)
            }
        }

        // Only the URL this screen is playing or downloading moves the bar; other downloads still
        // update their records.
        if (!VideoDetailsHelper.INSTANCE.hasProgram(getVideoDetails()) && isCurrentDownloadUrl(url)) updateProgressUi(percentage)
        // The raw float and URL are posted for every in-range event, whatever the URL.
        viewModel.setPlaybackStatus(Pair(url, downloadPercent))
    }

    private fun isCurrentDownloadUrl(url: String?): Boolean {
        // The match ignores case and passes when the URL equals either the video URL or the
        // download URL.
        return (url != null && (url.equals(getVideoUrl(), ignoreCase = true)
                || url.equals(getDownloadUrl(), ignoreCase = true)))
    }

    private val progressReceiver: BplayerOfflineBroadcastReceiver =
        object : BplayerOfflineBroadcastReceiver() {
            override fun downloadProgress(
                downloadId: Int, contentUrl: String, progress: Float,
                downloadedBytes: Long,
            ) {
                // The base receiver's handling runs first, then the value is applied to this
                // screen's records and UI.
                super.downloadProgress(downloadId, contentUrl, progress, downloadedBytes)
                updateDownloadProgress(progress, contentUrl)
            }
        }

    private fun registerProgressReceiver() {
        val intentFilter = IntentFilter()
        // Only this action is received; it pairs with the unregister call in onStop.
        intentFilter.addAction("bplayer_offline_download_progress")
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(progressReceiver, intentFilter)
    }

    private fun saveDownloadRecord(url: String?) {
        // A record is only inserted when the player has no download for the URL yet, so a repeated
        // queue event does not add a second row.
        val mDownload = MainApplication.getInstance().playerHelper.getDownloaded(url)
        if (mDownload == null) {
            val offlineContent = OfflineContent()
            val content = toContent(buildVideoDetails())
            offlineContent.contentId = content.bongoId
            offlineContent.title = content.title
            offlineContent.url = url
            // The whole Content, including its URLs and download options, is stored as JSON beside
            // the id, title and URL.
            offlineContent.contentModel = CommonUtils.toJson2(content)
            dbController.database.offlineDao.insert(offlineContent)
        }
    }

    /**
     * QUEUED and PAUSED count as in progress, so a click on them opens the menu instead of
     * starting again.
     */
    private fun isDownloadInProgress(): Boolean =
        downloadState == DownloadState.DOWNLOADING || downloadState == DownloadState.QUEUED || downloadState == DownloadState.PAUSED

    fun onDownloadClicked(isFreeEpisode: Boolean, item: EpisodesItem?) {
        // Set before anything else, so buildVideoDetails and startDownload below see the clicked
        // episode.
        currentEpisode = item

        if (isDownloadInProgress()) {
            if (!VideoDetailsHelper.INSTANCE.hasProgram(getVideoDetails())) {
                // On pages with a program nothing happens while a download runs.
                binding2?.downloadText?.let { showDownloadPopupMenu(it) }
            }
        } else {
            trackDownloadClick()
            // A paid item with the subscription flow on goes to the subscription check and never
            // reaches the download dialogs.
            if (FeatureFlags.subscriptionFlow && !isFreeEpisode) {
                handleSubscriptionCheck()
            } else {
                // The first click shows the settings dialog; later, Wi-Fi-only on mobile data is
                // blocked, plain mobile data asks first, and any other connection starts right
                // away.
                if (!preferencesHelper.isWifiOnlyDialog()) showDownloadSettingsDialog()
                else if (preferencesHelper.isWifiOnly() && NetworkUtils.isMobileData(requireContext())) showWifiOnlyDialog()
                else if (NetworkUtils.isMobileData(requireContext())) showMobileDataDialog()
                else startDownload()
            }
        }
    }

    private fun showWifiOnlyDialog() {
        val builder = MessageDialog.Builder(childFragmentManager)
        builder.setLayoutRes(R.layout.custom_dialog_pt_nb)
        builder.setTitle(getString(R.string.wifi_only_downloads))
        builder.setMessage(getString(R.string.you_have_turned_on_wifi_only_))
        builder.setPositiveText(getString(R.string.go_to_app_settings))
        builder.setNegativeText(getString(R.string.cancel_2))
        builder.setListener(object : MessageDialog.ButtonListener {
            override fun onPositiveClick() {
                // The positive button only opens the settings screen; no download is started from
                // this dialog.
                openSettings()
            }

            override fun onNegativeClick() {
            }
        })
        builder.build().showDialog()
    }

    private fun showMobileDataDialog() {
        // Without a connection the method returns silently, with no message and no download.
        if (!NetworkUtils.isNetworkConnected(requireContext())) return

        if (preferencesHelper.isWifiOnly() && NetworkUtils.isMobileData(requireContext()))
            return

        val builder: MessageDialog.Builder
        val buttonListener: MessageDialog.ButtonListener

        // Phones on a non-mobile connection start at once; on other devices the confirm dialog
        // below is shown whatever the connection.
        if (CommonUtils.isPhoneDevice()) {
            if (!NetworkUtils.isMobileData(requireContext())) {
                startDownload()
                return
            }

            builder = MessageDialog.Builder(childFragmentManager)
            builder.setLayoutRes(R.layout.custom_dialog_pl_nr)
            builder.setTitle(getString(R.string.download_using_mobile_data))
            builder.setMessage(getString(R.string.download_using_mobile_data_msg))
            builder.setPositiveText(getString(R.string.download_now))
            builder.setNegativeText(getString(R.string.cancel_2))
            buttonListener = object : MessageDialog.ButtonListener {
                override fun onPositiveClick() {
                    startDownload()
                }

                override fun onNegativeClick() {
                }
            }
        } else {
            builder = MessageDialog.Builder(childFragmentManager)
            builder.setLayoutRes(R.layout.custom_dialog_pr_nl)
            builder.setTitle(getString(R.string.download_using_mobile_data))
            builder.setMessage(getString(R.string.download_using_mobile_data_msg))
            builder.setPositiveText(getString(R.string.continue_2))
            builder.setNegativeText(getString(R.string.cancel_2))
            buttonListener = object : MessageDialog.ButtonListener {
                override fun onPositiveClick() {
                    startDownload()
                }

                override fun onNegativeClick() {
                }
            }
        }

        // builder and buttonListener are each assigned once in both branches, which lets them be
        // vals.
        builder.setListener(buttonListener)
        builder.build().showDialog()
    }

    fun cancelDownload() {
        val offlineContent = getCurrentDownloadItem()
        if (offlineContent != null) {
            // The download is looked up before it is removed, so the notify call and the state
            // update get the object from before removal.
            val mDownload = MainApplication.getInstance().playerHelper.getDownloaded(offlineContent.url)
            DownloadUtils.notifyDownloadProgress(mDownload)
            MainApplication.getInstance().playerHelper.removeDownload(offlineContent.url)
            // Deleting the database record means getCurrentDownloadItem returns null for this item
            // from now on.
            dbController.database.offlineDao.delete(offlineContent)
            updateDownloadState(DownloadState.CANCEL, mDownload)
        }
    }

    fun pauseDownload2() {
        // The UI moves to paused first; the player is only asked to pause when an offline record
        // exists.
        updateDownloadState(DownloadState.PAUSED, getDownloadedInfo())
        val offlineContent = getCurrentDownloadItem()
        if (offlineContent != null) MainApplication.getInstance().playerHelper
            .pauseDownload(offlineContent.url)
    }

    fun resumeDownload2() {
        updateDownloadState(DownloadState.DOWNLOADING, getDownloadedInfo())
        val offlineContent = getCurrentDownloadItem()
        if (offlineContent == null) {
            // With no record to target, every download is resumed, not just this one.
            MainApplication.getInstance().playerHelper.resumeDownloads()
        } else {
            MainApplication.getInstance().playerHelper.resumeDownload(offlineContent.url)
        }
    }

    fun navigateToDownloadsScreen() {
        findNavController().navigate(VideoDetailsFragmentDirections.actions.actionToDownloads())
    }

    private fun startDownload() {
        // An episode download needs both a download URL and a selected episode; otherwise the
        // current playlist item is tried.
        if (getDownloadUrl() != null && currentEpisode != null) {
            val mDownload = MainApplication.getInstance().playerHelper.getDownloaded(getDownloadUrl())
            // Starts only when the player has no download for the URL or its state number equals
            // NONE's ordinal, so an existing download is not restarted.
            if (mDownload == null || mDownload.state == DownloadState.NONE.ordinal) {
                val item = PlayListItem()
                item.streamUrl = getDownloadUrl()
                item.title = currentEpisode?.title
                // The host activity must be an AppCompatActivity or this cast throws.
                player.onStartDownloadAction(item, activity as AppCompatActivity)
            }
        } else if (getCurrentPlayListItem()?.streamUrl != null) {
            val mDownload = MainApplication.getInstance().playerHelper.getDownloaded(getCurrentPlayListItem()?.streamUrl)
            if (mDownload == null || mDownload.state == DownloadState.NONE.ordinal) {
                player.onStartDownloadAction(getCurrentPlayListItem(), activity as AppCompatActivity)
            }
        }
    }

    private fun showDownloadPopupMenu(anchorView: View) {
        val popupMenu = PopupMenu(requireContext(), anchorView)
        // Item clicks go to this fragment as the PopupMenu listener.
        popupMenu.setOnMenuItemClickListener(this)

        val inflater = popupMenu.menuInflater
        inflater.inflate(R.menu.popup_menu_downloading, popupMenu.menu)

        // Downloading or queued shows Pause only and paused shows Resume only; any other state
        // keeps the visibility from the menu resource.
        when (downloadState) {
            DownloadState.DOWNLOADING, DownloadState.QUEUED -> {
                popupMenu.menu.findItem(R.id.mPause).isVisible = true
                popupMenu.menu.findItem(R.id.mResume).isVisible = false
            }

            DownloadState.PAUSED -> {
                popupMenu.menu.findItem(R.id.mPause).isVisible = false
                popupMenu.menu.findItem(R.id.mResume).isVisible = true
            }

            else -> {}
        }

        popupMenu.show()
    }

    private fun toContent(model: VideoDetailsResponse?): Content {
        // A null model still gives a non-null Content, with every field null.
        val content =
            Content(model?.systemId, model?.title, model?.isPremium, model?.isTvod)

        val urls = Urls()
        urls.hls = model?.downloadOption?.urls?.hls
        urls.mpd = model?.downloadOption?.urls?.mpd
        urls.mp4 = model?.downloadOption?.urls?.mp4

        // The two DownloadOption types order their arguments differently, so each value is passed
        // by position to match the target's constructor.
        content.downloadOption = com.veltevia.ottandroidbuildvariant.videodetails.model.DownloadOption(
            model?.downloadOption?.protectionScheme,
            model?.downloadOption?.fileExtension,
            model?.downloadOption?.fileQuality,
            model?.downloadOption?.availableOnPlatforms,
            model?.downloadOption?.expiry,
            model?.downloadOption?.expiryDays,
            model?.downloadOption?.expiryTimestamp,
            urls
        )

        return content
    }

    fun setupOfflineDownloadListener() {
        // The connection type is read once here, so every later event from this listener reports
        // the network in use at setup time.
        val networkType = NetworkUtils.getConnectionType(requireContext()).name
        player.setOfflineDownloadListener(object : OfflineDownloadListener {
            override fun onStartDownloading(url: String) {
                val size: String = DownloadUtils.getContentSizeMb(
                    MainApplication.getInstance().playerHelper.getDownloaded(url)
                )

                // Tracked for every started download, not only the one on this screen.
                trackDownloadEvent(networkType, size)

                if (isCurrentDownloadUrl(url))
                    updateDownloadState(
                        DownloadState.DOWNLOADING,
                        MainApplication.getInstance().playerHelper.getDownloaded(url)
                    )
            }

            override fun onDownloadQueued(url: String) {
                // The record is saved and the state updated for any queued URL, without checking
                // it belongs to this screen.
                saveDownloadRecord(url)
                updateDownloadState(
                    DownloadState.QUEUED,
                    MainApplication.getInstance().playerHelper.getDownloaded(url)
                )
            }

            override fun onDownloadComplete(url: String) {
                if (isCurrentDownloadUrl(url)) {
                    // Forcing 100 first stores the final percentage and hides the bar before
                    // COMPLETED sets the finished label.
                    updateDownloadProgress(100f, url)
                    updateDownloadState(
                        DownloadState.COMPLETED,
                        MainApplication.getInstance().playerHelper.getDownloaded(url)
                    )
                }
            }

            override fun onDownloadFailed(url: String) {
            }

            override fun onDownloadStopped(url: String) {
                // Any stopped download marks this screen as paused, whatever its URL.
                updateDownloadState(
                    DownloadState.PAUSED,
                    MainApplication.getInstance().playerHelper.getDownloaded(url)
                )
            }

            override fun onDownloadRemoved(url: String) {
                // Only a removal of this screen's URL resets the label to the download prompt.
                if (isCurrentDownloadUrl(url))
                    updateDownloadState(
                        DownloadState.NONE,
                        MainApplication.getInstance().playerHelper.getDownloaded(url)
                    )
            }
        })
    }

    override fun onStart() {
        super.onStart()
        registerProgressReceiver()
    }

    override fun onStop() {
        // Unregistered before super.onStop, matching the registration made after super.onStart.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(progressReceiver)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so viewLifecycleOwner exists when the observer is attached.
        observeDownloadUrl()
    }
}
