/*
 * Shows a rewind or fast-forward overlay on a player view when double-tap progress events arrive.
 * Taps in the left 35% of the view's width seek back, taps in the right 35% seek forward, and taps
 * in the middle leave double-tap mode. setPlayer and setPlayerView must be called before taps
 * arrive, because onDoubleTapProgressUp returns early while either is unset. Each side tap
 * restarts the circle animation at the tap point, adds the step to a running seconds total on that
 * side's label, and seeks through seekToPosition. When the circle animation ends, its callback
 * hides the overlay, re-enables the controller and stops the arrow animations.
 */
package com.mirevio.bongoplayerlib.custom_overlay.overlays

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.mirevio.bongoplayerlib.R
import com.mirevio.bongoplayerlib.custom_overlay.PlayerDoubleTapListener
import com.mirevio.bongoplayerlib.custom_overlay.views.CircleClipTapView
import com.mirevio.bongoplayerlib.custom_overlay.views.CustomPlayerView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.Player

class DoubleTapOverlay : ConstraintLayout, PlayerDoubleTapListener {

    companion object {
        const val TAG = ".DoubleTapOverlay"
    }

    /**
     * Arrow animations drawn as top compound drawables of the two labels; each starts when its
     * side becomes visible and both stop in the end-of-animation callback.
     */
    private lateinit var mRewindAnimation: AnimationDrawable
    private lateinit var mForwardAnimation: AnimationDrawable

    private var mPlayerView: PlayerView? = null
    private var mExoPlayer: Player? = null
    /**
     * Milliseconds moved per tap; the label adds seekStepMs / 1000 with integer division, so 10000
     * adds 10 and 1500 adds only 1.
     */
    private var seekStepMs: Int = 10000
    /**
     * Running total shown on the active side's label; it is reset to 0 whenever that side's
     * container was not already visible.
     */
    private var totalSeconds: Int = 0
    private val attributeSet: AttributeSet?

    constructor(context: Context) : this(context, null) {
        // Only the one-argument constructor starts hidden; the attrs constructor keeps the
        // inflated visibility.
        visibility = View.GONE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attributeSet = attrs
        // Inflating with attachToRoot true puts the layout under this view, so the findViewById
        // calls below resolve within it.
        LayoutInflater.from(context).inflate(R.layout.double_tap_overlay, this, true)

        mForwardAnimation =
            ContextCompat.getDrawable(context, R.drawable.double_tap_forward_animation) as AnimationDrawable
        mRewindAnimation =
            ContextCompat.getDrawable(context, R.drawable.double_tap_rewind_animation) as AnimationDrawable

        // The animation goes in the top slot so the arrows sit above the seconds text.
        findViewById<TextView>(R.id.textview_forward).setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            mForwardAnimation,
            null,
            null
        )

