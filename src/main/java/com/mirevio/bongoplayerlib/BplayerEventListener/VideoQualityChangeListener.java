package com.mirevio.bongoplayerlib.BplayerEventListener;

/**
 * Told the quality picked in the track selection dialog, such as "720p" or "auto".
 */
public interface VideoQualityChangeListener {
    void onSelectedQuality(String quality);
}
