package com.mirevio.bongoplayerlib.BplayerEventListener;

/**
 * Download state changes, each with the id of the download request (its stream URL).
 */
public interface OfflineDownloadListener {
    void onDownloadQueued(String url);

    void onDownloadStopped(String url);

    void onStartDownloading(String url);

    void onDownloadComplete(String url);

    void onDownloadFailed(String url);

    void onDownloadRemoved(String url);
}
