/*
 * Static helpers that link the player's ExoPlayer Download records with the app. They map a
 * Download to a DownloadState, format its size, and send analytics events. Each event carries the
 * title read from the request data. Two of them update or delete the matching OfflineContent row
 * by url; both do nothing when the url is null or no row matches.
 */
package app.offline.download;

import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.util.Util;

import app.analytics.content.AnalyticsTracker;
import offline.database.OfflineDatabaseManager;
import offline.database.dao.ContentDao;
import app.offline.entity.OfflineContent;

public class DownloadUtils {

    /**
     * Always returns false.
     */
    public static boolean isPlayerDownloadEnabled() {
        return false;
    }

    /**
     * Splits on '/' and returns the part before the last one. String.split drops trailing empty
     * strings, so both "a/b/c" and "a/b/c/" give "b", and a string with no '/' gives null.
     */
    public static String getSecondLastPathSegment(String url) {
        if (url == null) {
            return null;
        }
        String[] components = url.split("/");
        if (components.length > 1) {
            return components[components.length - 2];
        }
        return null;
    }

    /**
     * Same integer division as the adapter's size text but with no unit: 157286400 bytes gives
     * "150", and a null download gives "N/A".
     */
    public static String getContentSizeMb(Download download) {
        if (download == null) {
            return "N/A";
        }
        long bytes = download.contentLength;
        String bytesMessage = "getContentSize: bytes: " + bytes;
        int mb = (int) (bytes / (1024 * 1024));
        String mbMessage = "getContentSize: mb: " + mb;
        return String.valueOf(mb);
    }

    /**
     * The helper receives the negated flag, so passing true calls downloadOverMobileData(false);
     * without a helper nothing happens.
     */
    public static void setDownloadOverMobileData(boolean isDownload) {
        PlayerHelper playerHelper = MainApplication.getInstance().getPlayerHelper();
        if (playerHelper == null) {
            return;
        }
        playerHelper.downloadOverMobileData(!isDownload);
    }

    /**
     * Sends a download-cancel analytics event with the title, the size in mb and the truncated
     * percent.
     */
    public static void notifyDownloadProgress(Download download) {
        if (download == null) {
            return;
        }
        String size = DownloadUtils.getContentSizeMb(download);
        String title = Util.fromUtf8Bytes(download.request.data);
        String message = "onOfflineDownloadStatusChanged: title: " + title;

        AnalyticsTracker.INSTANCE
                .trackDownloadCancel(title, size, (int) download.getPercentDownloaded());
    }

    /**
     * Sends a download-end event with the title and size only.
     */
    public static void notifyDownloadStatus(Download download) {
        if (download == null) {
            return;
        }
        String size = DownloadUtils.getContentSizeMb(download);
        String title = Util.fromUtf8Bytes(download.request.data);
        String message = "onOfflineDownloadStatusChanged: title: " + title;

        AnalyticsTracker.INSTANCE.trackDownloadEnd(title, size);
    }


    /**
     * A null download maps to NONE. A downloading record with any stop reason falls through to
     * PAUSED, as does every state other than completed, downloading or queued, so FAILED and
     * CANCEL are never returned.
     */
    public static DownloadState getDownloadState(Download download) {
        if (download == null) {
            return DownloadState.NONE;
        }
        String stateMessage = "getOurDownloadState: download.state: " + download.state;
        String stopReasonMessage = "getOurDownloadState: download.stopReason: " + download.stopReason;
        if (download.state == Download.STATE_COMPLETED) {
            return DownloadState.COMPLETED;
        }
        if (download.state == Download.STATE_DOWNLOADING && download.stopReason == Download.STOP_REASON_NONE) {
            return DownloadState.DOWNLOADING;
        }
        if (download.state == Download.STATE_QUEUED) {
            return DownloadState.QUEUED;
        }
        return DownloadState.PAUSED;
    }

    /**
     * Sets the stored percentage to 100 and updates the row; the player download is not touched.
     */
    public static void markDownloadCompleted(String url) {
        String message = "updateDownloadAsCompleted() called with: url = [" + url + "]";
        ContentDao contentDao = OfflineDatabaseManager.getInstance().getDatabase().getOfflineDao();
        if (url != null) {
            OfflineContent item = contentDao.findByUrl(url);
            if (item != null) {
                item.setDownloadedPercentage(100);
                contentDao.update(item);
            }
        }
    }

    /**
     * Deletes only the database row; the player's download for that url is left in place.
     */
    public static void removeDownload(String url) {
        String message = "updateDownloadAsCompleted() called with: url = [" + url + "]";
        ContentDao contentDao = OfflineDatabaseManager.getInstance().getDatabase().getOfflineDao();
        if (url != null) {
            OfflineContent item = contentDao.findByUrl(url);
            if (item != null) {
                contentDao.delete(item);
            }
        }
    }
}
