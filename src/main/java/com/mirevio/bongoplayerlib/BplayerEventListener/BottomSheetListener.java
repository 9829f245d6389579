package com.mirevio.bongoplayerlib.BplayerEventListener;

/**
 * Taps on the rows of the player's quality bottom sheet.
 */
public interface BottomSheetListener {
    void onClickBottomSheetItem(int position, String item);
}