        findViewById<TextView>(R.id.textview_rewind).setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            mRewindAnimation,
            null,
            null
        )

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleTapOverlay, 0, 0)

            // the playerView attribute is read but not used
            typedArray.getResourceId(R.styleable.DoubleTapOverlay_double_tap_overlay_playerView, -1)

            // animation length
            findViewById<CircleClipTapView>(R.id.circle_clip_tap_view).setAnimationDuration(
                typedArray.getInt(
                    R.styleable.DoubleTapOverlay_double_tap_overlay_animationDuration,
                    650
                ).toLong()
            )
            // visibilityDuration is set on circleAnimator directly, separately from the value
            // passed to setAnimationDuration.
            findViewById<CircleClipTapView>(R.id.circle_clip_tap_view).circleAnimator.duration =
                typedArray.getInt(
                    R.styleable.DoubleTapOverlay_double_tap_overlay_visibilityDuration,
                    800
                ).toLong()

            // fast-forward/fast-rewind duration
            seekStepMs = typedArray.getInt(R.styleable.DoubleTapOverlay_double_tap_overlay_ffrDuration, 10000)

            // customizing the view
            findViewById<CircleClipTapView>(R.id.circle_clip_tap_view).arcSize =
                typedArray.getDimensionPixelSize(
                    R.styleable.DoubleTapOverlay_double_tap_overlay_arcSize,
                    context.resources.getDimensionPixelSize(R.dimen.double_tap_overlay_arc_size)
                ).toFloat()

            findViewById<CircleClipTapView>(R.id.circle_clip_tap_view).circleColor =
                typedArray.getColor(
                    R.styleable.DoubleTapOverlay_double_tap_overlay_tapCircleColor,
                    ContextCompat.getColor(context, R.color.double_tap_overlay_tap_circle_color)
                )
            findViewById<CircleClipTapView>(R.id.circle_clip_tap_view).circleBackgroundColor =
                typedArray.getColor(
                    R.styleable.DoubleTapOverlay_double_tap_overlay_backgroundCircleColor,
                    ContextCompat.getColor(context, R.color.double_tap_overlay_background_circle_color)
                )

            // Recycled only after every attribute has been read.
            typedArray.recycle()
        } else {
            // Without attributes, the same defaults as the getInt/getColor fallbacks above are
            // applied: 650 ms, 800 ms, and the dimen and color resources.
            findViewById<CircleClipTapView>(R.id.circle_clip_tap_view).setAnimationDuration(650)
            findViewById<CircleClipTapView>(R.id.circle_clip_tap_view).circleAnimator.duration = 800
            findViewById<CircleClipTapView>(R.id.circle_clip_tap_view).arcSize =
                context.resources.getDimensionPixelSize(R.dimen.double_tap_overlay_arc_size).toFloat()
            findViewById<CircleClipTapView>(R.id.circle_clip_tap_view).circleColor =
                ContextCompat.getColor(context, R.color.double_tap_overlay_tap_circle_color)
            findViewById<CircleClipTapView>(R.id.circle_clip_tap_view).circleBackgroundColor =
                ContextCompat.getColor(context, R.color.double_tap_overlay_background_circle_color)
        }


        // When the animation is complete we need to update some ui elements.
        findViewById<CircleClipTapView>(R.id.circle_clip_tap_view).setPerformAtEnd {
            // Undoes onDoubleTapProgressUp, which hid the controller when it first showed the
            // overlay.
            visibility = View.GONE
            mPlayerView?.useController = true
            // The controller is shown again only when playback is not set to play when ready.
            if (!mExoPlayer?.playWhenReady!!) {
                mPlayerView?.showController()
            }
            // The containers become INVISIBLE, so the next side tap finds its container not
            // VISIBLE and resets totalSeconds.
            findViewById<FrameLayout>(R.id.rewind_container).visibility = View.INVISIBLE
            findViewById<FrameLayout>(R.id.forward_container).visibility = View.INVISIBLE
            mForwardAnimation.stop()
            mRewindAnimation.stop()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDoubleTapStarted(x: Float, y: Float) {

    }

    override fun onDoubleTapProgressDown(x: Float, y: Float) {
    }

    override fun onDoubleTapProgressUp(x: Float, y: Float) {
        // Returns while the player or player view has not been set.
        if (mExoPlayer?.currentPosition == null || mPlayerView?.width == null) return
        // Prevent accidentally triggering when start/end of video
        mExoPlayer?.let {
            val dtValue = it.currentPosition
            // For a 1000 px wide view, a tap at x = 300 (below 350) is ignored while the position
            // is at or under 500 ms; likewise, a right-side tap is ignored within 500 ms of the
            // duration.
            if (x < mPlayerView!!.width * .35 && dtValue <= 500) return
            if (x > mPlayerView!!.width * .65 && dtValue >= it.duration - 500) return
        }

        // The first side tap shows the overlay and disables the controller; a center tap while the
        // overlay is hidden does nothing.
        if (visibility != View.VISIBLE) {
            if (x < mPlayerView!!.width * .35 || x > mPlayerView!!.width * .65) {
                mPlayerView?.useController = false
                visibility = View.VISIBLE
            } else return
        }

        if (x < mPlayerView!!.width * .35) {
            // user double-tapped on the first 35% of the screen.
            if (findViewById<FrameLayout>(R.id.rewind_container).visibility != View.VISIBLE) {
                // This runs on the first tap of a run or on a switch from the other side, so the
                // count restarts.
                totalSeconds = 0
                findViewById<FrameLayout>(R.id.forward_container).visibility = View.INVISIBLE
                findViewById<FrameLayout>(R.id.rewind_container).visibility = View.VISIBLE
                mRewindAnimation.start()
            }

            // Restarts the circle animation and moves it to the tap point, which extends the
            // overlay's lifetime with each tap.
            findViewById<CircleClipTapView>(R.id.circle_clip_tap_view).resetAnimation {
                findViewById<CircleClipTapView>(R.id.circle_clip_tap_view).updatePosition(x, y)
            }
            // With seekStepMs 10000, three quick taps show 10, 20, then 30 seconds.
            totalSeconds += seekStepMs / 1000
            findViewById<TextView>(R.id.textview_rewind).text = "$totalSeconds seconds"
            // Seeks relative to the current position; seekToPosition clamps the target to the
            // media bounds.
            seekToPosition(mExoPlayer!!.currentPosition - seekStepMs)
        } else if (x > mPlayerView!!.width * .65) {
            // user double-tapped on the last 35% of the screen.
            if (findViewById<FrameLayout>(R.id.forward_container).visibility != View.VISIBLE) {
                totalSeconds = 0
                findViewById<FrameLayout>(R.id.rewind_container).visibility = View.INVISIBLE
                findViewById<FrameLayout>(R.id.forward_container).visibility = View.VISIBLE
                mForwardAnimation.start()
            }

            findViewById<CircleClipTapView>(R.id.circle_clip_tap_view).resetAnimation {
                findViewById<CircleClipTapView>(R.id.circle_clip_tap_view).updatePosition(x, y)
            }
            totalSeconds += seekStepMs / 1000
            findViewById<TextView>(R.id.textview_forward).text = "$totalSeconds seconds"
            seekToPosition(mExoPlayer!!.currentPosition + seekStepMs)
        } else {
            // user double-tapped the center area; leave double-tap mode
            (mPlayerView as? CustomPlayerView)?.cancelInDoubleTapMode()
            // Stops the circle animation at once instead of letting it run its full duration.
            findViewById<CircleClipTapView>(R.id.circle_clip_tap_view).circleAnimator.end()
        }
    }

    override fun onDoubleTapFinished() {

    }

    /**
     * Needed before any tap is handled; onDoubleTapProgressUp reads position and duration from
     * this player.
     */
    fun setPlayer(player: Player) {
        this.mExoPlayer = player
    }

    fun setPlayerView(playerView: PlayerView) {
        this.mPlayerView = playerView
    }

    /**
     * Clamps the target into [0, duration]. For example, with duration 60000 and position 55000, a
     * forward tap gives 65000 and seeks to 60000.
     */
    fun seekToPosition(newPosition: Long) {
        if (newPosition <= 0) {
            mExoPlayer?.seekTo(0)
            return
        }
        mExoPlayer?.let {
            val duration = it.duration
            if (newPosition >= duration) {
                mExoPlayer?.seekTo(duration)
                return
            }
        }
        (mPlayerView as? CustomPlayerView)?.keepInDoubleTapMode()
        mExoPlayer?.seekTo(newPosition)
    }
}
