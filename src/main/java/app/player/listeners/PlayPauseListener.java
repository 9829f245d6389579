package app.player.listeners;

import com.mirevio.bongoplayerlib.BongoPlayer;

import h.l.c.a.a_2;

/**
 * Pauses playback when a preview drag starts and resumes it afterwards, but only if the library
 * allows resuming.
 */
public class PlayPauseListener implements a_2.b
{
    public final BongoPlayer player;

    public PlayPauseListener(BongoPlayer player){
        this.player = player;
    }

    @Override
    public void a(a_2 previewView) {
        if(BongoPlayer.getPlayer(player)!=null && BongoPlayer.isResumeAllowed(player)){
            BongoPlayer.getPlayer(player).setPlayWhenReady(true);
        }
    }

    @Override
    public void b(a_2 previewView) {
        if(BongoPlayer.getPlayer(this.player)!=null){
            // Reads getPlayWhenReady before clearing it; reversing these lines would always record
            // false.
            BongoPlayer.setNextButtonVisible(player, BongoPlayer.getPlayer(player).getPlayWhenReady());
            BongoPlayer.getPlayer(this.player).setPlayWhenReady(false);
        }

    }

    @Override
    public void c(a_2 previewView, int progress, boolean fromUser) {

    }
}
