/*
 * Callback contract with one method per player state or action, plus onProgress, which receives a
 * long value.
 */
package com.mirevio.bongoplayerlib.BplayerEventListener;

public interface StateListener {
    void onReady();
    void onStart();
    void onEnded();
    void onIdle();
    void onPause();
    void onResume();
    void onFastForward();
    void onRewind();
    void onBuffering();
    void onProgress(long durationMs);
}
