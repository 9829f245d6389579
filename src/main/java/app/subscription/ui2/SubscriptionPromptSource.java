/*
 * Five prompt source constants; all() returns a new array holding each of them in declaration
 * order.
 */
package app.subscription.ui2;

public enum SubscriptionPromptSource {
    on_board,
    nav_drawer,
    my_download,
    package_list,
    others;

    public static final SubscriptionPromptSource[] all() {
        return new SubscriptionPromptSource[]{on_board, nav_drawer, my_download, package_list, others};
    }
}
