/*
 * Starts the home screen when a notification's data bundle arrives; a null bundle returns early
 * and starts nothing.
 */
package app.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.deeplink.NavigationIntents;

/**
 * Opens the home screen for a notification's data bundle.
 */
public class NotificationIntentLauncher {

    public Context context;
    public NavigationIntents navigationIntents;

    public NotificationIntentLauncher(Context context, NavigationIntents navigationIntents) {
        this.context = context;
        this.navigationIntents = navigationIntents;
    }

    public void launchFromBundle(Bundle data) {
        if (data == null) return;

        String contentId = data.getString(NavigationIntents.contentIdKey);
        String channelSlug = data.getString(NavigationIntents.channelSlugKey);

        // The home intent is built with a null deep link, so the started screen receives no link
        // value taken from the bundle.
        Intent intent = navigationIntents.newHomeActivityIntent(context, null);
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
