package shared.app.core.deeplink;

import app.deeplink.NavigationIntents;

/**
 * Builds the intents that a link or a notification opens. The deep link travels under
 * {@link #DATA_KEY}, the same extra that NavigationIntents writes and the landing screen reads.
 */
public class DeepLinkHandler extends NavigationIntents {

    /**
     * Key of the deep link, both in a push message's data and in the launch intent's extras.
     */
    public static final String DATA_KEY = "deep_link";
}
