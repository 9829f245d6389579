/*
 * Adds no members; its constructor leaves both inherited flags null.
 */
package app.config.model;

public final class AccessFlagsVariantC extends AccessFlags {
    public AccessFlagsVariantC() {
        super(null, null, 3, null);
    }
}
