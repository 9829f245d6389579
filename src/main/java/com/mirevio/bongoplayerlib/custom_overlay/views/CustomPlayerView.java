/*
 * Extends the ExoPlayer PlayerView so touches drive a double-tap mode and a vertical scroll mode,
 * each reported to its own listener. Touches go through a GestureDetectorCompat until a long
 * press, or a scroll step of at least 5 pixels, sets scrolling. From then on, onTouchEvent handles
 * events itself and reports Y offsets until the finger lifts or the gesture is cancelled. A double
 * tap starts a mode kept alive by a delayed runnable on the handler; it ends with
 * onDoubleTapFinished when the timeout expires or cancelInDoubleTapMode is called. The inner
 * GestureListener and the outer view share the doubleTapActive, downY and scrolling fields.
 */
package com.mirevio.bongoplayerlib.custom_overlay.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

import com.mirevio.bongoplayerlib.custom_overlay.PlayerDoubleTapListener;
import com.mirevio.bongoplayerlib.custom_overlay.PlayerScrollListener;
import com.google.android.exoplayer2.ui.PlayerView;

import org.jetbrains.annotations.NotNull;

public class CustomPlayerView extends PlayerView {
    public static final String TAG = ".CustomPlayerView";
    public static final Companion Companion = new Companion();
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so the exit
     * runnable runs on that thread.
     */
    public final Handler handler = new Handler();
    public boolean doubleTapActive;
    /**
     * Milliseconds before double-tap mode ends; every keepInDoubleTapMode call restarts the count.
     */
    public long doubleTapTimeout = 650;
    /**
     * Y of the last down or last reported move, so each move offset is incremental and positive
     * when the finger moves up.
     */
    public float downY;
    public boolean scrolling;
    public final GestureDetectorCompat gestureDetector;


    public CustomPlayerView(Context context) {
        this(context, null);
        // Only this constructor hides the view; the two-argument one used by inflation leaves
        // visibility unchanged.
        setVisibility(GONE);
    }

