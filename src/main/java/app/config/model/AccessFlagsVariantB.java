/*
 * Adds no members; its constructor leaves both inherited flags null.
 */
package app.config.model;

public final class AccessFlagsVariantB extends AccessFlags {
    public AccessFlagsVariantB() {
        super(null, null, 3, null);
    }
}
