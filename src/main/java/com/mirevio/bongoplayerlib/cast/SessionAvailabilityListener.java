package com.mirevio.bongoplayerlib.cast;

/**
 * Told when a cast session starts or ends, so the app can move playback to the receiver and back.
 */
public interface SessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
