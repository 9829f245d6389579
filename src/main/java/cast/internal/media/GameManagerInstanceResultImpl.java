/*
 * Immutable result pairing a Status with a GameManagerClient, which may be null.
 */
package cast.internal.media;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.games.GameManagerClient;
import com.google.android.gms.common.api.Status;

public final class GameManagerInstanceResultImpl
    implements GameManagerClient.GameManagerInstanceResult {

  public final Status status;

  public final GameManagerClient gameManagerClient;

  /**
   * The client is nullable, so getGameManagerClient can return null, such as when no client was
   * built.
   */
  public GameManagerInstanceResultImpl(
      Status status, @Nullable GameManagerClient gameManagerClient) {
    this.status = status;
    this.gameManagerClient = gameManagerClient;
  }

  @Override
  @Nullable
  public GameManagerClient getGameManagerClient() {
    return gameManagerClient;
  }

  @Override
  public Status getStatus() {
    return status;
  }
}
