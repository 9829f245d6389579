package cast.internal.media;

import android.view.View;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

/**
 * Shows and enables the view while a media session is active, no ad is playing and either a repeat
 * mode is set or the current queue item is not the first one. Otherwise the view is disabled.
 */
public final class CastButtonVisibility extends UIController {

  public final View button;

  public final int notVisible;

  /**
   * Starts disabled until a connected session or a status update enables it.
   */
  public CastButtonVisibility(View view, int notVisible) {
    this.button = view;
    this.notVisible = notVisible;
    view.setEnabled(false);
  }

  public void updateVisibility() {
    RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
    // Without a session only the enabled state changes; visibility stays as it was.
    if (remoteMediaClient == null || !remoteMediaClient.hasMediaSession()) {
      button.setEnabled(false);
    } else {
      MediaStatus status = remoteMediaClient.getMediaStatus();
      // Any repeat mode makes the button eligible. Without one, the current item must be past
      // index 0.
      boolean notRepeating = status.getQueueRepeatMode() == MediaStatus.REPEAT_MODE_REPEAT_OFF;
      boolean playingQueue = true;
      if (notRepeating) {
        // A null index, meaning the current item is not in the queue, disables the button.
        Integer currentIndex = status.getIndexById(status.getCurrentItemId());
        playingQueue = currentIndex != null && currentIndex > 0;
      }
      if (playingQueue && !remoteMediaClient.isPlayingAd()) {
        button.setVisibility(View.VISIBLE);
        button.setEnabled(true);
      } else {
        button.setVisibility(notVisible);
        button.setEnabled(false);
      }
    }
  }

  @Override
  public void onMediaStatusUpdated() {
    updateVisibility();
  }

  @Override
  public void onSendingRemoteMediaRequest() {
    // Disabled while a request is pending; the next status update re-evaluates it.
    button.setEnabled(false);
  }

  @Override
  public void onSessionConnected(CastSession session) {
    super.onSessionConnected(session);
    updateVisibility();
  }

  @Override
  public void onSessionEnded() {
    button.setEnabled(false);
    super.onSessionEnded();
  }
}
