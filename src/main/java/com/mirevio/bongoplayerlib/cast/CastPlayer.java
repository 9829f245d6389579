/*
 * Mirrors a cast receiver's playback as player state so the app's player UI can drive it. The
 * constructor registers a session listener and adopts the current session's media client, and each
 * later session start, resume, end or suspension swaps the client through setRemoteMediaClient.
 * Receiver callbacks all funnel into updateInternalStateAndNotify, which recomputes
 * play-when-ready, playback state, repeat mode, timeline, window index and available commands. It
 * fires a callback for each change and then one onEvents call carrying all the change flags.
 * Commands that change playback or position send a request and, where a result callback is set,
 * refresh the state again once the receiver answers.
 */
package com.mirevio.bongoplayerlib.cast;

import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import app.cast.timeline.CastTimelineTracker;

/**
 * A {@link com.google.android.exoplayer2.Player} that plays on the cast receiver of the current
 * cast session. Commands go to the session's {@link RemoteMediaClient}; its status updates become
 * the player's state, timeline and position, which listeners such as the player view's controls
 * follow. Video is rendered on the receiver, so the surface methods have nothing to do here.
 */
public final class CastPlayer extends BasePlayer {

    public static final String TAG = "CastPlayer";
    /**
     * Interval in milliseconds at which the receiver's progress listener reports the position into
     * lastReportedPositionMs.
     */
    public static final long PROGRESS_REPORT_PERIOD_MS = 1000;
    /**
     * Commands offered whatever the receiver's state; updateInternalStateAndNotify adds
     * state-dependent commands such as seeking on top of this set.
     */
    public static final Commands PERMANENT_AVAILABLE_COMMANDS = new Commands.Builder()
            .addAll(COMMAND_PLAY_PAUSE, COMMAND_PREPARE_STOP, COMMAND_SET_REPEAT_MODE,
                    COMMAND_GET_CURRENT_MEDIA_ITEM, COMMAND_GET_MEDIA_ITEMS, COMMAND_CHANGE_MEDIA_ITEMS,
                    COMMAND_SET_VOLUME)
            .build();

    public final CastContext castContext;
    /**
     * Rebuilds the timeline from the client's queue on every state update.
     */
    public final CastTimelineTracker timelineTracker = new CastTimelineTracker();
    public final Timeline.Period period = new Timeline.Period();
    public final StatusListener statusListener = new StatusListener();
    /**
     * A copy-on-write set, so a listener may add or remove listeners while being notified without
     * breaking the loop, and adding the same listener twice keeps one entry.
     */
    public final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * Null whenever no session is connected and after release; most commands check it and return
     * early.
     */
    @Nullable public RemoteMediaClient remoteMediaClient;
    @Nullable public SessionAvailabilityListener sessionAvailabilityListener;
    /**
     * Starts empty and is replaced only when a newly built timeline differs.
     */
    public CastTimeline currentTimeline = CastTimeline.EMPTY;
    public boolean playWhenReady;
    public int playbackState = STATE_IDLE;
    public int repeatMode = REPEAT_MODE_OFF;
    public int currentWindowIndex;
    /**
     * Fallback position used when the client has no media status; set by loads, seeks and progress
     * callbacks.
     */
    public long lastReportedPositionMs;
    /**
     * Holds the last set told to listeners, so each change is reported once.
     */
    public Commands availableCommands = PERMANENT_AVAILABLE_COMMANDS;

    public CastPlayer(CastContext castContext) {
        this.castContext = castContext;
        SessionManager sessionManager = castContext.getSessionManager();
        // Registered before the current session is read, so a session that starts later is still
        // picked up.
        sessionManager.addSessionManagerListener(statusListener, CastSession.class);
        CastSession session = sessionManager.getCurrentCastSession();
        setRemoteMediaClient(session != null ? session.getRemoteMediaClient() : null);
        updateInternalStateAndNotify();
    }

    /**
     * Loads one item on the receiver and starts it at positionMs.
     *
     * @return the pending result, or null when there is no cast session.
     */
    @Nullable
    public PendingResult<RemoteMediaClient.MediaChannelResult> loadItem(MediaQueueItem item, long positionMs) {
        // A single item starts at index 0 with repeat off, whatever repeatMode the player holds.
        return loadItems(new MediaQueueItem[]{item}, 0, positionMs, REPEAT_MODE_OFF);
    }

