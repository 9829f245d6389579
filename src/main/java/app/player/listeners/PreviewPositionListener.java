package app.player.listeners;

import com.mirevio.bongoplayerlib.BongoPlayer;

import h.f.a.b;
import h.f.a.i_2;
import h.f.a.n.o.j_2;
import h.l.c.a.c;

public class PreviewPositionListener implements c
{
    public final BongoPlayer player;

    public PreviewPositionListener(BongoPlayer player){
        this.player = player;
    }

    @Override public void a(long position, long offset) {

        // Without an image view there is nothing to load into, so playback is left running too.
        if(BongoPlayer.getPreviewImageView(player) == null) {
            return;
        }
        // Playback pauses on every position change, even when the preview is hidden or disabled.
        if(BongoPlayer.getPlayer(player)!=null && BongoPlayer.getPlayer(player).isPlaying()){
            BongoPlayer.getPlayer(player).setPlayWhenReady(false);
        }
        if (BongoPlayer.isPreviewVisible(player) && BongoPlayer.getPreviewTimeBar(player).isPreviewEnabled()) {
            String previewImageUrl = BongoPlayer.getPreviewUrl(player, position);

            // getPreviewUrl may return null; no image load starts then.
            if (previewImageUrl != null) {
                ((i_2) b.u(BongoPlayer.getPreviewImageView(player))
                      .r(previewImageUrl)
                      .f(j_2.a))
                      .A0(BongoPlayer.getPreviewImageView(player));
            }
        }
    }
}
