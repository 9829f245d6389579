/*
 * States a download row can be in; getDownloadState maps player downloads onto them.
 */
package app.offline.download;

public enum DownloadState {
    NONE,
    QUEUED,
    DOWNLOADING,
    COMPLETED,
    PAUSED,
    FAILED,
    CANCEL
}
