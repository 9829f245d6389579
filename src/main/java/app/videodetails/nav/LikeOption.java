/*
 * Like choices, each carrying a string value identical to its own constant name.
 */
package app.videodetails.nav;

public enum LikeOption {
    LIKE("LIKE"),
    DISLIKE("DISLIKE"),
    NEUTRAL("NEUTRAL");

    public final String value;

    LikeOption(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