    @Nullable
    public PendingResult<RemoteMediaClient.MediaChannelResult> loadItems(
            MediaQueueItem[] items, int startIndex, long positionMs, int repeatMode) {
        // With no session no request is made, so callers must allow for a null result.
        if (remoteMediaClient == null) {
            return null;
        }
        // C.TIME_UNSET means no start position was given and is sent as 0; the value also stays as
        // the fallback position until status arrives.
        lastReportedPositionMs = positionMs != C.TIME_UNSET ? positionMs : 0;
        return remoteMediaClient.queueLoad(items, startIndex, getCastRepeatMode(repeatMode),
                lastReportedPositionMs, null);
    }

    public boolean isCastSessionAvailable() {
        return remoteMediaClient != null;
    }

    public void setSessionAvailabilityListener(@Nullable SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    // Player

    @Override
    public Looper getApplicationLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, boolean resetPosition) {
        // Resetting starts at the first item from 0, since TIME_UNSET becomes 0 in loadItems;
        // otherwise the current window index and position carry over to the new list.
        setMediaItems(mediaItems, resetPosition ? 0 : getCurrentWindowIndex(),
                resetPosition ? C.TIME_UNSET : getContentPosition());
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, int startWindowIndex, long startPositionMs) {
        // Replaces the whole queue on the receiver, keeping the player's current repeat mode.
        loadItems(toQueueItems(mediaItems), startWindowIndex, startPositionMs, repeatMode);
    }

    @Override
    public void addMediaItems(int index, List<MediaItem> mediaItems) {
        if (remoteMediaClient == null || getMediaStatus() == null) return;
        // Receiver queue items are addressed by item id, taken here from the timeline's period
        // uid; an index at or past the end gives INVALID_ITEM_ID, which the cast API treats as
        // append.
        int insertBeforeId = index < currentTimeline.getWindowCount()
                ? (int) currentTimeline.getUidOfPeriod(index) : MediaQueueItem.INVALID_ITEM_ID;
        remoteMediaClient.queueInsertItems(toQueueItems(mediaItems), insertBeforeId, null);
    }

    @Override
    public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {
        if (remoteMediaClient == null || getMediaStatus() == null) return;
        // toIndex is exclusive: moving from 0 to 2 fills a two-element id array with the ids at 0
        // and 1.
        int[] itemIds = new int[toIndex - fromIndex];
        for (int i = 0; i < itemIds.length; i++) {
            itemIds[i] = (int) currentTimeline.getUidOfPeriod(fromIndex + i);
        }
        // The receiver wants the item to insert before in the queue as it stands. Moving forward
        // must skip past the moved items: with A B C D, moving A and B to newIndex 1 targets index
        // 1+2=3, which is D, giving C A B D. Moving backward inserts before newIndex itself.
        int insertBeforeIndex = fromIndex < newIndex ? newIndex + itemIds.length : newIndex;
        // Past the end, INVALID_ITEM_ID places the moved items last.
        int insertBeforeId = insertBeforeIndex < currentTimeline.getWindowCount()
                ? (int) currentTimeline.getUidOfPeriod(insertBeforeIndex) : MediaQueueItem.INVALID_ITEM_ID;
        remoteMediaClient.queueReorderItems(itemIds, insertBeforeId, null);
    }

    @Override
    public void removeMediaItems(int fromIndex, int toIndex) {
        if (remoteMediaClient == null || getMediaStatus() == null) return;
        // Clamps an end beyond the queue: with three items, removing from 1 to 5 removes the ids
        // at 1 and 2.
        toIndex = Math.min(toIndex, currentTimeline.getWindowCount());
        int[] itemIds = new int[toIndex - fromIndex];
        for (int i = 0; i < itemIds.length; i++) {
            itemIds[i] = (int) currentTimeline.getUidOfPeriod(fromIndex + i);
        }
        remoteMediaClient.queueRemoveItems(itemIds, null);
    }

    @Override
    public Commands getAvailableCommands() {
        return availableCommands;
    }

