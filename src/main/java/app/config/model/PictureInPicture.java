/*
 * No members of its own; the AccessFlags base receives null arguments and 3.
 */
package app.config.model;

public final class PictureInPicture extends AccessFlags {
    public PictureInPicture() {
        super(null, null, 3, null);
    }
}
