/*
 * Links a subclass's player and player view to a MediaSessionCompat, to picture-in-picture, and to
 * an app-wide "finish_activity" broadcast that closes the other kind of player screen. On create
 * each screen registers its receiver. A live screen then asks video details screens to close, and
 * a details screen asks live screens to close. startMediaSession builds the session with the
 * title, a callback that forwards play and pause to the player, and a first state. Later updates
 * keep that state's actions, and onStop releases the session. A static flag on PlayerFragment's
 * companion records picture-in-picture mode and gates the "PIP_WINDOW" request.
 */
package com.veltevia.ottandroidbuildvariant.media;

import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.annotation.Nullable;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.PlayerFragment;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.mirevio.bongoplayerlib.BongoPlayer;
import com.mirevio.bongoplayerlib.BongoPlayerView;

public abstract class MediaSessionPlaybackActivity extends BaseActivity {
  /**
   * Null until startMediaSession runs and again after stopMediaSession, so every state write
   * checks it first.
   */
  public MediaSessionCompat mediaSession;

  /**
   * startMediaSession, stopMediaSession and enterPictureInPicture skip their work when this
   * returns null.
   */
  public abstract BongoPlayer getPlayer2();

  public abstract BongoPlayerView getPlayerView();

  // Finishes this screen when another player screen asks for it via a "finish_activity" broadcast.
  public BroadcastReceiver finishReceiver = new BroadcastReceiver() {

    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      // "VOD" closes only a VideoDetailsActivity2 and "LIVE" closes only a LiveVideoActivity.
      // "PIP_WINDOW" closes any screen, but only while the shared picture-in-picture flag is set.
      if (action.equals("finish_activity")) {
        Bundle bundle = intent.getExtras();
        // With no extras the name is null, which matches none of the checks below, so the screen
        // stays open.
        String activityName = bundle != null ? bundle.getString("activity_name") : null;
        if (((Object) MediaSessionPlaybackActivity.this) instanceof VideoDetailsActivity2) {
          if ("VOD".equals(activityName)) {
            finish();
          }
        }
        if (MediaSessionPlaybackActivity.this instanceof LiveVideoActivity) {
          if ("LIVE".equals(activityName)) {
            finish();
          }
        }
        if ("PIP_WINDOW".equals(activityName)) {
          // Static flag written by onPictureInPictureModeChanged of whichever player screen last
          // changed mode.
          if (PlayerFragment.Companion.isInPictureInPicture()) {
            finish();
          }
        }
      }
    }
  };

  public MediaSessionPlaybackActivity() {
  }
  /**
   * Called from onCreate and undone in onDestroy; from Android 13 the receiver is registered as
   * not exported.
   */
  public final void registerFinishReceiver() {
    IntentFilter intentFilter = new IntentFilter("finish_activity");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(finishReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(finishReceiver, intentFilter);
    }
  }

  public void startMediaSession(int pipActions, String title) {
    // Without a player no session is made, so updates that follow do nothing while mediaSession
    // stays null.
    if (getPlayer2() == null) return;

    mediaSession = new MediaSessionCompat(this, "MediaSession");
    mediaSession.setActive(true);
    // Makes the session's controller this activity's media controller, so media keys sent to the
    // activity reach the callback.
    MediaControllerCompat.setMediaController(this, mediaSession.getController());

    MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
    metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title);
    MediaMetadataCompat metadata = metadataBuilder.build();
    mediaSession.setMetadata(metadata);

    MediaSessionCallback mediaSessionCallback = new MediaSessionCallback(getPlayer2());
    mediaSession.setCallback(mediaSessionCallback);

    // First state is PLAYING or PAUSED as the player reports, allowing play, pause and toggle;
    // updatePlaybackState reuses these actions later. The long millisecond position is narrowed to
    // int.
    setPlaybackState(getPlayer2().isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED,
        PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE,
        (int) getPlayer2().getCurrentPosition(), pipActions);
  }

  /**
   * Pauses before releasing; clearing the field makes a second call a no-op and makes later
   * updates skip.
   */
  public void stopMediaSession() {
    if (getPlayer2() != null) {
      getPlayer2().pause();
    }

    if (mediaSession != null) {
      mediaSession.release();
      mediaSession = null;
    }
  }

  /**
   * Called with false on entering picture-in-picture and on each session command, and with the
   * negated mode in onPictureInPictureModeChanged.
   */
  public final void setControllerAutoShow2(boolean value) {
    if (value) {
      if (getPlayerView() == null) return;
      getPlayerView().setControllerAutoShow(true);
    } else {
      if (getPlayerView() == null) return;
      getPlayerView().hideController();
      getPlayerView().setControllerAutoShow(false);
    }
  }

  /**
   * This activity's own receiver also gets the request. A live screen sending "VOD" ignores it,
   * because its receiver finishes only on "LIVE" or "PIP_WINDOW".
   */
  public final void broadcastFinishActivity(String activityName) {
    Intent localIntent = new Intent("finish_activity");
    localIntent.putExtra("activity_name", activityName);
    sendBroadcast(localIntent);
  }

  /**
   * Acts only on API 24+ while in picture-in-picture, hiding controls and reporting PAUSED at the
   * current position.
   */
  public void updatePipPlaybackState(int pipAction) {
    boolean isInPipMode = false;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      isInPipMode = isInPictureInPictureMode();
      if (isInPipMode) {
        if (getPlayerView() != null) {
          getPlayerView().setControllerAutoShow(false);
          getPlayerView().hideController();
        }
        if (getPlayer2() != null) {
          updatePlaybackState(PlaybackStateCompat.STATE_PAUSED, (int) getPlayer2().getCurrentPosition(),
              pipAction);
        }
      }
    }
  }

  /**
   * Calls getPlayer2() without a null check, so callers need a player present.
   */
  public void updatePausedState(int pipAction) {
    updatePlaybackState(PlaybackStateCompat.STATE_PLAYING, (int) getPlayer2().getCurrentPosition(), pipAction);
  }

  // Keeps the session's current actions and only updates state and position.
  public final void updatePlaybackState(int state, int position, int pipActions) {
    // Does nothing below API 24 or before startMediaSession. The actions come from the state set
    // there, so changing state never changes which commands controllers may send.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mediaSession != null) {
      if (mediaSession.getController() == null) return;

      setPlaybackState(state, mediaSession.getController().getPlaybackState().getActions(), position, pipActions);
    }
  }

  /**
   * Each call builds a new state at speed 1.0 with pipActions stored as the active queue item id;
   * it is published only while a session exists.
   */
  public final void setPlaybackState(int state, long availableActions, int position, int pipActions) {
    PlaybackStateCompat.Builder playbackStateBuilder = new PlaybackStateCompat.Builder();
    playbackStateBuilder.setActions(availableActions);
    playbackStateBuilder.setActiveQueueItemId(pipActions);
    playbackStateBuilder.setState(state, position, 1.0F);

    if (mediaSession != null) {
      mediaSession.setPlaybackState(playbackStateBuilder.build());
    }
  }

  /**
   * Keeps the player it was built with, even if getPlayer2() later returns another one.
   */
  public class MediaSessionCallback extends MediaSessionCompat.Callback {
    public BongoPlayer player;

    public MediaSessionCallback(BongoPlayer player) {
      this.player = player;
    }

    @Override
    public void onPause() {
      super.onPause();
      if (player == null) {
        return;
      }
      player.pause();
      setControllerAutoShow2(false);
      // Each transport command reports 1 as pipActions.
      updatePlaybackState(PlaybackStateCompat.STATE_PAUSED, (int) player.getCurrentPosition(), 1);
    }

    @Override
    public void onPlay() {
      super.onPlay();
      if (player == null) {
        return;
      }
      player.play();
      setControllerAutoShow2(false);
      updatePlaybackState(PlaybackStateCompat.STATE_PLAYING, (int) player.getCurrentPosition(), 1);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A new live screen closes any open details screen and a new details screen closes any live
    // screen, so the two never stay open together.
    registerFinishReceiver();

    if (this instanceof LiveVideoActivity) {
      broadcastFinishActivity("VOD");
    }
    if (((Object) this) instanceof VideoDetailsActivity2) {
      broadcastFinishActivity("LIVE");
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in onCreate; unregistering a receiver that was never registered
    // throws.
    unregisterReceiver(finishReceiver);
  }

  @Override
  public void onRestart() {
    super.onRestart();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      isInPictureInPictureMode();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // Leaving the foreground pauses and releases the session, so the screen needs another
      // startMediaSession call to publish state again.
      stopMediaSession();
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (hasFocus) {
      Configuration newConfig = getResources().getConfiguration();
      applyConfiguration(newConfig);
    }
  }

  @Override
  public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
    // Inside picture-in-picture the controls stay hidden; on leaving, auto-show returns.
    setControllerAutoShow2(!isInPictureInPictureMode);
    super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
    PlayerFragment.Companion.setInPictureInPicture(isInPictureInPictureMode);
  }

  public final void applyConfiguration(Configuration newConfig) {
  }
  /**
   * Static forwarders for callers that only hold a reference of this type.
   */
  public static void setControllerAutoShowStatic(MediaSessionPlaybackActivity activity, boolean value) {
    activity.setControllerAutoShow2(value);
  }
  public static void updatePlaybackStatic(MediaSessionPlaybackActivity activity, int state, int position, int pipActions) {
    activity.updatePlaybackState(state, position, pipActions);
  }

  /**
   * Needs both player and view. On API 24+ with the system feature, it hides the controls first,
   * then uses default params on API 26+ or the no-argument call on 24 and 25; otherwise it only
   * logs.
   */
  public void enterPictureInPicture() {
    if (getPlayer2() == null) return;
    if (getPlayerView() == null) return;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
      getPlayerView().hideController();
      getPlayerView().setControllerAutoShow(false);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        PictureInPictureParams mPictureInPictureParams = new PictureInPictureParams.Builder().build();
        enterPictureInPictureMode(mPictureInPictureParams);
      } else {
        enterPictureInPictureMode();
      }
    } else {
      Log.e("PIP", "Device is not support Picture-in-Picture");
    }
  }
}
