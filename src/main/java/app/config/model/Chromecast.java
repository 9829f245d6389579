/*
 * Adds nothing to AccessFlags; the no-argument constructor passes nulls and the value 3.
 */
package app.config.model;

public final class Chromecast extends AccessFlags {
    public Chromecast() {
        super(null, null, 3, null);
    }
}
