/*
 * Loads the preview image for a scrub position. It pauses a playing player, asks the BongoPlayer
 * for the image URL at that position, and has Glide load it into the thumb view, caching it on
 * disk.
 */
package app.player.listeners;

import com.mirevio.bongoplayerlib.BongoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.rubensousa.previewseekbar.PreviewLoader;

public class PreviewPositionListener implements PreviewLoader
{
    public final BongoPlayer player;

    public PreviewPositionListener(BongoPlayer player){
        this.player = player;
    }

    @Override public void loadPreview(long position, long offset) {

        // With no thumb view, even the pause is skipped.
        if(player.previewThumb == null) {
            return;
        }
        if(player.getPlayer()!=null && player.getPlayer().isPlaying()){
            player.getPlayer().setPlayWhenReady(false);
        }
        // Both the player's own flag and the time bar's preview flag, which
        // PreviewThumbnailCallback sets, must be on.
        if (player.previewThumbEnabled && player.previewTimeBar.isPreviewEnabled()) {
            String previewImageUrl = player.getPreviewUrlFor(position);

            // A null URL leaves the thumb showing its previous image.
            if (previewImageUrl != null) {
                Glide.with(player.previewThumb)
                      .load(previewImageUrl)
                      .diskCacheStrategy(DiskCacheStrategy.ALL)
                      .into(player.previewThumb);
            }
        }
    }
}
