/*
 * No members of its own; AccessFlags is built with null arguments and 3.
 */
package app.config.model;

public final class Subscription extends AccessFlags {
    public Subscription() {
        super(null, null, 3, null);
    }
}
