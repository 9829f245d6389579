/*
 * OkHttp callback that sets the time bar's preview state from a preview thumbnail request.
 * Previews are enabled on a successful response and disabled on an error response or a failed
 * call.
 */
package app.player.listeners;

import com.mirevio.bongoplayerlib.BongoPlayer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PreviewThumbnailCallback implements Callback
  {
      public final String previewUrl;
      public final BongoPlayer player;

      public PreviewThumbnailCallback(BongoPlayer player, String previewUrl){
          this.player = player;
          this.previewUrl = previewUrl;
      }

      @Override public void onFailure(Call call, IOException e) {
          // The time bar may not exist yet, so it is checked before use.
          if (this.player.previewTimeBar != null) {
              this.player.previewTimeBar.setPreviewEnabled(false);
          }
          String message = "preview thumbnail =" + previewUrl + " check response = [" + e.getMessage() + "]";
      }

      @Override public void onResponse(Call call, Response response) {
          if (response != null) {
              if (this.player.previewTimeBar != null) {
                  // isSuccessful is true only for 2xx codes, so a 404 turns previews off.
                  this.player.previewTimeBar.setPreviewEnabled(response.isSuccessful());
              }
              String message = "preview thumbnail =" + previewUrl + "check response = [" + response.isSuccessful() + "]";
              // Closing the response frees its body and connection.
              response.close();
          }
      }
  }
