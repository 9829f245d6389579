/*
 * Adds no members; constructs the AccessFlags base with nulls and the value 3.
 */
package app.config.model;

public final class Downloads extends AccessFlags {
    public Downloads() {
        super(null, null, 3, null);
    }
}
