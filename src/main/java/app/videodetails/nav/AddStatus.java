/*
 * Two-valued status with no data beyond its constant names.
 */
package app.videodetails.nav;

public enum AddStatus {
    ADDED,
    NOT_ADDED
}
