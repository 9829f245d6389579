/*
 * Contract the host Application implements so the download service can reach PlayerHelper and
 * report each download state change.
 */
package com.mirevio.bongoplayerlib.offline_download;

import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.google.android.exoplayer2.offline.Download;

public interface BplayerOfflineDownloadHelper {
    PlayerHelper getPlayerHelper();
    void onOfflineDownloadStatusChanged(Download download);
}
