/*
 * Keeps an in-memory map from media URI to the latest Download, loaded from the DownloadManager's
 * index at construction and kept current by a manager listener that also notifies registered
 * Listeners and an optional status listener. Downloads start in one of two ways: an interactive
 * path that prepares a DownloadHelper, shows a TrackSelectionDialog and sends the chosen tracks to
 * BplayerDownloadService, or an automatic path that sends the helper's default selection without a
 * dialog. Only one interactive session is held in currentDownload; starting another dismisses the
 * previous dialog and releases its helper. Quality choices are posted on EventBus as DownloadEvent
 * objects.
 */
package com.mirevio.bongoplayerlib.offline_download;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.mirevio.bongoplayerlib.R;
import com.mirevio.bongoplayerlib.custom_view.TrackSelectionDialog;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.EventBus;

/**
 * Tracks media that has been downloaded.
 */
public class DownloadTracker {

    /**
     * Listens for changes in the tracked downloads.
     */
    public interface Listener {

        /**
         * Called when the tracked downloads changed.
         */
        void onDownloadsChanged();
    }

    private static final String TAG = "DownloadTracker";

    public final Context context;
    public final DataSource.Factory factory;
    /**
     * Copy-on-write, so a listener can remove itself inside onDownloadsChanged without disturbing
     * the loop over the set.
     */
    public final CopyOnWriteArraySet<Listener> listeners;
    /**
     * Keyed by request URI; a failed download stays in the map, which is why lookups below check
     * the state.
     */
    public final HashMap<Uri, Download> downloads;
    public final DownloadIndex downloadIndex;
    /**
     * Default parameters from DownloadHelper, reused for each dialog and for the tracks added on
     * confirmation.
     */
    public final DefaultTrackSelector.Parameters trackSelectorParameters;

    /**
     * Last quality name reported by the dialog, starting at "auto"; it rides along on each
     * track_selection event.
     */
    public String downloadQuality = "auto";
    /**
     * Session of the dialog currently open, or null; a new interactive start dismisses it first.
     */
    @Nullable
    public DownloadDialogHandler currentDownload;

    public DownloadTracker(
            Context context, DataSource.Factory factory, DownloadManager downloadManager) {
        this.context = context.getApplicationContext();
        this.factory = factory;
        listeners = new CopyOnWriteArraySet<>();
        downloads = new HashMap<>();
        downloadIndex = downloadManager.getDownloadIndex();
        trackSelectorParameters = DownloadHelper.getDefaultTrackSelectorParameters(context);

        // From here on the listener keeps the map in step with the manager.
        downloadManager.addListener(new DownloadManagerListener());

        // Try-with-resources closes the cursor even when reading fails; a failed query is only
        // logged, and the map keeps whatever entries were read.
        try (DownloadCursor downloads = downloadIndex.getDownloads()) {
            while (downloads.moveToNext()) {
                Download download = downloads.getDownload();
                this.downloads.put(download.request.uri, download);
            }
        } catch (IOException e) {
            com.google.android.exoplayer2.util.Log.w(TAG, "Failed to query downloads", e);
        }
    }

    /**
     * True for any tracked state except failed, including queued, partly downloaded or being
     * removed, so it does not mean the file is complete.
     */
    public boolean isDownloaded(Uri uri) {
        Download download = downloads.get(uri);
        return download != null && download.state != Download.STATE_FAILED;
    }

    /**
     * Returns the entry whatever its state, or null when the URI is not tracked.
     */
    public Download getDownloaded(Uri uri) {
        return downloads.get(uri);
    }

