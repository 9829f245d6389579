/*
 * Three access types; all() builds a fresh array of them in declaration order.
 */
package app.subscription.ui2;

public enum AccessType {
    TVOD,
    SVOD,
    FREE;

    public static final AccessType[] all() {
        return new AccessType[]{TVOD, SVOD, FREE};
    }
}
