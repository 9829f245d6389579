package app.player.listeners;

import com.mirevio.bongoplayerlib.BongoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.rubensousa.previewseekbar.PreviewLoader;

public class PreviewPositionListener implements PreviewLoader
{
    public final BongoPlayer player;

    public PreviewPositionListener(BongoPlayer player){
        this.player = player;
    }

    @Override public void loadPreview(long position, long offset) {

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
                ((RequestBuilder) Glide.with(BongoPlayer.getPreviewImageView(player))
                      .load(previewImageUrl)
                      .diskCacheStrategy(DiskCacheStrategy.ALL))
                      .into(BongoPlayer.getPreviewImageView(player));
            }
        }
    }
}
