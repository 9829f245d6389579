/*
 * No members beyond AccessFlags; the constructor hands up nulls with the value 3.
 */
package app.config.model;

public final class RemoveAds extends AccessFlags {
    public RemoveAds() {
        super(null, null, 3, null);
    }
}
