package com.mirevio.bongoplayerlib.media_analytics;

import android.content.Context;

import com.mirevio.bongoplayerlib.BongoPlayer;

import h.s.b.a.n.b;

/**
 * Contract for an analytics back end driven by BongoPlayer. getTotalBytes and setTotalBytes expose
 * a byte count the implementation holds.
 */
public interface BPlayerMediaAnalytics {

    void initBplayerMediaAnalytics(Context context,
                                   BPlayerMediaAnalyticsConfig bPlayerMediaAnalyticsConfig,
                                   b aPlayerEventListener
                                   );
    void trackBplayerMediaAnalyticsOptions(BongoPlayer bongoPlayer,
                                           BPlayerMediaAnalyticsOptions bPlayerMediaAnalyticsOptions);
    void onReleasePlayer();
    void onComplete();
    long getTotalBytes();
    void setTotalBytes(long totalBytes);
}
