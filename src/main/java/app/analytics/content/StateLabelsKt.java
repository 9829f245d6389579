/*
 * Turns booleans into fixed label strings for selection, subscription, entry method and login
 * state. true gives the first string and false gives the second.
 */
package app.analytics.content;

public final class StateLabelsKt {
    public static final String selectionLabel(boolean selected) {
        return selected ? "select" : "unselect";
    }

    public static final String subscriptionLabel(boolean subscribed) {
        return subscribed ? "subscribed" : "not subscribed";
    }

    public static final String entryMethodLabel(boolean qr) {
        return qr ? "qr" : "usercode";
    }

    public static final String loginStateLabel(boolean loggedIn) {
        return loggedIn ? "logged in" : "anonymous";
    }
}
