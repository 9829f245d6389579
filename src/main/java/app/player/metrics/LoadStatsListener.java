/*
 * Extends ExoPlayer's EventLogger, so each load, dropped-frame and bandwidth callback is still
 * logged by the superclass before this class updates three public fields that callers read through
 * the getters. The fields are changed in place by player callbacks and are never reset, so they
 * reflect the latest or accumulated events since construction.
 */
package app.player.metrics;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.EventLogger;

import kotlin.jvm.internal.Intrinsics;

public final class LoadStatsListener extends EventLogger {
    /**
     * Starts at -1 and keeps that value until a load completes with a track format for a default
     * or video track; from then on it holds that format's bitrate.
     */
    public Long bitrate = -1L;
    public int trackType = -1;
    public long totalBytes;

    @Override
    public void onLoadCompleted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // The Kotlin null checks throw before any field changes if an argument is null.
        Intrinsics.checkParameterIsNotNull(eventTime, "eventTime");
        Intrinsics.checkParameterIsNotNull(loadEventInfo, "loadEventInfo");
        Intrinsics.checkParameterIsNotNull(mediaLoadData, "mediaLoadData");
        super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);

        Format format = mediaLoadData.trackFormat;
        if (format != null) {
            // only track types 0 and 2 update the bitrate
            if (mediaLoadData.trackType == C.TRACK_TYPE_DEFAULT || mediaLoadData.trackType == C.TRACK_TYPE_VIDEO) {
                bitrate = format != null ? Long.valueOf(format.bitrate) : null;
            }
        }
    }

    @Override
    public void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
        Intrinsics.checkParameterIsNotNull(eventTime, "eventTime");
        super.onDroppedVideoFrames(eventTime, droppedFrames, elapsedMs);
        // Overwritten, not summed: after events reporting 3 and then 5 dropped frames, trackType
        // is 5.
        trackType = droppedFrames;
    }

    @Override
    public void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int bytesTransferred,
                  long totalLoadTimeMs, long intervalBytesTransferred) {

        Intrinsics.checkParameterIsNotNull(eventTime, "eventTime");
        super.onBandwidthEstimate(eventTime, bytesTransferred, totalLoadTimeMs, intervalBytesTransferred);
        // Adds each event's totalLoadTimeMs to a running sum that starts at 0, so estimates of 120
        // and 80 ms leave totalBytes at 200.
        totalBytes += totalLoadTimeMs;
    }

    public LoadStatsListener(MappingTrackSelector defaultBandwidthMeter) {
        super(defaultBandwidthMeter);
    }

    public final Long getBitrate() {
        return bitrate;
    }

    public final int getTrackType() {
        return trackType;
    }

    public final long getTotalBytes() {
        return totalBytes;
    }
}
