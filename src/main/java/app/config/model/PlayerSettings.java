/*
 * Adds no members; its AccessFlags base is built from null arguments and 3.
 */
package app.config.model;

public final class PlayerSettings extends AccessFlags {
    public PlayerSettings() {
        super(null, null, 3, null);
    }
}
