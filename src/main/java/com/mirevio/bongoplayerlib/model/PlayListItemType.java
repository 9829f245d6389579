package com.mirevio.bongoplayerlib.model;

/**
 * How an item is played: VOD with full controls, LIVE without seeking, or LIVE_WITH_REWIND, a live
 * stream that keeps the rewind and forward controls and the time bar.
 */
public enum PlayListItemType {
    VOD,
    LIVE,
    LIVE_WITH_REWIND
}