    public CustomPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetectorCompat(context, new GestureListener());
    }

    /**
     * Runs only if no later keepInDoubleTapMode call removed it first.
     */
    public final Runnable doubleTapExitRunnable = new Runnable() {
        @Override
        public final void run() {
            doubleTapActive = false;
            PlayerDoubleTapListener playerDoubleTapListener = getPlayerDoubleTapListener();
            
            if (playerDoubleTapListener != null) {
                playerDoubleTapListener.onDoubleTapFinished();
            }
        }
    };

    public final void keepInDoubleTapMode() {
        doubleTapActive = true;
        // Removing before posting keeps at most one exit pending: calls at 0 ms and 400 ms end the
        // mode at 1050 ms.
        handler.removeCallbacks(doubleTapExitRunnable);
        handler.postDelayed(doubleTapExitRunnable, doubleTapTimeout);
    }

    public final void cancelInDoubleTapMode() {
        // The listener is notified even if the mode was not active.
        handler.removeCallbacks(doubleTapExitRunnable);
        doubleTapActive = false;
        PlayerDoubleTapListener playerDoubleTapListener = getPlayerDoubleTapListener();
        if (playerDoubleTapListener != null) {
            playerDoubleTapListener.onDoubleTapFinished();
        }
    }

    public final PlayerDoubleTapListener getPlayerDoubleTapListener() {
        return doubleTapListener;
    }


    public final void setDoubleTapListener(PlayerDoubleTapListener listener) {
        // A null listener is ignored here, whereas setPlayerDoubleTapListener accepts null and so
        // can clear it.
        if (listener != null) {
            doubleTapListener = listener;
        }
    }

    public final PlayerScrollListener getPlayerScrollListener() {
        return scrollListener;
    }

    public final void setPlayerScrollListener(PlayerScrollListener listener){
        scrollListener = listener;
    }

    public PlayerDoubleTapListener doubleTapListener;

    public PlayerScrollListener scrollListener;

    public final void setPlayerDoubleTapListener(PlayerDoubleTapListener listener) {
        doubleTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent ev) {
        // Once scrolling starts, events skip the gesture detector until the finger lifts, the
        // gesture is cancelled or there is no player.
        if (scrolling) {
            if (getPlayer() != null) {
                // getAction is unmasked, so multi-pointer actions carrying a pointer index go to
                // default and are consumed.
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Example: downY 300 and a move to 280 give offset 20; downY becomes 280.
                        // A zero offset skips the listener and leaves downY as it is.
                        float offset = downY - ev.getY();
                        if (offset != 0) {
                            PlayerScrollListener listener = scrollListener;
                            if (listener != null) {
                                listener.onScrollActionMove(ev, offset);
                            }
                            downY = ev.getY();
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        PlayerScrollListener listener = scrollListener;
                        if (listener != null) {
                            listener.onScrollActionUp();
                        }
                        // Falls out of the switch so that scrolling is reset below.
                        break;
                    default:
                        return true;
                }
            } else {
                // With no player, any event ends the scroll at once.
                PlayerScrollListener listener = scrollListener;
                if (listener != null) {
                    listener.onScrollActionUp();
                }
            }
            scrolling = false;
            return true;
        } else {
            /*GestureDetector handles single taps and doubleTaps and scrolling on the playerView*/
            gestureDetector.onTouchEvent(ev);
        }
        // Returning true on every path keeps the whole gesture stream coming to this view.
        return true;
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(@NotNull MotionEvent event) {
            // Only the first double tap starts the mode and reports its position;
            // keepInDoubleTapMode arms the timeout.
            if (!doubleTapActive) {
                doubleTapActive = true;
                keepInDoubleTapMode();
                PlayerDoubleTapListener listener = getPlayerDoubleTapListener();
                if (listener != null) {
                    listener.onDoubleTapStarted(event.getX(), event.getY());
                    return true;
                }
            }
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(@NotNull MotionEvent event) {
            // The lift of the second tap becomes a progress-up while the mode is active.
            if (event.getActionMasked() == MotionEvent.ACTION_UP && doubleTapActive) {
                PlayerDoubleTapListener listener = getPlayerDoubleTapListener();
                if (listener != null) {
                    listener.onDoubleTapProgressUp(event.getX(), event.getY());
                }
                return true;
            }
            return super.onDoubleTapEvent(event);
        }

        @Override
        public boolean onDown(@NotNull MotionEvent event) {
            // Set on every down, so a later scroll measures from the touch point.
            downY = event.getY();
            if (doubleTapActive) {
                PlayerDoubleTapListener listener = getPlayerDoubleTapListener();
                if (listener != null) {
                    listener.onDoubleTapProgressDown(event.getX(), event.getY());
                    return true;
                }
            }
            return true;
        }

        /**
         * A confirmed single tap clicks only outside double-tap mode.
         */
        @Override
        public boolean onSingleTapConfirmed(@NotNull MotionEvent event) {
            if (doubleTapActive) {
                return true;
            } else {
                return performClick();
            }
        }

        @Override
        public boolean onSingleTapUp(@NotNull MotionEvent event) {
            // Each quick tap while the mode is active reports a progress-up.
            if (doubleTapActive) {
                PlayerDoubleTapListener listener = getPlayerDoubleTapListener();
                if (listener != null) {
                    listener.onDoubleTapProgressUp(event.getX(), event.getY());
                    return true;

                }
            }
            return true;
        }

        @Override
        public void onLongPress(@NotNull MotionEvent e) {
            // A long press enters scroll mode without any movement.
            scrolling = true;
        }

        @Override
        public boolean onScroll(@NotNull MotionEvent e1, @NotNull MotionEvent e2, float distanceX, float distanceY) {
            if (!doubleTapActive) {
                // distanceY is the change since the previous scroll callback: 3 px gives false and
                // 6 px gives true. Once true, the detector is bypassed, so the value holds until
                // the finger lifts.
                scrolling = Math.abs(distanceY) >= 5;
            }
            return true;
        }
    }

    /**
     * Has no members; the static Companion field only holds an instance.
     */
    public static final class Companion {
        public Companion() {}
    }
}
