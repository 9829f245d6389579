package app.player.listeners;

import android.content.Context;
import android.os.Looper;

import com.mirevio.bongoplayerlib.BplayerEventListener.StateListener;

import h.m.b.c.g0;
import h.m.b.c.n1.h_2;
import h.m.b.c.q1.i_2;
import h.m.b.c.w0;
import h.m.b.c.y0;

public class SeekAwareExoPlayer extends y0
{
    public StateListener stateListener;

    public SeekAwareExoPlayer(Context context, w0 renderersFactory, h_2 trackSelector, g0 loadControl, h.m.b.c.p1.h_2 bandwidthMeter, h.m.b.c.b1.a_2 analyticsCollector, i_2 clock, Looper applicationLooper) {
        super(context, renderersFactory, trackSelector, loadControl, bandwidthMeter, analyticsCollector, clock, applicationLooper);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // Reports the direction before delegating, so getCurrentPosition still gives the position
        // before the seek.
        if(stateListener!=null){
            long currentPosition = getCurrentPosition();
            // A seek to the current position counts as fast-forward.
            if( currentPosition > positionMs){
                stateListener.onRewind();
            }else {
                stateListener.onFastForward();
            }
        }
        super.seekTo(windowIndex, positionMs);

    }

}
