/*
 * No-op implementation of StateListener in which every callback has an empty body, so a subclass
 * overrides only the events it cares about.
 */
package com.mirevio.bongoplayerlib.BplayerEventListener;

public class BplayerStateListener implements StateListener {
    @Override
    public void onReady() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onEnded() {

    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onFastForward() {

    }

    @Override
    public void onRewind() {

    }

    @Override
    public void onBuffering() {

    }

    @Override
    public void onProgress(long durationMs) {

    }
}
