package app.player.listeners;

import com.mirevio.bongoplayerlib.BongoPlayer;

import java.io.IOException;

import p.f_2;
import p.g0;
import p.g_2;

public class PreviewThumbnailCallback implements g_2
  {
      public final String previewUrl;
      public final BongoPlayer player;

      public PreviewThumbnailCallback(BongoPlayer player, String previewUrl){
          this.player = player;
          this.previewUrl = previewUrl;
      }

      /**
       * A failed request turns previews off on the time bar.
       */
      @Override public void onFailure(f_2 call, IOException e) {
          if (BongoPlayer.getPreviewTimeBar(this.player) != null) {
              BongoPlayer.getPreviewTimeBar(this.player).setPreviewEnabled(false);
          }
          String message = "preview thumbnail =" + previewUrl + " check response = [" + e.getMessage() + "]";
      }

      @Override public void onResponse(f_2 call, g0 response) {
          // A null response leaves the preview flag as it was.
          if (response != null) {
              if (BongoPlayer.getPreviewTimeBar(this.player) != null) {
                  // The flag is reset on every response, so a later response can re-enable
                  // previews that an earlier failure turned off.
                  BongoPlayer.getPreviewTimeBar(this.player).setPreviewEnabled(response.O());
              }
              String message = "preview thumbnail =" + previewUrl + "check response = [" + response.O() + "]";
          }
      }
  }
