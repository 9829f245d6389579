/*
 * Immutable result of a remote display session request, holding a Status and the presentation
 * Display.
 */
package cast.internal.media;

import android.view.Display;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.CastRemoteDisplay;
import com.google.android.gms.common.api.Status;

public final class RemoteDisplaySessionResultImpl
    implements CastRemoteDisplay.CastRemoteDisplaySessionResult {

  public final Status status;

  public final Display display;

  /**
   * This path always uses Status.RESULT_SUCCESS. The status-only constructor leaves display null, so
   * getPresentationDisplay returns null.
   */
  public RemoteDisplaySessionResultImpl(Display display) {
    this.status = Status.RESULT_SUCCESS;
    this.display = display;
  }

  /**
   * Used for failures, as when SessionOperation builds its failed result from a Status.
   */
  public RemoteDisplaySessionResultImpl(Status status) {
    this.status = status;
    this.display = null;
  }

  @Override
  @Nullable
  public Display getPresentationDisplay() {
    return display;
  }

  @Override
  public Status getStatus() {
    return status;
  }
}
