/*
 * A ConstraintLayout overlay that turns vertical drags and the volume keys into changes of the
 * music stream volume and of the hosting window's brightness, showing one progress bar at a time.
 * initVolBrightProgressValues resolves the Activity, loads or defaults the brightness and reads
 * the stream's volume range, and must run before any of these changes. Drag moves reach
 * onScrollActionMove, which sends left-half drags to adjustScreenBrightness and right-half drags
 * to adjustVolume. Both turn pixel deltas into 0..100 bar units, apply them and call
 * showProgressBar. Scroll-up and key-up post hideOverlay after a delay, and showProgressBar
 * cancels that pending hide, so the overlay stays up while input continues.
 */
package com.mirevio.bongoplayerlib.custom_overlay.overlays

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.media.AudioManager
import android.os.Handler
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.mirevio.bongoplayerlib.R
import com.mirevio.bongoplayerlib.custom_overlay.PlayerScrollListener
import com.mirevio.bongoplayerlib.custom_overlay.VolumeKeyListener
import com.google.android.exoplayer2.ui.PlayerView

import app.cast.timeline.DisplayUtils
import player.core.common.prefs.BrightnessPreferences

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Receives scroll and volume-key callbacks through PlayerScrollListener and VolumeKeyListener, and
 * keeps volumeProgress and brightnessProgress as the bar positions shared by all input paths.
 */
class VolBrightCtrlOverlay : ConstraintLayout, PlayerScrollListener, VolumeKeyListener {

    companion object {
        const val TAG = ".VolBrightCtrlOverlay"
        const val VOLUME_TAG = "Volume"
        const val BRIGHTNESS_TAG = "Brightness"
    }

    private val attributeSet: AttributeSet?
    private var playerView: PlayerView? = null
    /**
     * A value of -1 means no playerView attribute was given; otherwise onAttachedToWindow looks
     * the id up.
     */
    private var playerViewId: Int = -1

    private val hideHandler = Handler()
    /**
     * A single Runnable instance, so removeCallbacks in showProgressBar and onScrollActionUp can
     * cancel the hide that is already posted.
     */
    private val hideOverlay = Runnable {
        if (visibility == View.VISIBLE) visibility = View.GONE
    }

    private var activity: Activity? = null
    private var audioManager: AudioManager? = null
    private var minVolume: Int = 0
    /**
     * The stream's real maximum replaces 15 in initVolBrightProgressValues; it is the divisor when
     * a volume index becomes bar progress.
     */
    private var maxVolume: Int = 15
    private var currentVolume: Int = 0

    private var minVolumeProgress: Int = 0
    private val volumeMaxProgress: Int = 100

    private var minBrightnessProgress: Int = 0
    private val brightnessMaxProgress: Int = 100

    private val volumeProgressScale = 100
    /**
     * Each accumulator keeps the signed whole-pixel drag left over below one bar step between move
     * events, so slow drags still add up to a step.
     */
    private var volumeDeltaAccumulator: Int = 0
    private var brightnessDeltaAccumulator: Int = 0

    /**
     * Both progress values stay within 0..100 bar units, and each drag step is added to them.
     */
    private var volumeProgress: Int = 0
    private var brightnessProgress: Int = 0

    private var preferences: BrightnessPreferences? = null

    private var brightnessEnabled: Boolean = false
    private var volumeEnabled: Boolean = false

    /**
     * Given in milliseconds; the visibilityDuration attribute can replace the 500 default.
     */
    private var visibilityDuration: Long = 500

    private var showCenterProgressValue: Boolean = false

    /**
     * These getters call findViewById on every access; each returns null if the inflated layout
     * lacks that id, and every caller then skips the update.
     */
    private val brightness_progress_bar: ProgressBar? get() = findViewById(R.id.brightness_progress_bar)
    private val brightness_progress_value_tv: TextView? get() = findViewById(R.id.brightness_progress_value_tv)
    private val volume_progress_bar: ProgressBar? get() = findViewById(R.id.volume_progress_bar)
    private val volume_progress_value_tv: TextView? get() = findViewById(R.id.volume_progress_value_tv)


    /**
     * Only this constructor starts the overlay GONE; when the view is built through the
     * two-argument constructor, its starting visibility comes from the layout attributes.
     */
    constructor(context: Context) : this(context, null) {
        this.visibility = View.GONE
    }


    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        this.attributeSet = attributeSet
        // The layout is attached to this view, so its children become direct targets of the
        // findViewById getters.
        LayoutInflater.from(context).inflate(R.layout.volume_brightness_overlay, this, true)

