/*
 * Three like states with no attached value, unlike LikeOption's string-valued constants.
 */
package app.videodetails.nav;

public enum LikeState {
    LIKED,
    DISLIKED,
    NEUTRAL
}
