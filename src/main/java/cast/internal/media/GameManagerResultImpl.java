/*
 * Immutable result for a game manager request, holding its Status, player id, request id and
 * optional extra message JSON.
 */
package cast.internal.media;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.games.GameManagerClient;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

public final class GameManagerResultImpl implements GameManagerClient.GameManagerResult {

  public final Status status;

  public final String playerId;

  public final long requestId;

  public final JSONObject extraMessageData;

  /**
   * Values are stored as given; playerId and extraMessageData may be null and are returned as is
   * by their getters.
   */
  public GameManagerResultImpl(
      Status status, String playerId, long requestId, @Nullable JSONObject extraMessageData) {
    this.status = status;
    this.playerId = playerId;
    this.requestId = requestId;
    this.extraMessageData = extraMessageData;
  }

  @Override
  @Nullable
  public JSONObject getExtraMessageData() {
    return extraMessageData;
  }

  @Override
  @Nullable
  public String getPlayerId() {
    return playerId;
  }

  @Override
  public long getRequestId() {
    // The request id is a primitive long, so it is never null.
    return requestId;
  }

  @Override
  public Status getStatus() {
    return status;
  }
}
