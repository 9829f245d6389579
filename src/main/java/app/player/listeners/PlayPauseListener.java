package app.player.listeners;

import com.mirevio.bongoplayerlib.BongoPlayer;

import com.github.rubensousa.previewseekbar.PreviewBar;

/**
 * Pauses playback when a preview drag starts and resumes it afterwards, but only if the library
 * allows resuming.
 */
public class PlayPauseListener implements PreviewBar.OnScrubListener
{
    public final BongoPlayer player;

    public PlayPauseListener(BongoPlayer player){
        this.player = player;
    }

    @Override
    public void onScrubStop(PreviewBar previewView) {
        if(BongoPlayer.getPlayer(player)!=null && BongoPlayer.isResumeAllowed(player)){
            BongoPlayer.getPlayer(player).setPlayWhenReady(true);
        }
    }

    @Override
    public void onScrubStart(PreviewBar previewView) {
        if(BongoPlayer.getPlayer(this.player)!=null){
            // Reads getPlayWhenReady before clearing it; reversing these lines would always record
            // false.
            BongoPlayer.setNextButtonVisible(player, BongoPlayer.getPlayer(player).getPlayWhenReady());
            BongoPlayer.getPlayer(this.player).setPlayWhenReady(false);
        }

    }

    @Override
    public void onScrubMove(PreviewBar previewView, int progress, boolean fromUser) {

    }
}
