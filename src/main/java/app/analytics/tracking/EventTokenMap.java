/*
 * Holds a static table from internal event names to Adjust event token strings, filled once when
 * the class is initialised, and answers token lookups for AdjustTracker. getToken returns null for
 * a null or empty name and for a name not in the table. For example, "login" gives
 * "ADJUST_TOKEN_LOGIN" while "unknown" gives null.
 */
package app.analytics.tracking;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class EventTokenMap {
    public static final EventTokenMap instance = new EventTokenMap();
    public static HashMap<String, String> tokens = new HashMap<>();

    static {
        // The static block runs after both static fields are assigned in textual order, so tokens
        // already holds an empty map when initTokens fills it; calling initTokens from the
        // constructor would meet a null tokens.
        instance.initTokens();
        instance.printTokens();
    }

    public final String getToken(String eventName) {
        if (eventName != null && eventName.length() != 0) {
            Map<String, String> map = tokens;
            if (map != null && !map.isEmpty() && tokens.containsKey(eventName)) {
                return tokens.get(eventName);
            }
        }
        return null;
    }

    public final void initTokens() {
        tokens.put("our_screen_view", "ADJUST_TOKEN_OUR_SCREEN_VIEW");
        tokens.put("our_first_open", "ADJUST_TOKEN_OUR_FIRST_OPEN");
        tokens.put("login", "ADJUST_TOKEN_LOGIN");
        tokens.put("logout", "ADJUST_TOKEN_LOGOUT");
        tokens.put("logged_in_active_user", "ADJUST_TOKEN_LOGGED_IN_ACTIVE_USER");
        tokens.put("subscribe", "ADJUST_TOKEN_SUBSCRIBE");
        tokens.put("payment_initiated", "ADJUST_TOKEN_PAYMENT_INITIATED");
        tokens.put("click_on_subscription", "ADJUST_TOKEN_CLICK_ON_SUBSCRIPTION");
        tokens.put("buy_premium_now_modal", "ADJUST_TOKEN_BUY_PREMIUM_NOW_MODAL");
        tokens.put("search_bar_clicked", "ADJUST_TOKEN_SEARCH_BAR_CLICKED");
        tokens.put("select_content", "ADJUST_TOKEN_SELECT_CONTENT");
        tokens.put("content_selector_content_click", "ADJUST_TOKEN_CONTENT_SELECTOR_CONTENT_CLICK");
    }

    public final void printTokens() {
        // Builds the dump text only; the result is discarded.
        Intrinsics.stringPlus("printEventsToken() called: ", tokens);
    }
}
