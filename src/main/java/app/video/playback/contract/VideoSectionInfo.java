/*
 * Holds the intro start, intro end and next-item start times for a video, and tells whether a
 * playback time lies inside the intro.
 */
package app.video.playback.contract;

public class VideoSectionInfo {
    /**
     * The fields are public and mutable, so the getters return whatever was last written, not only
     * the constructor values.
     */
    public int introStartTime;
    public int introEndTime;
    public int nextStartsTime;

    public VideoSectionInfo(int introStartTime, int introEndTime, int nextStartsTime) {
        this.introStartTime = introStartTime;
        this.introEndTime = introEndTime;
        this.nextStartsTime = nextStartsTime;
    }

    public int getIntroEndTime() {
        return introEndTime;
    }

    public int getIntroStartTime() {
        return introStartTime;
    }

    public int getNextStartsTime() {
        return nextStartsTime;
    }

    /**
     * Tests a half-open range: with start 10 and end 40, times 10 and 39 are in the intro but 40
     * is not. When end is not above start, the result is false.
     */
    public boolean isInIntro(int currentTime) {
        return currentTime >= getIntroStartTime() && currentTime < getIntroEndTime();
    }

    @Override
    public String toString() {
        return "VideoSectionInfo{" +
                "introStartTime=" + introStartTime +
                ", introEndTime=" + introEndTime +
                ", nextStartsTime=" + nextStartsTime +
                '}';
    }
}
