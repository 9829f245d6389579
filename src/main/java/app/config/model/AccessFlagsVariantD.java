/*
 * Adds no members; its constructor leaves both inherited flags null.
 */
package app.config.model;

public final class AccessFlagsVariantD extends AccessFlags {
    public AccessFlagsVariantD() {
        super(null, null, 3, null);
    }
}
