/*
 * Accepts a position to save for a video and asks for its previous one.
 */
package app.video.playback.contract;

public interface PositionSink {

    void savePosition(String videoId, long position);
    void getContentPrevPosition(String videoId);
}
