/*
 * Runs the download service that drives ExoPlayer's DownloadManager for offline playback. The
 * hosting Application must implement BplayerOfflineDownloadHelper, because the manager, the
 * notification helper and the status callback are all reached by casting getApplication() to it.
 * Each time the foreground notification is refreshed, each download in one of six states is also
 * reported through a local broadcast carrying its request id, percent, bytes and state, which
 * BplayerOfflineBroadcastReceiver unpacks. A nested listener posts separate completed and failed
 * notifications, each under its own id.
 */
package com.mirevio.bongoplayerlib.offline_download;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirevio.bongoplayerlib.R;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;

import java.util.List;

public class BplayerDownloadService extends DownloadService {
    /**
     * Action string of the local progress broadcast; a receiver must register for this exact
     * action to get the extras set in getForegroundNotification.
     */
    public static final String DOWNLOAD_PROGRESS_MESSAGE = "bplayer_offline_download_progress";

    /**
     * Reaches PlayerHelper through the Application, so a ClassCastException follows if the
     * Application does not implement BplayerOfflineDownloadHelper.
     */
    public final PlayerHelper getPlayerHelper() {
        return ((BplayerOfflineDownloadHelper) getApplication()).getPlayerHelper();
    }

    /**
     * Foreground notification id 1, refreshed every 2000 ms, on channel "download_channel" named
     * by the string resource; 0 is passed where a channel description resource would go.
     */
    public BplayerDownloadService() {
        super(
                1, 2000L,
                "download_channel",
                R.string.exo_download_notification_channel_name,
                0);
    }

    @Override
    public DownloadManager getDownloadManager() {
        // The manager is taken from PlayerHelper rather than built here.
        DownloadManager downloadManager = getPlayerHelper().getDownloadManager();
        CustomDownloadNotificationHelper downloadNotificationHelper =
                getPlayerHelper().getDownloadNotificationHelper();
        // Completed and failed notifications start at id 2, which keeps them apart from the
        // foreground notification using id 1.
        downloadManager.addListener(new NotificationDownloadListener(this, downloadNotificationHelper, 2));
        return downloadManager;
    }

    @Override
    public PlatformScheduler getScheduler() {
        // PlatformScheduler relies on JobScheduler, which needs API 21; below that null is
        // returned and no scheduler is used.
        return Util.SDK_INT >= 21 ? new PlatformScheduler(this, /* jobId= */ 1) : null;
    }

    @Override
    public void onDownloadChanged(Download download) {
        // The superclass runs its own handling before the Application is told.
        super.onDownloadChanged(download);

        // Hands each state change on to the Application so it can update its own records.
        if ((BplayerOfflineDownloadHelper) getApplication() != null) {
            ((BplayerOfflineDownloadHelper) getApplication()).onOfflineDownloadStatusChanged(download);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Notification getForegroundNotification(List<Download> downloads) {

        // Becomes the notification body text; it stays null when no download matches the states
        // below.
        String message = null;
        for (Download download : downloads) {
            if (download != null) {

                // Six of the seven download states pass; only queued downloads are left out, so
                // they send no broadcast.
                if (download.state == Download.STATE_DOWNLOADING
                        || download.state == Download.STATE_STOPPED
                        || download.state == Download.STATE_FAILED
                        || download.state == Download.STATE_COMPLETED
                        || download.state == Download.STATE_RESTARTING
                        || download.state == Download.STATE_REMOVING) {

                    String downloadRequestId = download.request.id;
                    // This can be C.PERCENTAGE_UNSET (-1) when the total length is unknown, and
                    // receivers get that value unchanged.
                    float progressPercent = download.getPercentDownloaded();
                    long downloaded = download.getBytesDownloaded();


                    Intent intent = new Intent(DOWNLOAD_PROGRESS_MESSAGE);
                    intent.putExtra("key_download_request_id", downloadRequestId);
                    intent.putExtra("progress_percent", progressPercent);
                    intent.putExtra("progress_file_size", downloaded);
                    intent.putExtra("download_state", download.state);
                    // LocalBroadcastManager delivers only inside this process, so the receiver
                    // must be registered through LocalBroadcastManager as well.
                    LocalBroadcastManager.getInstance(BplayerDownloadService.this).sendBroadcast(intent);

                    // The request data, read as UTF-8, is the message; with several matching
                    // downloads the last one in the list wins.
                    message = Util.fromUtf8Bytes(download.request.data);
                }
            }
        }

        // Builds the ongoing progress notification that DownloadService shows in the foreground,
        // with no content intent.
        return getPlayerHelper().getDownloadNotificationHelper().buildProgressNotification(R.drawable.ic_download, null, message,
                downloads);
    }

    /**
     * Posts a standalone notification when a download completes or fails; every other state change
     * returns without posting.
     */
    public static final class NotificationDownloadListener implements DownloadManager.Listener {

        public final Context context;
        public final CustomDownloadNotificationHelper notificationHelper;

        /**
         * Next id to use; each posted notification takes the current value and then bumps it, so
         * finished downloads do not replace one another.
         */
        public int notificationId;

        public NotificationDownloadListener(
                Context context, CustomDownloadNotificationHelper notificationHelper, int firstNotificationId) {
            // Keeps only the application context so the service itself is not held.
            this.context = context.getApplicationContext();
            this.notificationHelper = notificationHelper;
            notificationId = firstNotificationId;
        }

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
            Notification notification;

            // Both branches pass a null request id, so no cancel action is added, and use the
            // request data as the message.
            if (download.state == Download.STATE_COMPLETED) {
                notification =
                        notificationHelper.buildDownloadCompletedNotification(null,
                                R.drawable.ic_download_done, null, Util.fromUtf8Bytes(download.request.data));
            } else if (download.state == Download.STATE_FAILED) {
                notification =
                        notificationHelper.buildDownloadFailedNotification(null,
                                R.drawable.ic_download_done, null, Util.fromUtf8Bytes(download.request.data));
            } else {
                return;
            }
            // Post-increment: the first notification uses 2, the next 3, and so on.
            NotificationUtil.setNotification(context, notificationId++, notification);
        }
    }
}
