package shared.app.core.deeplink.notification;

import android.content.Context;
import android.os.Bundle;

import app.notification.NotificationIntentLauncher;
import shared.app.core.deeplink.DeepLinkHandler;

/**
 * Hands the extras of a tapped notification to NotificationIntentLauncher, which opens the home
 * screen.
 */
public class NotificationDispatcher {

    public final NotificationIntentLauncher launcher;

    public NotificationDispatcher(Context context, DeepLinkHandler deepLinkHandler) {
        this.launcher = new NotificationIntentLauncher(context, deepLinkHandler);
    }

    /**
     * A null bundle opens nothing.
     */
    public void dispatch(Bundle bundle) {
        launcher.launchFromBundle(bundle);
    }
}
