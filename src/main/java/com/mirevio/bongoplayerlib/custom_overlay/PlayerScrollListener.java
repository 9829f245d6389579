/*
 * Receives a vertical drag's offset on each move, then one release call.
 */
package com.mirevio.bongoplayerlib.custom_overlay;

import android.view.MotionEvent;

public interface PlayerScrollListener {
    void onScrollActionMove(MotionEvent e,float distanceY);
    void onScrollActionUp();
}
