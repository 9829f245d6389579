/*
 * An AccessFlags type adding nothing; its constructor passes nulls and 3 upward.
 */
package app.config.model;

public final class PlayerPreviewThumbnail extends AccessFlags {
    public PlayerPreviewThumbnail() {
        super(null, null, 3, null);
    }
}
