/*
 * Gives a data-only message straight to the app's messaging service, which Robolectric builds and
 * creates. It then reads the notifications that service posted through the shadow
 * NotificationManager. The message's "message" and "body" keys must come out as the notification's
 * title and text. Sending its content intent while home runs must bring up the details screen of
 * the content that the deep link names.
 */
package com.veltevia.ottandroidbuildvariant.deeplink.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

/** A push that arrives while the app runs: the notification it posts and where its tap leads. */
@RunWith(NewProcessRunner.class)
public class PushTest {

    @Test
    public void aDataPushShowsItsTitleAndBodyAndItsTapOpensTheContent() throws Exception {
        try (AppDriver app = AppDriver.home()) {
            // Firebase hands a data-only message to the app's messaging service.
            Bundle data = new Bundle();
            data.putString("message", "New this week");
            data.putString("body", "Big Buck Bunny is here");
            data.putString("deep_link", "https://streamhub.example/watch/vsBunny01");
            // The message carries no notification payload, so anything posted comes from the
            // service's own code.
            Robolectric.buildService(FMService.class).create().get().onMessageReceived(new RemoteMessage(data));

            NotificationManager manager = ApplicationProvider.<Context>getApplicationContext().getSystemService(NotificationManager.class);
            List<Notification> posted = shadowOf(manager).getAllNotifications();
            // Exactly one notification is expected, so none or a second one fails here.
            assertEquals(1, posted.size());
            assertEquals("New this week", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("Big Buck Bunny is here", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

            // Sending the PendingIntent acts as the user's tap on the notification.
            posted.get(0).contentIntent.send();
            app.waitFor(VideoDetailsActivity2.class);
            // Passing means the details screen opened by the tap shows this title.
            assertTrue(app.texts().toString(), app.shows("বিগ বাক বানি"));
        }
    }
}
