/*
 * Seven origin constants whose mixed-case names are kept exactly as declared; all() returns a new
 * array of them in declaration order.
 */
package app.subscription.ui2;

public enum SubscriptionOrigin {
    on_board,
    nav_drawer,
    login,
    ConnectTv,
    MainSetting,
    floating_card,
    others;

    public static final SubscriptionOrigin[] all() {
        return new SubscriptionOrigin[]{on_board, nav_drawer, login, ConnectTv, MainSetting, floating_card, others};
    }
}
