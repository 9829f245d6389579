package shared.app.core.util.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Posts push notifications on one channel, with the app's icon. Each notification gets its own id,
 * so a newer one does not replace an older one.
 */
public final class NotificationHelper {

    public static final String CHANNEL_ID = "push_notifications";

    private NotificationHelper() {
    }

    /**
     * Posts a text notification that opens pendingIntent on tap.
     */
    public static void show(Context context, NotificationData data, PendingIntent pendingIntent) {
        NotificationCompat.Builder builder = newBuilder(context, data, pendingIntent);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(data.getBody()));
        post(context, builder);
    }

    /**
     * Posts a notification with the bitmap as its large picture; collapsed, it shows the bitmap as
     * the large icon.
     */
    public static void showWithImage(Context context, NotificationData data, PendingIntent pendingIntent, Bitmap bitmap) {
        if (bitmap == null) {
            show(context, data, pendingIntent);
            return;
        }
        NotificationCompat.Builder builder = newBuilder(context, data, pendingIntent);
        builder.setLargeIcon(bitmap);
        builder.setStyle(new NotificationCompat.BigPictureStyle()
                .bigPicture(bitmap)
                .setSummaryText(data.getBody()));
        post(context, builder);
    }

    private static NotificationCompat.Builder newBuilder(Context context, NotificationData data, PendingIntent pendingIntent) {
        createChannel(context);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(data.getTitle())
                .setContentText(data.getBody())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
    }

    /**
     * Channels exist from API 26; creating an existing channel again changes nothing.
     */
    private static void createChannel(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) return;
        CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH));
    }

    /**
     * Without the notification permission (API 33 and later) nothing is posted.
     */
    private static void post(Context context, NotificationCompat.Builder builder) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) return;
        try {
            manager.notify((int) (System.currentTimeMillis() & 0x7fffffff), builder.build());
        } catch (SecurityException e) {
            // The permission was revoked between the check and the post.
        }
    }
}
