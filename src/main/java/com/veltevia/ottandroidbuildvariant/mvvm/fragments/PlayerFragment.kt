/*
 * Base fragment for player screens that ties an abstract BongoPlayer to the activity lifecycle,
 * picture-in-picture, a cast presenter, a media session and a data-saver prompt. onCreate
 * registers a finish receiver and sends a broadcast so the other kind of player activity closes.
 * onViewCreated captures binding2. onPause and onResume save and restore whether playback was
 * running, and onResume also rebuilds the cast presenter. Orientation changes switch between a
 * full-screen landscape layout and a 16:9 portrait layout. Once setupMediaSession has built a
 * session, updatePlaybackState publishes states to it, and SessionCallback sends play and pause
 * from the session back to the player.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.mediarouter.app.MediaRouteButton
import androidx.viewbinding.ViewBinding
import com.veltevia.mirevio.view.model.VideoDetailsResponse
import com.veltevia.ottandroidbuildvariant.chrome_cast.model.CastItem
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2
import com.veltevia.waztv.R
import com.mirevio.bongoplayerlib.BongoPlayer
import com.mirevio.bongoplayerlib.BongoPlayerView
import com.mirevio.bongoplayerlib.model.PlayListItem
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.base.ViewIds
import app.base.fragment.BaseViewFragment
import app.cast.CastView
import app.cast.impl.CastPresenterImpl
import app.subscription.ui2.SubscriptionOrigin
import app.ui.binding.DataSaverBottomSheetBinding
import app.ui.binding.VideoDetailsBinding
import app.ui.theme3.RootTintThemer
import app.session.AppState
import app.abtesting.CommonUtils
import app.abtesting.FeatureFlags
import app.analytics.content.AnalyticsTracker
import app.util.log.Logger

/**
 * Base for player screens. Subclasses supply the player view, the current item, the URL and
 * player. binding2 is set only when the subclass binding is a VideoDetailsBinding, so every use
 * of it is null-safe.
 */
abstract class PlayerFragment<VB : ViewBinding>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseViewFragment<VB>(inflate), CastView {

    /**
     * Used as the tag of the MediaSessionCompat created in setupMediaSession.
     */
    private val TAG = "PlayerFragment"

    companion object {
        /**
         * Shared by every instance and written in onPictureInPictureModeChanged, so a PIP_WINDOW
         * broadcast finishes each receiving activity whenever the flag was last set to true by any
         * player fragment.
         */
        var isInPictureInPicture: Boolean = false
    }

    /**
     * Passed to setPlaybackState as its duration argument, which goes to builder.setActions, so it
     * becomes the actions value of the first playback state and is not a position.
     */
    private val defaultPosition: Long = 518

    abstract fun getBongoPlayerView(): BongoPlayerView?

    abstract fun getVideoDetails(): VideoDetailsResponse?

    abstract fun getCurrentPlayListItem(): PlayListItem?

    abstract fun getVideoUrl(): String

    /**
     * A new presenter is created on every resume by setupCast and cleared in onDestroy; it stays
     * null while the cast feature is disabled.
     */
    var castManager: CastPresenterImpl? = null
        private set
    /**
     * Created in setupCast; getCastItem overwrites its url and title before each use.
     */
    private var castItem: CastItem? = null
    abstract val player: BongoPlayer

    override fun getPlayer4(): BongoPlayer = player

    private var mediaSession: MediaSessionCompat? = null

    var binding2: VideoDetailsBinding? = null
        private set

    /**
     * Set in onDestroyView and read by SessionCallback, so media-session callbacks that arrive
     * after the view is gone skip controller and state updates.
     */
    private var isDestroyed = false

