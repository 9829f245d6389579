/*
 * Receives the progress broadcast from BplayerDownloadService, reads back the four extras it sets,
 * and passes them to downloadProgress, which subclasses override to react.
 */
package com.mirevio.bongoplayerlib.offline_download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BplayerOfflineBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // An intent without extras makes getExtras() return null and throw here; the exception
            // is caught and printed, and nothing is passed on.
            String contentId = intent.getExtras().getString("key_download_request_id");
            float progressPercent = intent.getExtras().getFloat("progress_percent");
            long progressDownloaded = intent.getExtras().getLong("progress_file_size");
            int downloadState = intent.getExtras().getInt("download_state");

            // Missing keys give defaults: a null id, 0 percent, 0 bytes and state 0.
            downloadProgress(downloadState, contentId, progressPercent, progressDownloaded);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Need to implement these method in classes who are extending the BroadcastReceiver
    public void downloadProgress(int downloadState, String contentId, float progressPercent, long progressDownloaded) {
        String message = "downloadProgress() called with: downloadState = [" + downloadState + "], contentId = [" + contentId + "], progressPercent = [" + progressPercent + "], progressDownloaded = [" + progressDownloaded + "]";
    }
}
