/*
 * Names one feature section as an AccessFlags type, adding no fields.
 */
package app.config.model;

public final class HdVideo extends AccessFlags {
    public HdVideo() {
        super(null, null, 3, null);
    }
}
