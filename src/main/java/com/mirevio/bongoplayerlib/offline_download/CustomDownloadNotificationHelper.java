package com.mirevio.bongoplayerlib.offline_download;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

import com.mirevio.bongoplayerlib.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadService;

import java.util.List;

/**
 * All notifications come from one shared builder, so each build overwrites the previous settings.
 * Actions persist across builds until a removing, failed or completed notification clears them.
 */
public class CustomDownloadNotificationHelper {

    public final Context context;
    public final NotificationCompat.Builder builder;

    /**
     * Creates an instance.
     *
     * @param context The context. Only the {@link Context#getApplicationContext() application
     *     context} will be retained.
     * @param notificationChannelId The id of the notification channel to use.
     */
    public CustomDownloadNotificationHelper(Context context, String notificationChannelId) {
        this.context = context.getApplicationContext();
        builder = new NotificationCompat.Builder(this.context, notificationChannelId);
    }

    /**
     * Returns a progress notification for the given downloads.
     *
     * @param smallIcon A small icon for the notification.
     * @param contentIntent An optional content intent to send when the notification is clicked.
     * @param message An optional message to display on the notification.
     * @param downloads The downloads.
     */
    public Notification buildProgressNotification(
            @DrawableRes int smallIcon,
            @Nullable PendingIntent contentIntent,
            @Nullable String message,
            List<Download> downloads) {
        float totalPercentage = 0;
        int downloadTaskCount = 0;
        boolean allDownloadPercentagesUnknown = true;
        boolean haveDownloadedBytes = false;
        boolean haveDownloadTasks = false;
        boolean haveRemoveTasks = false;
        String downloadRequestId = null;
        for (int i = 0; i < downloads.size(); i++) {
            Download download = downloads.get(i);
            // Ends as the id of the last downloading item, and the cancel action targets it.
            if(download.state == Download.STATE_DOWNLOADING){
                downloadRequestId = download.request.id;
            }
            // Removing tasks only affect the title. Only downloading and restarting tasks count
            // toward progress.
            if (download.state == Download.STATE_REMOVING) {
                haveRemoveTasks = true;
                continue;
            } else if (download.state != Download.STATE_RESTARTING
                    && download.state != Download.STATE_DOWNLOADING) {
                continue;
            }
            haveDownloadTasks = true;
            float downloadPercentage = download.getPercentDownloaded();
            // Unknown percentages are left out of the sum but still counted. For example, 40% plus
            // one unknown gives progress 20.
            if (downloadPercentage != C.PERCENTAGE_UNSET) {
                allDownloadPercentagesUnknown = false;
                totalPercentage += downloadPercentage;
            }
            haveDownloadedBytes |= download.getBytesDownloaded() > 0;
            downloadTaskCount++;
        }

        // A title id of 0 means no title. It is used when nothing is downloading or removing.
        int titleStringId =
                haveDownloadTasks
                        ? R.string.exo_download_downloading
                        : haveRemoveTasks ? R.string.exo_download_removing : 0;
        int progress = 0;
        boolean indeterminate = true;
        if (haveDownloadTasks) {
            // downloadTaskCount is above 0 whenever haveDownloadTasks is true. For example, 30%
            // and 70% give 50.
            progress = (int) (totalPercentage / downloadTaskCount);
            // The bar is indeterminate only when no percentage is known but some bytes have
            // arrived. With no tasks it stays indeterminate.
            indeterminate = allDownloadPercentagesUnknown && haveDownloadedBytes;
        }
        return buildNotification(
                downloadRequestId,
                smallIcon,
                contentIntent,
                message,
                titleStringId,
                100,
                progress,
                indeterminate,
                /* ongoing= */ true,
                /* showWhen= */ false);
    }

    /**
     * Returns a notification for a completed download.
     *
     * @param smallIcon A small icon for the notification.
     * @param contentIntent An optional content intent to send when the notification is clicked.
     * @param message An optional message to display on the notification.
     */
    public Notification buildDownloadCompletedNotification(String downloadRequestId,
            @DrawableRes int smallIcon, @Nullable PendingIntent contentIntent, @Nullable String message) {
        // A max and progress of 0 with indeterminate false hides the progress bar.
        return buildNotification(
                downloadRequestId,
                smallIcon,
                contentIntent,
                message,
                R.string.exo_download_completed,
                0,
                0,
                /* indeterminateProgress= */ false,
                /* ongoing= */ false,
                /* showWhen= */ true);
    }

    /**
     * Returns a notification for a failed download.
     *
     * @param smallIcon A small icon for the notification.
     * @param contentIntent An optional content intent to send when the notification is clicked.
     * @param message An optional message to display on the notification.
     */
    public Notification buildDownloadFailedNotification(String downloadRequestId,
            @DrawableRes int smallIcon, @Nullable PendingIntent contentIntent, @Nullable String message) {
        return buildNotification(
                downloadRequestId,
                smallIcon,
                contentIntent,
                message,
                R.string.exo_download_failed,
                0,
                0,
                /* indeterminateProgress= */ false,
                /* ongoing= */ false,
                /* showWhen= */ true);
    }

    // Internal methods.

    public final Notification buildNotification(
            String downloadRequestId,
            @DrawableRes int smallIcon,
            @Nullable PendingIntent contentIntent,
            @Nullable String message,
            @StringRes int titleStringId,
            int maxProgress,
            int currentProgress,
            boolean indeterminateProgress,
            boolean ongoing,
            boolean showWhen) {
        builder.setSmallIcon(smallIcon);
        // A title id of 0 clears the title instead of looking up a resource.
        builder.setContentTitle(titleStringId == 0 ? null : context.getResources().getString(titleStringId));
        builder.setContentIntent(contentIntent);
        // With no message the style is cleared, so text from an earlier build does not linger.
        builder.setStyle(message != null ? new NotificationCompat.BigTextStyle().bigText(message) : null);
        builder.setProgress(maxProgress, currentProgress, indeterminateProgress);
        builder.setOngoing(ongoing);
        builder.setShowWhen(showWhen);
        // The cancel action is added only once. While it exists, later downloading notifications
        // keep it, and it still removes the id captured when it was added.
        if(titleStringId == R.string.exo_download_downloading && builder.mActions.size() <= 0 && downloadRequestId != null){
            // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier cancel intent.
            // FLAG_IMMUTABLE is required when targeting Android 12 or later.
            builder.addAction(0,
                    context.getResources().getString(R.string.cancel_download),
                    PendingIntent.getService(context, 0,
                            DownloadService.buildRemoveDownloadIntent(
                                    context,
                                    BplayerDownloadService.class,
                                    downloadRequestId,
                                    false
                            ),
                            PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }

        // These titles drop the cancel action, so the next downloading notification can add one
        // for the current id.
        if(
                titleStringId == R.string.exo_download_removing
                || titleStringId == R.string.exo_download_failed
                || titleStringId == R.string.exo_download_completed
        ){
            builder.mActions.clear();
        }

        return builder.build();
    }
}
