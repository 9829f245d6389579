/* Stand-in for the Youbora / NPAW analytics library (com.nicepeopleatwork:youboralib and its adapters), which no
 * registry here serves. Only what the app calls. Nothing is sent anywhere: what the plugin is given is written to the
 * log (android.util.Log, tag "Youbora"). */
package com.npaw.youbora.lib6.exoplayer2;

import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;

/** Watches an ExoPlayer and logs its playback states and errors. */
public class Exoplayer2Adapter extends PlayerAdapter<Player> {

    private BandwidthMeter bandwidthMeter;

    private final Player.EventListener listener = new Player.EventListener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            Log.i("Youbora", "player state: " + state
                    + (bandwidthMeter != null ? ", bitrate estimate: " + bandwidthMeter.getBitrateEstimate() : ""));
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Log.i("Youbora", "player error: " + error);
        }
    };

    public Exoplayer2Adapter(Player player) {
        super(player);
        if (player != null) {
            player.addListener(listener);
        }
    }

    public void setBandwidthMeter(BandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }

    public void setCustomEventLogger(MappingTrackSelector trackSelector) {
        Log.i("Youbora", "track selector: " + trackSelector);
    }

    @Override
    public void dispose() {
        if (getPlayer() != null) {
            getPlayer().removeListener(listener);
        }
    }
}