    @Override
    public void prepare() {
        // The receiver prepares an item as soon as it is loaded.
        updateInternalStateAndNotify();
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public int getPlaybackSuppressionReason() {
        return PLAYBACK_SUPPRESSION_REASON_NONE;
    }

    @Nullable
    @Override
    public ExoPlaybackException getPlayerError() {
        // Receiver errors arrive as an idle state with an error reason, not as exceptions.
        return null;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (remoteMediaClient == null) return;
        // The request goes out before local state changes; the receiver's answer is handled in the
        // callback set at the end.
        PendingResult<RemoteMediaClient.MediaChannelResult> result =
                playWhenReady ? remoteMediaClient.play() : remoteMediaClient.pause();
        // Listeners see the requested value at once, with a user-request reason, ahead of the
        // receiver's reply.
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            ExoFlags.Builder events = new ExoFlags.Builder().add(EVENT_PLAY_WHEN_READY_CHANGED);
            for (EventListener listener : listeners) {
                listener.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
            }
            notifyEvents(events);
        }
        // When the receiver answers, its state is read back, which can set playWhenReady to a
        // different value if the request did not take effect.
        result.setResultCallback(channelResult -> updateInternalStateAndNotify());
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        MediaStatus mediaStatus = getMediaStatus();
        if (remoteMediaClient == null || mediaStatus == null) return;
        // No position means the start of the item.
        long seekPositionMs = positionMs != C.TIME_UNSET ? positionMs : 0;
        // A window index equal to the current one, or outside the timeline, seeks within the
        // current item instead of jumping to another.
        if (windowIndex != getCurrentWindowIndex() && windowIndex < currentTimeline.getWindowCount()) {
            remoteMediaClient.queueJumpToItem((int) currentTimeline.getUidOfPeriod(windowIndex), seekPositionMs, null)
                    .setResultCallback(channelResult -> updateInternalStateAndNotify());
            // Set locally before the receiver confirms, so getCurrentWindowIndex reflects the seek
            // at once.
            currentWindowIndex = windowIndex;
        } else {
            remoteMediaClient.seek(seekPositionMs)
                    .setResultCallback(channelResult -> updateInternalStateAndNotify());
        }
        // Keeps the fallback position on the target until progress updates arrive.
        lastReportedPositionMs = seekPositionMs;
        ExoFlags.Builder events = new ExoFlags.Builder().add(EVENT_POSITION_DISCONTINUITY);
        for (EventListener listener : listeners) {
            // Listeners are told of the seek straight away, before the receiver replies.
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
            listener.onSeekProcessed();
        }
        notifyEvents(events);
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (remoteMediaClient == null) return;
        // Only speed is sent; pitch is not passed on.
        remoteMediaClient.setPlaybackRate(playbackParameters.speed);
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        MediaStatus mediaStatus = getMediaStatus();
        // Without status the default parameters are reported.
        return mediaStatus != null ? new PlaybackParameters((float) mediaStatus.getPlaybackRate()) : PlaybackParameters.DEFAULT;
    }

    @Override
    public void stop(boolean reset) {
        // The state becomes idle locally and listeners are told each time this runs, with or
        // without a session.
        playbackState = STATE_IDLE;
        if (remoteMediaClient != null) {
            remoteMediaClient.stop();
        }
        ExoFlags.Builder events = new ExoFlags.Builder().add(EVENT_PLAYBACK_STATE_CHANGED);
        for (EventListener listener : listeners) {
            listener.onPlaybackStateChanged(STATE_IDLE);
        }
        notifyEvents(events);
    }

    /**
     * Stops following the cast session. The receiver keeps playing.
     */
    @Override
    public void release() {
        // The session availability listener is not told here, because the client is cleared
        // directly rather than through setRemoteMediaClient.
        castContext.getSessionManager().removeSessionManagerListener(statusListener, CastSession.class);
        RemoteMediaClient client = remoteMediaClient;
        if (client != null) {
            client.unregisterCallback(statusListener);
            client.removeProgressListener(statusListener);
        }
        remoteMediaClient = null;
        // Dropping the listeners means no further events reach them, even if the object is still
        // used.
        listeners.clear();
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (remoteMediaClient == null) return;
        // The receiver is asked for the mapped mode and the local value changes without waiting
        // for its answer; a later status update overwrites it with what the receiver reports.
        remoteMediaClient.queueSetRepeatMode(getCastRepeatMode(repeatMode), null);
        setRepeatModeAndNotify(repeatMode);
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        // The receiver queue is played in order; shuffling is not offered.
        Log.w(TAG, "setShuffleModeEnabled is not supported while casting");
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return false;
    }

