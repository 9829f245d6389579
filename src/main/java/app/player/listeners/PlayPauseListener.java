/*
 * Pauses playback while the user drags the preview seek bar, and resumes it afterwards only if it
 * was set to play when the drag began. That earlier state is stored in the BongoPlayer's
 * previewScrubbing field between the two callbacks.
 */
package app.player.listeners;

import com.mirevio.bongoplayerlib.BongoPlayer;

import com.github.rubensousa.previewseekbar.PreviewBar;

public class PlayPauseListener implements PreviewBar.OnScrubListener
{
    public final BongoPlayer player;

    public PlayPauseListener(BongoPlayer player){
        this.player = player;
    }

    @Override
    public void onScrubStop(PreviewBar previewView) {
        // previewScrubbing holds the play-when-ready value captured by onScrubStart.
        if(player.getPlayer()!=null && player.previewScrubbing){
            player.getPlayer().setPlayWhenReady(true);
        }
    }

    @Override
    public void onScrubStart(PreviewBar previewView) {
        if(this.player.getPlayer()!=null){
            player.previewScrubbing = player.getPlayer().getPlayWhenReady();
            this.player.getPlayer().setPlayWhenReady(false);
        }

    }

    @Override
    public void onScrubMove(PreviewBar previewView, int progress, boolean fromUser) {

    }
}
