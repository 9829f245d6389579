/*
 * Constant names serve verbatim as messaging topic names via name().
 */
package app.notification;

public enum UserSegment {
    user_anonymous,
    user_logged_in,
    user_subscribed,
    user_unsubscribed,
    sports,
    movies,
    dramas
}