    /**
     * Same rule as isDownloaded: a failed or untracked download gives null.
     */
    public DownloadRequest getDownloadRequest(Uri uri) {
        Download download = downloads.get(uri);
        return download != null && download.state != Download.STATE_FAILED ? download.request : null;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * The parsed URL must equal the request URI exactly; a null or unknown URL does nothing.
     * Removal is sent to the service by request id without a foreground start.
     */
    public void removeDownload(String url) {
        if (url != null) {
            Download download = downloads.get(Uri.parse(url));
            if (download != null) {
                DownloadService.sendRemoveDownload(
                        context, BplayerDownloadService.class, download.request.id, /* foreground= */ false);
            }
        }
    }

    /**
     * Interactive start: returns when the content is at 100 percent, otherwise closes any open
     * session and opens a new one whose constructor begins preparation at once.
     */
    public void startDownloadAction(FragmentManager fragmentManager, String contentId,
            Uri uri, String extension, RenderersFactory renderersFactory) {
        Download download = downloads.get(uri);
        // A percentage of C.PERCENTAGE_UNSET (-1) fails this test, so such an entry does not count
        // as finished.
        if (download != null && download.getPercentDownloaded() >= 100) {
            String message = "startDownloadAction: " + contentId + "already downloaded.";
            return;
        }
        if (currentDownload != null) {
            currentDownload.dismissDialog();
        }
        currentDownload = new DownloadDialogHandler(fragmentManager,
                createDownloadHelper(uri, extension, renderersFactory), contentId);
    }

    /**
     * Chooses the DownloadHelper factory from the inferred content type; for example the extension
     * "m3u8" gives TYPE_HLS and so forHls. Progressive media is built without the DataSource
     * factory or renderers, and any type not listed throws IllegalStateException.
     */
    public final DownloadHelper createDownloadHelper(Uri uri, String extension, RenderersFactory renderersFactory) {
        int contentType = Util.inferContentType(uri, extension);
        switch (contentType) {
            case C.TYPE_DASH:
                return DownloadHelper.forDash(context, uri, factory, renderersFactory);
            case C.TYPE_SS:
                return DownloadHelper.forSmoothStreaming(context, uri, factory, renderersFactory);
            case C.TYPE_HLS:
                return DownloadHelper.forHls(context, uri, factory, renderersFactory);
            case C.TYPE_OTHER:
                return DownloadHelper.forProgressive(context, uri);
            default:
                throw new IllegalStateException("Unsupported type: " + contentType);
        }
    }

    /**
     * Mirrors each manager event into the map, then notifies listeners, for downloads started
     * anywhere and not only through this class.
     */
    public class DownloadManagerListener implements DownloadManager.Listener {

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, @Nullable Exception finalException) {

            // The status listener is told first, before the map is updated.
            if (statusListener != null) {
                statusListener.onDownloadChanged(downloadManager, download);
            }

            // A put replaces the older entry for the same URI.
            downloads.put(download.request.uri, download);
            for (Listener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }

        @Override
        public void onDownloadRemoved(DownloadManager downloadManager, Download download) {

            // Removals reach the status listener through the same onDownloadChanged method as
            // changes.
            if (statusListener != null) {
                statusListener.onDownloadChanged(downloadManager, download);
            }

            // Once removed, isDownloaded and getDownloaded report nothing for this URI.
            downloads.remove(download.request.uri);
            for (Listener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }
    }

    //----------------------------------------------------------------
    public boolean bioscopeOfflineDownload;

    /**
     * Chooses which dialog onPrepared builds; it affects sessions prepared after the call.
     */
    public void setBioscopeOfflineDownload(boolean bioscopeOfflineDownload) {
        this.bioscopeOfflineDownload = bioscopeOfflineDownload;
    }

    /**
     * Optional single listener, null by default; setting it replaces the previous one.
     */
    public DownloadStatusListener statusListener;

    public void setDownloadStatusListener(DownloadStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public interface DownloadStatusListener {
        void onDownloadChanged(DownloadManager downloadManager, Download download);
    }

    /**
     * One interactive session: it prepares the helper, picks tracks through a dialog or falls back
     * to the whole stream, and sends the request to the service. The helper is released on
     * dismissal, on a prepare error and right after a whole-stream request.
     */
    public final class DownloadDialogHandler
            implements DownloadHelper.Callback, android.content.DialogInterface.OnClickListener,
            android.content.DialogInterface.OnDismissListener {

        public final String contentId;
        public final DownloadHelper downloadHelper;
        public final FragmentManager fragmentManager;
        public TrackSelectionDialog dialog;
        /**
         * Track info of period 0 only, though the confirmed selection is applied to every period.
         */
        public MappingTrackSelector.MappedTrackInfo trackInfo;

        public DownloadDialogHandler(
                FragmentManager fragmentManager, DownloadHelper downloadHelper, String contentId) {
            this.fragmentManager = fragmentManager;
            this.downloadHelper = downloadHelper;
            this.contentId = contentId;
            // Preparation is asynchronous; onPrepared or onPrepareError is called later.
            downloadHelper.prepare(this);
        }

        /**
         * Releases the helper before dismissing; dismissAllowingStateLoss does not throw after
         * state has been saved, and any other failure is printed.
         */
        public void dismissDialog() {
            try {
                downloadHelper.release();
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // OnPrepareCallback implementation.

        @Override
        public void onPrepared(DownloadHelper helper) {
            // Zero periods leaves nothing to choose, so the request with the helper's default
            // selection is sent at once.
            if (helper.getPeriodCount() == 0) {
                com.google.android.exoplayer2.util.Log.d(TAG, "No periods found. Downloading entire stream.");
                downloadEntireStream();
                downloadHelper.release();
                return;
            }

            trackInfo = downloadHelper.getMappedTrackInfo(/* periodIndex= */ 0);
            // The dialog is also skipped when it would show no track groups.
            if (!TrackSelectionDialog.willHaveContent(trackInfo)) {
                com.google.android.exoplayer2.util.Log.d(TAG, "No dialog content. Downloading entire stream.");
                downloadEntireStream();
                downloadHelper.release();
                return;
            }

            // The flag chooses one of two dialog builders; both report quality by setting
            // downloadQuality and posting a track_selection event.
            if (!bioscopeOfflineDownload) {
                dialog =
                        TrackSelectionDialog.createForTrackSelectorDownload(
                                trackInfo,
                                trackSelectorParameters,
                                quality -> notifyQualityChanged(quality),
                                /* onClickListener= */ this,
                                /* onDismissListener= */ this);
            } else {
                //bioscope offline download
                dialog = TrackSelectionDialog.createForBioscopeOfflineDownload(
                        contentId,
                        trackInfo,
                        trackSelectorParameters,
                        true,
                        false,
                        true,
                /* onClickListener= */ this,
                        new TrackSelectionDialog.TrackSelectionChangeListener() {
                            @Override
                            public void onTrackChanged(String selectedQualityName) {
                                String message = "quality: onTrackChanged() called with: selectedQualityName = [" + selectedQualityName + "]";
                                downloadQuality = selectedQualityName;
                                EventBus.getDefault().post(new DownloadEvent(null, null, downloadQuality, null, "track_selection"));
                            }
                        },
                /* onDismissListener= */ this);
            }
            dialog.showStateLoss(dialog, fragmentManager, null);
        }

        @Override
        public void onPrepareError(DownloadHelper helper, IOException e) {
            // The user sees one generic error, while the log tells live content apart from other
            // failures.
            Toast.makeText(
                    context,
                    R.string.download_start_error,
                    Toast.LENGTH_LONG)
                    .show();
            com.google.android.exoplayer2.util.Log.e(
                    TAG,
                    e instanceof DownloadHelper.LiveContentUnsupportedException
                            ? "Downloading live content unsupported"
                            : "Failed to start download",
                    e);
            downloadHelper.release();
        }

        // DialogInterface.OnClickListener implementation.
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            String message = "quality: onClick: downloadQuality: " + downloadQuality;
            // Posted before tracks are applied, so subscribers learn the final quality even when
            // no tracks then get added.
            EventBus.getDefault().post(new DownloadEvent(null, null, downloadQuality, null, "track_selection_final"));
            // For each period the previous selection is cleared, then each renderer the dialog
            // does not disable gets the dialog's overrides, using renderer indices from period 0's
            // track info.
            for (int periodIndex = 0; periodIndex < downloadHelper.getPeriodCount(); periodIndex++) {
                downloadHelper.clearTrackSelections(periodIndex);
                for (int rendererIndex = 0; rendererIndex < trackInfo.getRendererCount(); rendererIndex++) {
                    if (!dialog.getIsDisabled(rendererIndex)) {
                        downloadHelper.addTrackSelectionForSingleRenderer(
                                periodIndex,
                                rendererIndex,
                                trackSelectorParameters,
                                dialog.getOverrides(rendererIndex));
                    }
                }
            }

            // The content id, as UTF-8 bytes, becomes the request data that the service later
            // shows as notification text.
            DownloadRequest request = downloadHelper.getDownloadRequest(Util.getUtf8Bytes(contentId));
            // Nothing to download when no tracks were selected.
            if (request.streamKeys.isEmpty()) {
                return;
            }
            // Sends the request without starting the service in the foreground.
            DownloadService.sendAddDownload(
                    context, BplayerDownloadService.class, request, /* foreground= */ false);
        }

        // DialogInterface.OnDismissListener implementation.

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            // Cleared before release so the gone dialog is not used again.
            dialog = null;
            downloadHelper.release();
        }

        // Internal methods.

        private void notifyQualityChanged(String selectedQualityName) {
            com.google.android.exoplayer2.util.Log.d(TAG, "quality: onTrackChanged() called with: selectedQualityName = [" + selectedQualityName + "]");
            // Same effect as the inline listener of the other dialog builder.
            downloadQuality = selectedQualityName;
            EventBus.getDefault().post(new DownloadEvent(null, null, downloadQuality, null, "track_selection"));
        }

        /**
         * Used when there is nothing to choose: the request carries the helper's default selection
         * and the content id as data.
         */
        public final void downloadEntireStream() {
            DownloadRequest request = downloadHelper.getDownloadRequest(Util.getUtf8Bytes(contentId));
            DownloadService.sendAddDownload(
                    context, BplayerDownloadService.class, request, /* foreground= */ false);
        }
    }

    //-------------------------------------- Aout track selection --------------------------------------------
    public void startDownloadAction(String contentId, String url, RenderersFactory renderersFactory) {
        // Automatic start without a dialog: returns early when the URL is tracked at 100 percent,
        // or when the URL is null.
        Download download = null;
        if (downloads != null) {
            download = downloads.get(url != null ? Uri.parse(url) : null);
            if (download != null && download.getPercentDownloaded() >= 100) {
                String message = "startDownloadAction: " + contentId + "already downloaded.";
                return;
            }
        }

        if (url == null) {
            return;
        }

        // The extension is the text after the last dot of the last path segment, for example "m3u8"
        // for ".../master.m3u8". With no dot it is empty and the type is inferred from the URI.
        String lastSegment = Uri.parse(url).getLastPathSegment();
        String extension = lastSegment != null && lastSegment.contains(".")
                ? lastSegment.substring(lastSegment.lastIndexOf(".") + 1) : "";

        // Built from the same URL string, so the request URI matches the key used by
        // removeDownload.
        DownloadHelper downloadHelper = createDownloadHelper(Uri.parse(url), extension, renderersFactory);
        // The callback sends the request with the helper's default track selection and releases
        // the helper, posting no DownloadEvent.
        downloadHelper.prepare(new DownloadHelper.Callback() {
            @Override
            public void onPrepared(DownloadHelper helper) {
                DownloadRequest request;

                // The content id is stored as UTF-8 request data, shown later as notification
                // text.
                request = downloadHelper.getDownloadRequest(Util.getUtf8Bytes(contentId));

                DownloadService.sendAddDownload(context, BplayerDownloadService.class, request, false);
                downloadHelper.release();
            }

            @Override
            public void onPrepareError(DownloadHelper helper, IOException e) {
                Toast.makeText(context, R.string.download_start_error, Toast.LENGTH_LONG).show();
                com.google.android.exoplayer2.util.Log.e(
                        TAG,
                        e instanceof DownloadHelper.LiveContentUnsupportedException
                                ? "Downloading live content unsupported"
                                : "Failed to start download",
                        e);
                // helper and downloadHelper are the same object here.
                helper.release();
            }
        });
    }
}