    /**
     * Closes the host activity when the broadcast names its kind: VOD closes
     * VideoDetailsActivity2, LIVE closes LiveVideoActivity, and PIP_WINDOW closes either one while
     * the shared PiP flag is set.
     */
    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "finish_activity") {
                val activityName = intent.extras?.getString("activity_name")
                if (activity is VideoDetailsActivity2) {
                    if ("VOD" == activityName) {
                        activity?.finish()
                    }
                }
                if (activity is LiveVideoActivity) {
                    if ("LIVE" == activityName) {
                        activity?.finish()
                    }
                }
                if ("PIP_WINDOW" == activityName && isInPictureInPicture) {
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Saved in onPause and read in onResume; it starts false, so the first resume pauses the
     * player unless setWasPlaying was called earlier.
     */
    private var wasPlaying: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is registered before the broadcast below, so this activity receives its own
        // message too, but the name it sends never matches its own activity type, so it stays
        // open.
        registerFinishReceiver()
        // A live screen closes any open VOD screen, and a VOD screen closes any open live screen,
        // so at most one of each kind is left alive.
        if (activity is LiveVideoActivity) {
            sendFinishActivityBroadcast("VOD")
        }
        if (activity is VideoDetailsActivity2) {
            sendFinishActivityBroadcast("LIVE")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The layout is updated before super runs, so the player view already has its new size
        // when the base class handles the change.
        updateForConfiguration(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)

        // Keeps the controls from popping up over the small PiP window and lets them auto-show
        // again when PiP ends.
        toggleControllerAutoShow(!isInPictureInPictureMode)

        isInPictureInPicture = isInPictureInPictureMode

        binding2?.backImage?.visibility = if (isInPictureInPictureMode) View.GONE else View.VISIBLE
    }

    /**
     * Needs API 24 and the PiP system feature; on API 26+ it passes default
     * PictureInPictureParams. The early return skips the error log only when PiP was supported,
     * even if the activity was null.
     */
    fun enterPictureInPicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val activity = activity
            val supportsPiP =
                activity?.packageManager?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) == true

            if (supportsPiP) {
                getBongoPlayerView()?.hideController()
                getBongoPlayerView()?.setControllerAutoShow(false)

                if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.enterPictureInPictureMode(
                        PictureInPictureParams.Builder().build()
                    )
                } else if (activity != null) {
                    activity.enterPictureInPictureMode()
                }
                return
            }
        }
        Log.e("PIP", "Device is not support Picture-in-Picture")
    }

    override fun getPlayerView(): PlayerView? {
        return getBongoPlayerView()
    }

    /**
     * setPackage limits delivery to this app's receivers; with no attached activity nothing is
     * sent.
     */
    fun sendFinishActivityBroadcast(activityName: String) {
        val intent = Intent("finish_activity")
        intent.putExtra("activity_name", activityName)
        intent.setPackage(activity?.packageName)
        activity?.sendBroadcast(intent)
    }

    fun setWasPlaying(wasPlaying: Boolean) {
        this.wasPlaying = wasPlaying
    }

    fun logStrings(s: String, s1: String, s2: String) {
    }

    open fun hideSystemUi(decorView: View?) {
        if (decorView == null) {
            return
        }
        // Immersive sticky mode hides the status and navigation bars, lets them reappear briefly
        // on a swipe, and lays content out behind them.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    open fun showSystemUi(decorView: View?) {
        if (decorView == null) {
            return
        }
        // Assigning only LAYOUT_STABLE clears every hide flag set by hideSystemUi in one step.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * Does nothing unless the data-saver feature flag is on. The first time it asks the user;
     * after a choice has been stored it only turns saver mode on in the player when the saved
     * choice is on.
     */
    fun checkDataSaver() {
        if (!FeatureFlags.dataSaver) return
        if (!preferencesHelper.isDataSaverModeSet()) {
            showDataSaverDialog2(
                resources.getString(R.string.turn_on_data_saver_mode),
                null,
                true,
                null
            )
        } else if (preferencesHelper.isDataSaverMode()) {
            player.setDataSaverMode(true)
        }
    }

    /**
     * isDataSaverOnDialog selects the meaning of Yes: true turns saver mode on, false turns it
     * off. In the off case the player is changed only when videoQuality is non-empty. Any
     * exception while building the sheet is printed and no dialog appears.
     */
    fun showDataSaverDialog2(
        msg: String?,
        subMessage: String?,
        isDataSaverOnDialog: Boolean,
        videoQuality: String?
    ) {
        try {
            val binding = DataSaverBottomSheetBinding.inflate(layoutInflater)
            val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
            RootTintThemer(binding).apply()
            binding.textMessage.text = msg
            binding.subTextMessage.text = subMessage
            binding.yesButton.setOnClickListener {

                if (isDataSaverOnDialog) { // DataSaver turn on dialog
                    preferencesHelper.setDataSaverMode(true)
                    player.setDataSaverMode(true)
                } else {
                    preferencesHelper.setDataSaverMode(false)
                    if (!TextUtils.isEmpty(videoQuality)) {
                        player.setDataSaverMode(false)
                        player.dismissQualityDialog()
                    }
                }
                // Marking the choice as made stops checkDataSaver from showing the first-time
                // prompt again.
                if (!preferencesHelper.isDataSaverModeSet()) {
                    preferencesHelper.markDataSaverModeSet()
                }
                dialog.dismiss()
            }
            binding.noButton.setOnClickListener {
                if (isDataSaverOnDialog) {
                    preferencesHelper.setDataSaverMode(false)
                    player.setDataSaverMode(false)
                } else {
                    player.dismissQualityDialog()
                }
                if (!preferencesHelper.isDataSaverModeSet()) {
                    preferencesHelper.markDataSaverModeSet()
                }
                dialog.dismiss()
            }
            // Cancel stores nothing, so the first-time prompt returns the next time the network
            // becomes available.
            binding.cancelButton.setOnClickListener {
                player.dismissQualityDialog()
                dialog.dismiss()
            }
            dialog.setContentView(binding.root)
            // Outside touches are ignored, so only one of the three buttons can close the sheet.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pauses local playback, opens the subscription value-prop dialog and records a cast analytics
     * event.
     */
    open fun pauseForCast() {
        player.pause()
        navigateToValuePropDialog(SubscriptionOrigin.others.name)
        AnalyticsTracker
            .trackChromeCast(CommonUtils.getUserInfo(activity), false, true)
    }

    fun setupCastButton() {
        binding2?.mediaRouteButton?.mediaRouteButton?.setClickActionListener {
            // Casting is paused for the value prop dialog when the feature is enabled
            val castEnabled = FeatureFlags.isFeatureEnabled(FeatureFlags.FeatureType.CHROM_CAST)
            if (castEnabled) {
                pauseForCast()
            }
            // The listener receives the inverse of the flag: false after the pause path runs, true
            // when the feature is off.
            !castEnabled
        }
    }

    override fun getMediaRouteButton(): MediaRouteButton? {
        return binding2?.mediaRouteButton?.mediaRouteButton
    }

    /**
     * Returns null until setupCast has created the item; otherwise it refreshes url and title so
     * the cast receiver always gets the current stream.
     */
    override fun getCastItem(): CastItem? {
        castItem?.url = getVideoUrl()
        castItem?.title = getCurrentPlayListItem()?.title
        return castItem
    }

    /**
     * Undoes onCastSessionAvailable: it reloads the stream locally, continues from the cast
     * position, restores volume and shows the settings again.
     */
    override fun onCastSessionEnded() {
        player.load(getVideoUrl())
        player.setContentTitle(getCurrentPlayListItem()?.title)
        // Seeks only when a cast player exists; if its position is null, playback starts at 0.
        if (castManager?.castPlayer != null) player.seek(
            castManager?.castPlayer?.currentPosition ?: 0L
        )
        player.play()
        player.getPlayer().setVolume(100f)
        player.showSettings(true)

        Logger.d("onCastSessionUnAvailable() called")

    }

    /**
     * Casting takes over only when a presenter exists and the chromeCast flag is on. The local
     * player is muted rather than paused and its settings are hidden.
     */
    override fun onCastSessionAvailable() {
        if (castManager != null && FeatureFlags.chromeCast) {
            castManager?.loadCurrentItem()
            player.getPlayer()?.setVolume(0f)
            player.showSettings(false)
        }

        Logger.d("onCastSessionAvailable() called")
    }

    override fun onCastDevicesFound() {
        binding2?.mediaRouteButton?.container?.visibility = View.VISIBLE
        Logger.d("onCastDeviceAvailable() called")
    }

    override fun onNoCastDevices() {
        // The button stays visible while AppState is not ready, even when no devices are found.
        if (AppState.isReady) binding2?.mediaRouteButton?.container?.visibility = View.GONE
        Logger.d("onCastDeviceNotAvailable() called")
    }

    private fun isFragmentDestroyed(): Boolean {
        return this.isDestroyed
    }

    fun updateForConfiguration(newConfig: Configuration) {
        handleConfigurationChange(newConfig)
    }

    /**
     * Landscape becomes full screen; portrait gets a 16:9 height. For example, a 1080 px wide
     * screen gives 1080 × 0.5625 = 607.5, which is stored as 607 px.
     */
    open fun handleConfigurationChange(newConfig: Configuration) {
        if(getBongoPlayerView() == null) return
        val isFullscreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        setFullscreen(isFullscreen)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Fullscreen layout for landscape
            getBongoPlayerView()?.findViewById<ImageView>(ViewIds.fullScreenButton)?.setImageResource(R.drawable.exo_controls_fullscreen_exit)
            getBongoPlayerView()?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Restore layout for portrait
            getBongoPlayerView()?.findViewById<ImageView>(ViewIds.fullScreenButton)?.setImageResource(R.drawable.exo_controls_fullscreen_enter)

            // Calculate 16:9 height for portrait mode
            val height = calculateVideoHeight(activity)
            // The non-null assertion means the player view must already have layout params when
            // the orientation is portrait.
            getBongoPlayerView()?.layoutParams!!.height = height
        } else {
            // Undefined or square orientations are handled the same way as landscape.
            getBongoPlayerView()?.findViewById<ImageView>(ViewIds.fullScreenButton)?.setImageResource(R.drawable.exo_controls_fullscreen_exit)
            getBongoPlayerView()?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }


    /**
     * Finds the decor view and either the support or the framework action bar. With no player
     * view, all three stay null, so only the system-UI helpers run, and they return early on null.
     */
    open fun setFullscreen(fullscreen: Boolean) {
        val activity = activity
        var mActionBar: ActionBar? = null
        var decorView: View? = null
        var actionBar: android.app.ActionBar? = null
        if (getBongoPlayerView() != null) {
            if (activity is AppCompatActivity) {
                decorView = activity.window.decorView
                mActionBar = activity.supportActionBar
            } else if (activity != null) {
                decorView = activity.window?.decorView
                actionBar = activity.actionBar
            }
        }

        if (fullscreen) {
            mActionBar?.hide()
            actionBar?.hide()
            hideSystemUi(decorView)
        } else {
            mActionBar?.show()
            actionBar?.show()
            showSystemUi(decorView)
        }
    }

    /**
     * 0.5625 is 9/16, the height of a 16:9 frame for the full screen width; it returns -1 when
     * there is no context.
     */
    open fun calculateVideoHeight(context: Context?): Int {
        if (context != null) {
            return (context.resources.displayMetrics.widthPixels * 0.5625).toInt()
        }
        return -1
    }

    /**
     * API 33+ requires an export flag for runtime receivers. NOT_EXPORTED limits this receiver to
     * broadcasts from this app, and with no activity nothing is registered.
     */
    fun registerFinishReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(finishReceiver, IntentFilter("finish_activity"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity?.registerReceiver(finishReceiver, IntentFilter("finish_activity"))
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        // The state is saved before the player is paused, otherwise it would always read as not
        // playing.
        wasPlaying = player.isPlaying

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val activity = activity
            // In PiP the activity is paused but still visible, so the player is left running.
            if (!(activity != null && activity.isInPictureInPictureMode)) player.onPause()
        } else {
            player.onPause()
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Logger.i("onResume() called")
        // Resumes only when playback was running at the last pause; otherwise it makes sure the
        // player stays paused.
        if (wasPlaying) {
            player.onResume()
            player.play()
        } else {
            player.onPause()
        }
        ActivityCompat.invalidateOptionsMenu(activity)
        setupCast()
    }

    /**
     * When the feature check fails, the cast button is hidden and no presenter or item is created.
     * Otherwise each call replaces castItem and castManager without clearing the previous
     * presenter.
     */
    open fun setupCast() {
        if (!CommonUtils.isFeatureEnabled()) {
            binding2?.mediaRouteButton?.container?.visibility = View.GONE
            return
        }
        setupCastButton()
        castItem = CastItem(false, preferencesHelper.getUserId())

        castManager = CastPresenterImpl(this)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // Unregisters only while attached, because requireActivity throws when the fragment has no
        // activity.
        if (activity !== null) {
            requireActivity().unregisterReceiver(finishReceiver)
        }
        castManager?.clear()
        mediaSession?.release()
        mediaSession = null

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe cast: binding2 stays null for subclasses whose binding is a different type.
        binding2 = binding as? VideoDetailsBinding
    }


    override fun onNetworkAvailable() {
        super.onNetworkAvailable()
        checkDataSaver()

        Logger.i("networkAvailable called")
    }

    override fun onNetworkUnavailable() {
        super.onNetworkUnavailable()

        Logger.i("networkUnavailable called")
    }

    override fun onDestroyView() {
        // Set before super so that session callbacks arriving during teardown already see the
        // fragment as destroyed; the player is released after the view.
        isDestroyed = true
        super.onDestroyView()
        player.onDestroy()
    }

    /**
     * Only acts while the activity is in PiP. It hides the controls and publishes a paused state
     * at the current position.
     */
    fun updatePipPlaybackState(speedInt: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity?.isInPictureInPictureMode == true) {
            getBongoPlayerView()?.setControllerAutoShow(false)
            getBongoPlayerView()?.hideController()
            updatePlaybackState(
                PlaybackStateCompat.STATE_PAUSED,
                player.currentPosition.toInt(),
                speedInt
            )
        }
    }

    fun updatePlaybackPlaying(speedInt: Int) {
        updatePlaybackState(
            PlaybackStateCompat.STATE_PLAYING,
            player.currentPosition.toInt(),
            speedInt
        )
    }

    /**
     * Copies the actions of the session's current playback state (held in the variable named
     * duration) into the new state. If no state exists yet, for example before setupMediaSession,
     * nothing is published.
     */
    fun updatePlaybackState(state: Int, position: Int, isPlayingToInt: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mediaSession != null && mediaSession!!.controller != null) {
            var duration: Number? = null
            val metadata = mediaSession?.controller
            if (metadata != null) {
                duration = metadata.playbackState?.actions
            }
            if (duration != null) {
                setPlaybackState(state, duration!!.toLong(), position, isPlayingToInt)
            }
        }
    }

    /**
     * The playback speed is fixed at 1.0, and the last argument is stored as the active queue item
     * id.
     */
    fun setPlaybackState(
        state: Int, duration: Long, position: Int,
        isPlayingToInt: Int
    ) {
        val builder = PlaybackStateCompat.Builder()
        builder.setActions(duration)
        builder.setActiveQueueItemId(isPlayingToInt.toLong())
        builder.setState(state, position.toLong(), 1.0f)
        mediaSession?.setPlaybackState(builder.build())
    }

    /**
     * Releases any earlier session before creating a new one, links it to the activity's media
     * controller, sets the title, installs SessionCallback and publishes the first state. With no
     * activity the session stays null and every later session call does nothing.
     */
    fun setupMediaSession(speedInt: Int, exoplayerTitle: String?) {
        val mediaSessionActivity = activity
        mediaSession?.release()
        mediaSession = if (mediaSessionActivity == null) {
            null
        } else {
            MediaSessionCompat(
                mediaSessionActivity, TAG
            )
        }
        mediaSession?.setActive(true)
        if (mediaSessionActivity != null) {
            MediaControllerCompat.setMediaController(requireActivity(), mediaSession!!.controller)
        }
        val metadataBuilder = MediaMetadataCompat.Builder()
        metadataBuilder.putString(
            MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, exoplayerTitle
        )
        val metadata = metadataBuilder.build()
        mediaSession?.setMetadata(metadata)
        val sessionCallback =
            SessionCallback(
                player
            )
        mediaSession?.setCallback(sessionCallback)
        setPlaybackState(
            if (player.isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
            defaultPosition,
            player.currentPosition.toInt(),
            speedInt
        )
    }

    /**
     * false hides the controller immediately and stops it from reappearing on touch; true only
     * re-enables auto-show.
     */
    fun toggleControllerAutoShow(shouldAutoMove: Boolean) {
        if (shouldAutoMove) {
            getBongoPlayerView()?.setControllerAutoShow(true)
        } else {
            getBongoPlayerView()?.hideController()
            getBongoPlayerView()?.setControllerAutoShow(false)
        }
    }

    /**
     * Forwards play and pause from the media session, such as PiP window buttons or media keys, to
     * the player, then refreshes controls and state only while the view exists. The speed argument
     * is fixed at 1.
     */
    inner class SessionCallback(val player: BongoPlayer?) :
        MediaSessionCompat.Callback() {
        override fun onPlay() {
            super.onPlay()
            // A null player makes the callback a no-op apart from the base-class call.
            if (player == null) return
            player.play()
            if (!isFragmentDestroyed()) {
                toggleControllerAutoShow(false)
                updatePlaybackState(
                    PlaybackStateCompat.STATE_PLAYING,
                    player.currentPosition.toInt(), 1
                )

            }
        }

        override fun onPause() {
            super.onPause()
            if (player == null) return
            player.pause()
            if (!isFragmentDestroyed()) {
                toggleControllerAutoShow(false)
                updatePlaybackState(PlaybackStateCompat.STATE_PAUSED, player.currentPosition.toInt(), 1)
            }
        }
    }

    fun doNothing() {}
}
