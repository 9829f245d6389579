/*
 * Navigation targets named in lowercase, so name() returns and valueOf expects the lowercase
 * spelling, such as "my_account".
 */
package app.navigation;

public enum NavDestination2 {
    show,
    boom,
    kids,
    discover,
    music,
    sports,
    my_account,
    my_watchlist,
    buy_subscription,
    settings,
    help,
    rate,
    login,
    logout;

    /**
     * Builds a new 14-entry array in declaration order on each call.
     */
    public static final NavDestination2[] allDestinations() {
        return new NavDestination2[]{show, boom, kids, discover, music, sports, my_account, my_watchlist,
                buy_subscription, settings, help, rate, login, logout};
    }
}
