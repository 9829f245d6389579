package com.mirevio.bongoplayerlib.custom_overlay;

/**
 * Double-tap gestures on the player view, with the tap position in view pixels.
 */
public interface PlayerDoubleTapListener {
    void onDoubleTapStarted(float posX, float posY);

    void onDoubleTapProgressDown(float posX, float posY);

    void onDoubleTapProgressUp(float posX, float posY);

    void onDoubleTapFinished();
}
