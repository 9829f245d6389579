/*
 * Contract for a media analytics tracker: it takes a context, config and Plugin at init, a player
 * with per-item options to track, completion and release signals, and a readable, writable byte
 * total.
 */
package com.mirevio.bongoplayerlib.media_analytics;

import android.content.Context;

import com.mirevio.bongoplayerlib.BongoPlayer;

import com.npaw.youbora.lib6.plugin.Plugin;

public interface BPlayerMediaAnalytics {

    void initBplayerMediaAnalytics(Context context,
                                   BPlayerMediaAnalyticsConfig bPlayerMediaAnalyticsConfig,
                                   Plugin aPlayerEventListener
                                   );
    void trackBplayerMediaAnalyticsOptions(BongoPlayer bongoPlayer,
                                           BPlayerMediaAnalyticsOptions bPlayerMediaAnalyticsOptions);
    void onReleasePlayer();
    void onComplete();
    long getTotalBytes();
    void setTotalBytes(long totalBytes);
}
