/*
 * Screen identifiers; the string passed to each constant is not stored anywhere.
 */
package app.videodetails.nav;

public enum Screen {
    LOGIN("LOGIN"),
    VALUE_PROPOSITION("VALUE_PROPOSITION"),
    VIDEO_DETAILS("VIDEO_DETAILS"),
    EMPTY("");

    Screen(String value) {

    }
}
