package com.mirevio.bongoplayerlib.BplayerEventListener;

/**
 * Playback errors that the player did not retry on its own, and ad errors.
 */
public interface ErrorListener {
    void onBplayerError(String errorMessage);

    /**
     * The three texts are the ad error code, its type and its message, in that order.
     */
    void onBplayerAdsError(String errorCode, String errorType, String errorMessage);
}
