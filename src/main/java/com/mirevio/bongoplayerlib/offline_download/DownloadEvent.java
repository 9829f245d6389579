/*
 * Plain holder that DownloadTracker posts on EventBus to report track quality choices, with every
 * field a string set by constructor or setter.
 */
package com.mirevio.bongoplayerlib.offline_download;

public class DownloadEvent {
    public String id;
    public String title;
    public String quality;
    public String size;
    /**
     * DownloadTracker sets this to "track_selection" while the user picks and
     * "track_selection_final" on confirmation, with only quality filled in and id, title and size
     * left null.
     */
    public String state;

    public DownloadEvent() {
    }

    public DownloadEvent(String id, String title, String quality, String size, String state) {
        this.id = id;
        this.title = title;
        this.quality = quality;
        this.size = size;
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public String getQuality() {
        return quality;
    }

    public String getSize() {
        return size;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Each field is quoted, so a null field prints as 'null'.
        return "DownloadEvent{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", quality='" + quality + '\'' +
                ", size='" + size + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