        attributeSet?.let {
            val obtain: TypedArray = context.obtainStyledAttributes(
                it,
                R.styleable.VolBrightCtrlOverlay,
                0,
                0
            )

            playerViewId = obtain.getResourceId(
                R.styleable.VolBrightCtrlOverlay_vol_bright_control_overlay_playerView,
                -1
            )

            visibilityDuration = obtain.getInt(
                R.styleable.VolBrightCtrlOverlay_vol_bright_control_overlay_visibilityDuration,
                visibilityDuration.toInt()
            ).toLong()

            showCenterProgressValue = obtain.getBoolean(
                R.styleable.VolBrightCtrlOverlay_vol_bright_control_overlay_show_center_progress_value,
                false
            )

            // The TypedArray is recycled only after all three attributes have been read.
            obtain.recycle()
        }

    }



    private fun updateBrightnessProgress(currentProgress: Int) {
        brightness_progress_bar?.let {
            it.setProgress(currentProgress)
        }
    }

    private fun updateBrightnessProgressText(progressText: String) {
        val progressLog = "progressText: $progressText"
        brightness_progress_value_tv?.let {
            it.text = progressText
        }
    }

    /**
     * Sets the matching icon as the left drawable of the value TextView; any tag other than the
     * two constants changes nothing.
     */
    private fun updateIconImageView(tag: String) {
        when (tag) {
            VOLUME_TAG -> {
                volume_progress_value_tv?.let { textView ->
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        /* left = */ ContextCompat.getDrawable(context, R.drawable.ic_volume),
                        /* top = */ null,
                        /* right = */ null,
                        /* bottom = */ null
                    )
                }
            }

            BRIGHTNESS_TAG -> {
                brightness_progress_value_tv?.let { textView ->
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        /* left = */ ContextCompat.getDrawable(context, R.drawable.ic_brightness),
                        /* top = */ null,
                        /* right = */ null,
                        /* bottom = */ null
                    )
                }
            }
        }
    }

    private fun updateVolumeProgress(currentProgress: Int) {
        volume_progress_bar?.let {
            it.setProgress(currentProgress)
        }
    }

    private fun updateVolumeProgressText(progressText: String) {
        val progressLog = "progressText: $progressText"
        volume_progress_value_tv?.let {
            it.text = progressText
        }
    }

    /**
     * Converts the stream index to bar units by truncation, e.g. currentVolume 7 with maxVolume 15
     * gives 7 / 15 * 100 = 46.67, shown as 46.
     */
    fun updateVolumeProgressFromCurrentVolume() {
        volumeProgress = ((currentVolume / maxVolume.toDouble()) * volumeProgressScale).toInt()
        updateVolumeProgress(volumeProgress)
        updateVolumeProgressText(volumeProgress.toString())
        val volumeLog = "mCurrentSystemVolume: $currentVolume, mVolumeProgressBarFinalValue: $volumeProgress"
    }

    /**
     * Worked example with a 9 px step: the accumulator is 0 and deltaY is 25.7, which truncates to
     * 25; 25 / 9 adds 2 units, and 25 % 9 = 7 px is kept for the next event.
     */
    fun adjustScreenBrightness(deltaY: Float) {
        val pixelPerBrightnessBarProgress =
            (DisplayUtils.getScreenHeight(context) / 2) / brightnessMaxProgress
        val pixelLog = "pixelPerBrightnessBarProgress: $pixelPerBrightnessBarProgress"
        // toInt truncates toward zero, so each event loses its fraction of a pixel before it is
        // added.
        brightnessDeltaAccumulator += deltaY.toInt()
        if (brightnessDeltaAccumulator == 0) return
        // The step is half the screen height split into 100 bar units, e.g. 1920 px gives 960 /
        // 100 = 9; the bar only moves once the running total of whole-pixel deltas reaches the
        // step in either direction; whole steps are then applied and the remainder kept.
        if (abs(brightnessDeltaAccumulator) < pixelPerBrightnessBarProgress) return
        val deltaLog = "deltaY: $deltaY"
        showProgressBar(BRIGHTNESS_TAG)
        // The accumulated delta is divided by the step into bar units, then clamped to 0..100.
        var playerBrightnessBarFinalProgress = brightnessProgress + (brightnessDeltaAccumulator / pixelPerBrightnessBarProgress).toFloat()
        // Kotlin's % keeps the sign of the dividend, so a negative total keeps a negative
        // remainder for the next drag in that direction.
        brightnessDeltaAccumulator %= pixelPerBrightnessBarProgress
        playerBrightnessBarFinalProgress =
            if (playerBrightnessBarFinalProgress > brightnessMaxProgress) {
                brightnessMaxProgress.toFloat()
            } else if (playerBrightnessBarFinalProgress < minBrightnessProgress) {
                minBrightnessProgress.toFloat()
            } else {
                playerBrightnessBarFinalProgress
            }
        brightnessProgress = playerBrightnessBarFinalProgress.toInt()
        // The new bar value is committed at once, on the calling thread.
        preferences?.editor?.putInt("set_selected_brightness", brightnessProgress)
        preferences?.editor?.commit()
        updateBrightnessProgress(brightnessProgress)
        updateBrightnessProgressText("$brightnessProgress")
        // Bar units become the 0..1 window brightness, e.g. 46 gives 0.46; this sets the
        // brightness of this Activity's window only, not the system setting.
        val finalBrightness = (brightnessProgress.toDouble() / brightnessMaxProgress).toFloat()
        val layoutParams: WindowManager.LayoutParams = activity?.window?.attributes!!
        layoutParams.screenBrightness = finalBrightness
        // The attributes are assigned back because changing the returned LayoutParams object alone
        // does not make the window apply the new brightness.
        activity?.window?.attributes = layoutParams
        val progressLog = "playerBrightnessBarFinalProgress: $brightnessProgress"
        val brightnessLog = "finalBrightness: $finalBrightness"
    }

    /**
     * Cancels any pending hide, then shows only the bar named by tag. The value text shows only
     * when showCenterProgressValue is set, and the overlay is made screen-high and visible.
     */
    fun showProgressBar(tag: String) {
        hideHandler.removeCallbacks(hideOverlay)
        updateIconImageView(tag)
        if (tag == VOLUME_TAG) {
            brightness_progress_bar?.let {
                it.visibility = View.GONE
            }
            brightness_progress_value_tv?.let {
                it.visibility = View.GONE
            }
            volume_progress_bar?.let {
                it.visibility = View.VISIBLE
            }
        } else if (tag == BRIGHTNESS_TAG) {
            volume_progress_bar?.let {
                it.visibility = View.GONE
            }
            volume_progress_value_tv?.let {
                it.visibility = View.GONE
            }
            brightness_progress_bar?.let {
                it.visibility = View.VISIBLE
            }
        }

        if (showCenterProgressValue) {
            if (tag == VOLUME_TAG) {
                volume_progress_value_tv?.let {
                    it.visibility = View.VISIBLE
                }
            } else if (tag == BRIGHTNESS_TAG) {
                brightness_progress_value_tv?.let {
                    it.visibility = View.VISIBLE
                }
            }
        } else {
            volume_progress_value_tv?.let {
                it.visibility = View.GONE
            }
            brightness_progress_value_tv?.let {
                it.visibility = View.GONE
            }
        }

        // Requires playerView to be set, either through setPlayerView or found in
        // onAttachedToWindow, before any bar is shown.
        if (playerView?.isControllerVisible!!) playerView?.hideController()
        val layoutParams = this.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = DisplayUtils.getScreenHeight(context)
        this.layoutParams = layoutParams
        this.visibility = View.VISIBLE
    }

    /**
     * Uses the same step and remainder logic as adjustScreenBrightness. The bar value is then
     * scaled back to a stream index by rounding, e.g. 46 with a maximum of 15 gives 6.9, which
     * becomes 7.
     */
    fun adjustVolume(deltaY: Float) {
        val pixelPerVolumeBarProgress =
            (DisplayUtils.getScreenHeight(context) / 2) / volumeMaxProgress
        val pixelLog = "pixelPerVolumeBarProgress: $pixelPerVolumeBarProgress"
        volumeDeltaAccumulator += deltaY.toInt()
        if (volumeDeltaAccumulator == 0) return
        if (abs(volumeDeltaAccumulator) < pixelPerVolumeBarProgress) return
        val deltaLog = "deltaY: $deltaY"
        showProgressBar(VOLUME_TAG)
        var adjustedVolumeBarProgress = volumeProgress + (volumeDeltaAccumulator / pixelPerVolumeBarProgress).toFloat()
        volumeDeltaAccumulator %= pixelPerVolumeBarProgress
        adjustedVolumeBarProgress =
            if (adjustedVolumeBarProgress > volumeMaxProgress) {
                volumeMaxProgress.toFloat()
            } else if (adjustedVolumeBarProgress < minVolumeProgress) {
                minVolumeProgress.toFloat()
            } else {
                adjustedVolumeBarProgress
            }
        volumeProgress = adjustedVolumeBarProgress.toInt()
        updateVolumeProgress(volumeProgress)
        updateVolumeProgressText("$volumeProgress")
        val streamVolume =
            ((volumeProgress.toDouble() / volumeMaxProgress) * maxVolume).roundToInt()
        // Flags 0 sets the volume without showing the system volume panel.
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0)
        val progressLog = "playerVolumeBarFinalProgress: $volumeProgress"
        val volumeLog = "finalStreamVolume: $streamVolume"
    }

    /**
     * Must run before the drag or key handlers, since brightness needs activity's window and
     * volume needs audioManager. Each part runs only when its flag is true, and the flags also
     * gate onScrollActionMove.
     */
    fun initVolBrightProgressValues(
        activityContext: Context,
        enableBrightness: Boolean,
        enableVolume: Boolean
    ) {

        // The activity comes from activityContext, or else from this view's own context.
        if (activityContext is Activity) activity = activityContext
        else if (context is Activity) activity = context as Activity

        preferences = BrightnessPreferences(context)

        this.brightnessEnabled = enableBrightness
        this.volumeEnabled = enableVolume

        if(enableBrightness){

            val currentScreenBrightness: Int

            val layoutParams: WindowManager.LayoutParams = activity?.window?.attributes!!

            // A savedBrightness() result of -1 is treated as no saved value, and the brightness
            // starts at bar 50, which is window brightness 0.5.
            if (preferences != null && preferences!!.savedBrightness() == -1) {
                currentScreenBrightness = 50
                layoutParams.screenBrightness = 0.5f
            } else {
                currentScreenBrightness = preferences?.savedBrightness()!!
                layoutParams.screenBrightness =
                    (currentScreenBrightness.toDouble() / brightnessMaxProgress).toFloat()
            }

            activity?.window?.attributes = layoutParams

            brightnessProgress = currentScreenBrightness
            updateBrightnessProgress(currentScreenBrightness)
            updateBrightnessProgressText("$currentScreenBrightness")

        }

        if(enableVolume){

            // The current and maximum index of STREAM_MUSIC are read here, so the bar starts in
            // step with the system volume.
            audioManager =
                activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)!!
            maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)!!

            updateVolumeProgressFromCurrentVolume()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A PlayerView passed to setPlayerView before attachment takes precedence, since the id
        // lookup runs only while playerView is null.
        if (playerView == null && playerViewId != -1) playerView = rootView.findViewById(playerViewId)
    }

    /**
     * Key down events are not consumed here.
     * */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    /**
     * Schedules hiding the overlay; the event is not consumed.
     * */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        onScrollActionUp()
        return false
    }

    /**
     * The split point is half the display width from displayMetrics, not this view's width. An x
     * exactly at the midpoint goes to brightness, and a null event is ignored.
     */
    override fun onScrollActionMove(event: MotionEvent?, deltaY: Float) {
        val x = event?.x
        val width = resources.displayMetrics.widthPixels
        val mVolBright_Separator = width.toFloat() / 2
        val deltaLog = "deltaY: $deltaY"

        if (x != null) {
            try {
                when {
                    x <= mVolBright_Separator -> {
                        if(brightnessEnabled) adjustScreenBrightness(deltaY = deltaY)
                    }
                    else -> {
                        if(volumeEnabled) adjustVolume(deltaY = deltaY)
                    }
                }
            } catch (e: IllegalArgumentException) {
                return
            } catch (e: IndexOutOfBoundsException) {
                return
            }
        }

    }

    override fun onScrollActionUp() {
        // Hides after visibilityDuration ms, 500 unless set by attribute; an earlier posted hide is
        // replaced by the new one. Handler() binds to the creating thread's looper.
        hideHandler.removeCallbacks(hideOverlay)
        hideHandler.postDelayed(hideOverlay, visibilityDuration)

    }

    /**
     * Steps the music stream volume for the volume up/down keys;
     * any other key is passed on to [onKeyDown].
     * */
    fun requestKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var handled = true
        when (keyCode) {

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                showProgressBar(VOLUME_TAG)
                // The volume is read from the system on each press, so changes made elsewhere are
                // picked up. At minVolume or maxVolume the bar still shows, but the volume stays
                // the same, e.g. 15 of 15 on volume up.
                currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)!!
                val volumeLog = "mCurrentSystemVolume: $currentVolume"
                if (currentVolume > minVolume) {
                    --currentVolume
                    audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0)
                    updateVolumeProgressFromCurrentVolume()
                }
            }
            KeyEvent.KEYCODE_VOLUME_UP -> {
                showProgressBar(VOLUME_TAG)
                currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)!!
                val volumeLog = "mCurrentSystemVolume: $currentVolume, mVolumeProgressBarFinalValue: $volumeProgress"
                if (currentVolume < maxVolume) {
                    ++currentVolume
                    audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0)
                    updateVolumeProgressFromCurrentVolume()
                }
            }

            else -> {
                handled = false
            }
        }
        // Keys other than volume up and down go to onKeyDown, which returns false, so the caller
        // can handle them.
        if (!handled) return onKeyDown(keyCode, event)
        return handled
    }

    /**
     * Forwards to onKeyUp, which posts the delayed hide and reports the key as not consumed.
     */
    fun requestKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return onKeyUp(keyCode, event)
    }

    /**
     * Sets the PlayerView directly, which makes the playerView attribute lookup in
     * onAttachedToWindow unnecessary.
     */
    fun setPlayerView(playerView: PlayerView) {
        this.playerView = playerView
    }
}
