package app.player.metrics;

import com.google.android.exoplayer2.Format;

import h.m.b.c.b1.c;
import h.m.b.c.l1.a0;
import h.m.b.c.n1.d_2;
import h.m.b.c.q1.p_2;

import n.x.d.m_2;

/**
 * Keeps the latest values from player events. The fields hold -1 until a matching event arrives.
 */
public final class LoadStatsListener extends p_2 {
    public Long bitrate = -1L;
    public int trackType = -1;
    public long totalBytes;

    @Override
    public void a(c.a_2 eventTime, a0.b loadEventInfo, a0.c mediaLoadData) {
        m_2.f(eventTime, "eventTime");
        m_2.f(loadEventInfo, "loadEventInfo");
        m_2.f(mediaLoadData, "mediaLoadData");
        // The base class handles the event before the fields below are updated.
        super.a(eventTime, loadEventInfo, mediaLoadData);

        Format format = mediaLoadData.c;
        // A load without a format leaves the previous bitrate unchanged.
        if (format != null) {
            // only track types 0 and 2 update the bitrate
            if (mediaLoadData.b == 0 || mediaLoadData.b == 2) {
                bitrate = format != null ? Long.valueOf(format.e) : null;
            }
        }
    }

    @Override
    public void n(c.a_2 eventTime, int droppedFrames, long elapsedMs) {
        m_2.f(eventTime, "eventTime");
        super.n(eventTime, droppedFrames, elapsedMs);
        // Overwritten on every call, so only the latest value is kept.
        trackType = droppedFrames;
    }

    @Override
    public void w(c.a_2 eventTime, int bytesTransferred,
                  long totalLoadTimeMs, long intervalBytesTransferred) {

        m_2.f(eventTime, "eventTime");
        super.w(eventTime, bytesTransferred, totalLoadTimeMs, intervalBytesTransferred);
        // Accumulates across calls for the life of this listener and is never reset.
        totalBytes += totalLoadTimeMs;
    }

    public LoadStatsListener(d_2 defaultBandwidthMeter) {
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
