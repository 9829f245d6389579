/*
 * Receives playback position updates, as a long, through one callback.
 */
package app.video.playback.contract;

public interface PositionListener {
    void onProgress2(long position);
}
