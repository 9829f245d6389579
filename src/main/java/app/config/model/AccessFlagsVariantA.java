/*
 * Adds no members; its constructor leaves both inherited flags null.
 */
package app.config.model;

public final class AccessFlagsVariantA extends AccessFlags {
    public AccessFlagsVariantA() {
        super(null, null, 3, null);
    }
}
