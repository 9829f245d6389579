/*
 * An AccessFlags type with no members; its constructor passes nulls and 3.
 */
package app.config.model;

public final class VideoAds extends AccessFlags {
    public VideoAds() {
        super(null, null, 3, null);
    }
}
