package com.mirevio.bongoplayerlib.BplayerEventListener;

/**
 * Taps on the player's own controls.
 */
public interface OptionsListener {
    /**
     * Returning false keeps the player from opening its settings dialog.
     */
    boolean onClickSettingsOption();

    void onClickPip();

    void onClickExpandOption(boolean isFullScreen);

    void onClickPlayNext();
}
