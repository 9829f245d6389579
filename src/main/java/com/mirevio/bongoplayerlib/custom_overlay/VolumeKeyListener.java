/*
 * Receives key-down and key-up events with their key codes; each returns a boolean.
 */
package com.mirevio.bongoplayerlib.custom_overlay;

import android.view.KeyEvent;

public interface VolumeKeyListener {
    boolean onKeyDown(int keyCode, KeyEvent event);
    boolean onKeyUp(int keyCode, KeyEvent event);
}
