/*
 * Adds nothing to AccessFlags; constructs the base from nulls and the value 3.
 */
package app.config.model;

public final class Share extends AccessFlags {
    public Share() {
        super(null, null, 3, null);
    }
}
