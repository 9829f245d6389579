/*
 * Adds no members of its own; its AccessFlags base gets null arguments and 3.
 */
package app.config.model;

public final class AutoplayContent extends AccessFlags {
    public AutoplayContent() {
        super(null, null, 3, null);
    }
}
