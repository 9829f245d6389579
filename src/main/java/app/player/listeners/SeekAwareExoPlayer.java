/*
 * SimpleExoPlayer that, before each seekTo(window, position), tells an optional StateListener
 * whether the seek moves backward or forward. It is built with a DefaultMediaSourceFactory for the
 * given context and with lazy preparation on.
 */
package app.player.listeners;

import android.content.Context;
import android.os.Looper;

import com.mirevio.bongoplayerlib.BplayerEventListener.StateListener;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Clock;

public class SeekAwareExoPlayer extends SimpleExoPlayer
{
    /**
     * Left null, seeks happen without reports; it is assigned after construction.
     */
    public StateListener stateListener;

    public SeekAwareExoPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl, BandwidthMeter bandwidthMeter, AnalyticsCollector analyticsCollector, Clock clock, Looper applicationLooper) {
        // Passing true makes playlist items prepare lazily rather than all at once.
        super(context, renderersFactory, trackSelector, new DefaultMediaSourceFactory(context), loadControl, bandwidthMeter, analyticsCollector, /* useLazyPreparation= */ true, clock, applicationLooper);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        if(stateListener!=null){
            long currentPosition = getCurrentPosition();
            // Compares against the position in the current window whatever windowIndex is. At
            // 30,000 ms, seeking to 10,000 calls onRewind, and seeking to 30,000 calls
            // onFastForward.
            if( currentPosition > positionMs){
                stateListener.onRewind();
            }else {
                stateListener.onFastForward();
            }
        }
        // The listener runs before the seek, so getCurrentPosition above still returns the old
        // position.
        super.seekTo(windowIndex, positionMs);

    }

}