    @Override
    public TrackGroupArray getCurrentTrackGroups() {
        return TrackGroupArray.EMPTY;
    }

    @Override
    public TrackSelectionArray getCurrentTrackSelections() {
        return new TrackSelectionArray();
    }

    @Override
    public List<Metadata> getCurrentStaticMetadata() {
        return Collections.emptyList();
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        return MediaMetadata.EMPTY;
    }

    @Override
    public Timeline getCurrentTimeline() {
        return currentTimeline;
    }

    @Override
    public int getCurrentPeriodIndex() {
        // Period and window indices are treated as the same.
        return getCurrentWindowIndex();
    }

    @Override
    public int getCurrentWindowIndex() {
        return currentWindowIndex;
    }

    @Override
    public long getDuration() {
        return getContentDuration();
    }

    @Override
    public long getCurrentPosition() {
        RemoteMediaClient client = remoteMediaClient;
        if (client != null && client.getMediaStatus() != null) {
            // Between status updates the client's estimate of the stream position is used.
            return client.getApproximateStreamPosition();
        }
        return lastReportedPositionMs;
    }

    @Override
    public long getBufferedPosition() {
        // Receiver buffering is not visible here, so the buffered position equals the current
        // position and the total buffered duration works out to zero.
        return getCurrentPosition();
    }

    @Override
    public long getTotalBufferedDuration() {
        return getBufferedPosition() - getCurrentPosition();
    }

    @Override
    public boolean isPlayingAd() {
        return remoteMediaClient != null && remoteMediaClient.isPlayingAd();
    }

    @Override
    public int getCurrentAdGroupIndex() {
        return C.INDEX_UNSET;
    }

    @Override
    public int getCurrentAdIndexInAdGroup() {
        return C.INDEX_UNSET;
    }

    @Override
    public boolean isLoading() {
        // Loading is read from the playback state alone.
        return playbackState == STATE_BUFFERING;
    }

    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getContentBufferedPosition() {
        return getBufferedPosition();
    }

    @Override
    public AudioAttributes getAudioAttributes() {
        return AudioAttributes.DEFAULT;
    }

    @Override
    public void setVolume(float audioVolume) {
        if (remoteMediaClient == null) return;
        // Clamped to 0..1: 1.3 is sent as 1.0 and -0.2 as 0.
        remoteMediaClient.setStreamVolume(Math.max(0f, Math.min(1f, audioVolume)));
    }

    @Override
    public float getVolume() {
        MediaStatus mediaStatus = getMediaStatus();
        // Reports 1 when no status is known.
        return mediaStatus != null ? (float) mediaStatus.getStreamVolume() : 1f;
    }

    @Override
    public void clearVideoSurface() {
        // Video is rendered on the receiver.
    }

    @Override
    public void clearVideoSurface(@Nullable Surface surface) {
        // Video is rendered on the receiver.
    }

    @Override
    public void setVideoSurface(@Nullable Surface surface) {
        // Video is rendered on the receiver.
    }

