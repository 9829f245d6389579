/*
 * Single-method callback that takes one String, so a lambda can implement it.
 */
package app.video.playback.contract;

public interface StringCallback {
    void accept(String value);
}