    @Override
    public void setVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) {
        // Video is rendered on the receiver.
    }

    @Override
    public void clearVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) {
        // Video is rendered on the receiver.
    }

    @Override
    public void setVideoSurfaceView(@Nullable SurfaceView surfaceView) {
        // Video is rendered on the receiver.
    }

    @Override
    public void clearVideoSurfaceView(@Nullable SurfaceView surfaceView) {
        // Video is rendered on the receiver.
    }

    @Override
    public void setVideoTextureView(@Nullable TextureView textureView) {
        // Video is rendered on the receiver.
    }

    @Override
    public void clearVideoTextureView(@Nullable TextureView textureView) {
        // Video is rendered on the receiver.
    }

    @Override
    public VideoSize getVideoSize() {
        return VideoSize.UNKNOWN;
    }

    @Override
    public List<Cue> getCurrentCues() {
        return Collections.emptyList();
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return new DeviceInfo(DeviceInfo.PLAYBACK_TYPE_REMOTE, 0, 0);
    }

    @Override
    public int getDeviceVolume() {
        // Scales the 0..1 stream volume to 0..100: 0.47 gives 47.
        return Math.round(getVolume() * 100);
    }

    @Override
    public boolean isDeviceMuted() {
        MediaStatus mediaStatus = getMediaStatus();
        return mediaStatus != null && mediaStatus.isMute();
    }

    @Override
    public void setDeviceVolume(int volume) {
        // Goes back to 0..1 through setVolume, which clamps again.
        setVolume(volume / 100f);
    }

    @Override
    public void increaseDeviceVolume() {
        // Steps of 5, capped: at 98 the next step sends 100, which is 1.0.
        setDeviceVolume(Math.min(100, getDeviceVolume() + 5));
    }

    @Override
    public void decreaseDeviceVolume() {
        setDeviceVolume(Math.max(0, getDeviceVolume() - 5));
    }

    @Override
    public void setDeviceMuted(boolean muted) {
        if (remoteMediaClient == null) return;
        remoteMediaClient.setStreamMute(muted);
    }

    // Internal

    @Nullable
    public final MediaStatus getMediaStatus() {
        return remoteMediaClient != null ? remoteMediaClient.getMediaStatus() : null;
    }

    public final void setRemoteMediaClient(@Nullable RemoteMediaClient client) {
        // The same client again, including null twice, changes nothing and fires no availability
        // callback.
        if (remoteMediaClient == client) return;
        if (remoteMediaClient != null) {
            // The old client's callbacks are removed so its updates no longer reach this player.
            remoteMediaClient.unregisterCallback(statusListener);
            remoteMediaClient.removeProgressListener(statusListener);
        }
        remoteMediaClient = client;
        if (client != null) {
            if (sessionAvailabilityListener != null) {
                // The availability listener hears of the new session before callbacks are
                // registered and state is refreshed.
                sessionAvailabilityListener.onCastSessionAvailable();
            }
            client.registerCallback(statusListener);
            client.addProgressListener(statusListener, PROGRESS_REPORT_PERIOD_MS);
            // Pulls the new receiver's state at once rather than waiting for its first status
            // update.
            updateInternalStateAndNotify();
        } else if (sessionAvailabilityListener != null) {
            sessionAvailabilityListener.onCastSessionUnavailable();
        }
    }

    /** Reads the receiver status and tells the listeners what changed. */
    public final void updateInternalStateAndNotify() {
        RemoteMediaClient client = remoteMediaClient;
        // Without a session nothing is read and the current state is kept.
        if (client == null) return;
        ExoFlags.Builder events = new ExoFlags.Builder();

        // Captured before any field changes, so an isPlaying change can be spotted after both
        // state fields are updated.
        boolean wasPlaying = isPlaying();
        int newPlaybackState = fetchPlaybackState(client);
        // The receiver counts as wanting to play when it plays, or when it buffers or loads
        // without being paused. When an unrecognised receiver state maps to idle, the previous
        // wish is kept; a real idle state always clears it.
        boolean newPlayWhenReady = client.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING
                || (client.getPlayerState() != MediaStatus.PLAYER_STATE_PAUSED && newPlaybackState == STATE_BUFFERING)
                || (newPlaybackState == STATE_IDLE && playWhenReady && client.getPlayerState() != MediaStatus.PLAYER_STATE_IDLE);
        if (newPlayWhenReady != playWhenReady) {
            playWhenReady = newPlayWhenReady;
            events.add(EVENT_PLAY_WHEN_READY_CHANGED);
            for (EventListener listener : listeners) {
                listener.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_REMOTE);
            }
        }
        if (newPlaybackState != playbackState) {
            playbackState = newPlaybackState;
            events.add(EVENT_PLAYBACK_STATE_CHANGED);
            for (EventListener listener : listeners) {
                listener.onPlaybackStateChanged(playbackState);
            }
        }
        // Checked after both playWhenReady and playbackState are updated, so a change in either
        // can flip it.
        if (wasPlaying != isPlaying()) {
            events.add(EVENT_IS_PLAYING_CHANGED);
            for (EventListener listener : listeners) {
                listener.onIsPlayingChanged(isPlaying());
            }
        }

        MediaStatus mediaStatus = client.getMediaStatus();
        if (mediaStatus != null) {
            int castRepeatMode = mediaStatus.getQueueRepeatMode();
            // REPEAT_ALL_AND_SHUFFLE counts as repeat all, since shuffling is not offered; any
            // other mode counts as off.
            int newRepeatMode = castRepeatMode == MediaStatus.REPEAT_MODE_REPEAT_SINGLE ? REPEAT_MODE_ONE
                    : castRepeatMode == MediaStatus.REPEAT_MODE_REPEAT_ALL
                    || castRepeatMode == MediaStatus.REPEAT_MODE_REPEAT_ALL_AND_SHUFFLE ? REPEAT_MODE_ALL
                    : REPEAT_MODE_OFF;
            if (newRepeatMode != repeatMode) {
                repeatMode = newRepeatMode;
                events.add(EVENT_REPEAT_MODE_CHANGED);
                for (EventListener listener : listeners) {
                    listener.onRepeatModeChanged(repeatMode);
                }
            }
        }

        // A timeline is built on every update but replaces the current one only when it differs,
        // so listeners are not told of unchanged queues.
        CastTimeline newTimeline = timelineTracker.buildTimeline(client);
        if (!newTimeline.equals(currentTimeline)) {
            currentTimeline = newTimeline;
            events.add(EVENT_TIMELINE_CHANGED);
            for (EventListener listener : listeners) {
                listener.onTimelineChanged(currentTimeline, TIMELINE_CHANGE_REASON_SOURCE_UPDATE);
            }
        }

        int newWindowIndex = 0;
        if (mediaStatus != null) {
            // The receiver's current item id is looked up in the timeline; an id not found falls
            // back to index 0.
            int index = currentTimeline.getIndexOfPeriod(mediaStatus.getCurrentItemId());
            newWindowIndex = index != C.INDEX_UNSET ? index : 0;
        }
        // An empty timeline still allows index 0, since the bound is at least 1; an index beyond
        // the timeline is ignored.
        if (newWindowIndex != currentWindowIndex && newWindowIndex < Math.max(1, currentTimeline.getWindowCount())) {
            currentWindowIndex = newWindowIndex;
            events.add(EVENT_POSITION_DISCONTINUITY);
            for (EventListener listener : listeners) {
                listener.onPositionDiscontinuity(DISCONTINUITY_REASON_AUTO_TRANSITION);
            }
        }

        // BasePlayer's helper extends the permanent set with commands that depend on the current
        // state and timeline.
        Commands newCommands = getAvailableCommands(PERMANENT_AVAILABLE_COMMANDS);
        if (!newCommands.equals(availableCommands)) {
            availableCommands = newCommands;
            events.add(EVENT_AVAILABLE_COMMANDS_CHANGED);
            for (EventListener listener : listeners) {
                listener.onAvailableCommandsChanged(availableCommands);
            }
        }
        // One onEvents call with every flag raised in this pass follows the individual callbacks.
        notifyEvents(events);
    }

    public final void setRepeatModeAndNotify(int repeatMode) {
        // Repeating the current mode sends no events.
        if (this.repeatMode == repeatMode) return;
        this.repeatMode = repeatMode;
        ExoFlags.Builder events = new ExoFlags.Builder().add(EVENT_REPEAT_MODE_CHANGED);
        for (EventListener listener : listeners) {
            listener.onRepeatModeChanged(repeatMode);
        }
        notifyEvents(events);
    }

    public final void notifyEvents(ExoFlags.Builder eventsBuilder) {
        Events events = new Events(eventsBuilder.build());
        // An empty set of flags sends nothing.
        if (events.size() == 0) return;
        for (EventListener listener : listeners) {
            listener.onEvents(this, events);
        }
    }

    public static int fetchPlaybackState(RemoteMediaClient client) {
        switch (client.getPlayerState()) {
            case MediaStatus.PLAYER_STATE_BUFFERING:
            case MediaStatus.PLAYER_STATE_LOADING:
                return STATE_BUFFERING;
            case MediaStatus.PLAYER_STATE_PLAYING:
            case MediaStatus.PLAYER_STATE_PAUSED:
                return STATE_READY;
            case MediaStatus.PLAYER_STATE_IDLE:
                // Idle with the finished reason means the item played to its end and maps to
                // ended; other idle reasons, and unknown states, map to idle.
                return client.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED ? STATE_ENDED : STATE_IDLE;
            default:
                return STATE_IDLE;
        }
    }

    public static int getCastRepeatMode(int repeatMode) {
        switch (repeatMode) {
            case REPEAT_MODE_ONE:
                return MediaStatus.REPEAT_MODE_REPEAT_SINGLE;
            case REPEAT_MODE_ALL:
                return MediaStatus.REPEAT_MODE_REPEAT_ALL;
            default:
                // Any other value, including REPEAT_MODE_OFF, maps to off.
                return MediaStatus.REPEAT_MODE_REPEAT_OFF;
        }
    }

    public static MediaQueueItem[] toQueueItems(List<MediaItem> mediaItems) {
        List<MediaQueueItem> items = new ArrayList<>();
        for (MediaItem mediaItem : mediaItems) {
            // Items without playback properties are skipped, so the result can be shorter than the
            // input list.
            if (mediaItem.playbackProperties == null) continue;
            String uri = mediaItem.playbackProperties.uri.toString();
            MediaInfo.Builder mediaInfo = new MediaInfo.Builder(uri)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED);
            if (mediaItem.playbackProperties.mimeType != null) {
                mediaInfo.setContentType(mediaItem.playbackProperties.mimeType);
            }
            items.add(new MediaQueueItem.Builder(mediaInfo.build()).build());
        }
        // An empty list produces an empty array.
        return items.toArray(new MediaQueueItem[0]);
    }

    /** Follows the cast session and the receiver's status. */
    public final class StatusListener extends RemoteMediaClient.Callback
            implements SessionManagerListener<CastSession>, RemoteMediaClient.ProgressListener {

        @Override
        public void onStatusUpdated() {
            updateInternalStateAndNotify();
        }

        @Override
        public void onQueueStatusUpdated() {
            updateInternalStateAndNotify();
        }

        @Override
        public void onMetadataUpdated() {
            updateInternalStateAndNotify();
        }

        @Override
        public void onProgressUpdated(long progressMs, long durationMs) {
            // Progress updates only refresh the fallback position and fire no events.
            lastReportedPositionMs = progressMs;
        }

        @Override
        public void onSessionStarted(CastSession castSession, String sessionId) {
            // Starting and resuming both adopt the session's client; a resume with the same client
            // changes nothing in setRemoteMediaClient.
            setRemoteMediaClient(castSession.getRemoteMediaClient());
        }

        @Override
        public void onSessionResumed(CastSession castSession, boolean wasSuspended) {
            setRemoteMediaClient(castSession.getRemoteMediaClient());
        }

        @Override
        public void onSessionEnded(CastSession castSession, int error) {
            // Ending and suspending both drop the client, which tells the availability listener
            // that the session is gone.
            setRemoteMediaClient(null);
        }

        @Override
        public void onSessionSuspended(CastSession castSession, int reason) {
            setRemoteMediaClient(null);
        }

        @Override
        public void onSessionResumeFailed(CastSession castSession, int statusCode) {
            // Failures are only logged, and the current client is left as it was.
            Log.e(TAG, "Session resume failed. Error code " + statusCode);
        }

        @Override
        public void onSessionStarting(CastSession castSession) {
            Log.d(TAG, "Session starting");
        }

        @Override
        public void onSessionStartFailed(CastSession castSession, int statusCode) {
            Log.e(TAG, "Session start failed. Error code " + statusCode);
        }

        @Override
        public void onSessionEnding(CastSession castSession) {
            Log.d(TAG, "Session ending");
        }

        @Override
        public void onSessionResuming(CastSession castSession, String sessionId) {
            Log.d(TAG, "Session resuming");
        }
    }
}
