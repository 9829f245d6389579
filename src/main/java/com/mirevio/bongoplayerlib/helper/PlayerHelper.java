/*
 * Builds and reuses, on one Android context, the pieces for offline downloads and cached playback:
 * a disk cache, an HTTP source factory, a download manager and its tracker. Each piece is created
 * lazily on first use. Playback sources read from the same cache that the manager's downloaders
 * write into, so downloaded media can play without a network. Download commands go to the download
 * service as intents or straight to the manager. onDestroy releases the manager and drops the
 * context, after which the context-guarded commands do nothing.
 */
package com.mirevio.bongoplayerlib.helper;

import android.content.Context;
import android.net.Uri;

import com.mirevio.bongoplayerlib.offline_download.BplayerDownloadService;
import com.mirevio.bongoplayerlib.offline_download.CustomDownloadNotificationHelper;
import com.mirevio.bongoplayerlib.offline_download.DownloadTracker;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Requirements;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.RenderersFactory;

import java.io.File;
import java.io.IOException;

public class PlayerHelper {

    /**
     * Channel id handed to the notification helper in getDownloadNotificationHelper.
     */
    public static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";
    /**
     * Static, so the first instance to call getCache creates it and every later instance reuses
     * it, whatever its own context or directory.
     */
    public static Cache cache;
    public Context context;

    /**
     * Created once by buildHttpDataSourceFactory and shared by playback and download sources;
     * onDestroy clears it.
     */
    public com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory httpDataSourceFactory;
    public File downloadDirectory;
    public com.google.android.exoplayer2.database.DatabaseProvider databaseProvider;
    public DownloadManager downloadManager;
    public com.google.android.exoplayer2.upstream.TransferListener transferListener;
    public DownloadTracker downloadTracker;
    public CustomDownloadNotificationHelper downloadNotificationHelper;
    public String userAgent ;

    /**
     * A null userAgent is replaced by one that Util.getUserAgent builds from the context and a
     * fixed application name; the listener is kept for the download manager's HTTP factory.
     */
    public PlayerHelper(Context context, String userAgent, com.google.android.exoplayer2.upstream.TransferListener transferListener) {
        this.context = context;
        this.transferListener = transferListener;
        if(userAgent!=null){
            this.userAgent = userAgent;
        }else{
            this.userAgent = Util.getUserAgent(context, "ExoPlayerDemo");
        }
    }

    /**
     * Synchronized lazy creation of the single cache in the download directory's exoCache folder,
     * indexed through databaseProvider, which initDownloadManager shares; NoOpCacheEvictor evicts
     * nothing to save space.
     */
    public synchronized Cache getCache() {
        if (cache == null) {
            File cacheDirectory = new File(getDownloadDirectory(), "exoCache");
            if (databaseProvider == null) {
                databaseProvider = new ExoDatabaseProvider(context);
            }
            com.google.android.exoplayer2.upstream.cache.SimpleCache newCache=new com.google.android.exoplayer2.upstream.cache.SimpleCache(
                    cacheDirectory,
                    new NoOpCacheEvictor(), databaseProvider);
            cache = newCache;
        }
        return cache;
    }

    /**
     * Moves entries from a legacy action file in the download directory into downloadIndex and
     * deletes the file; an IOException is only logged, so setup goes on without those entries.
     */
    public final void upgradeActionFile(
            String fileName, DefaultDownloadIndex downloadIndex, boolean addNewDownloadsAsCompleted) {
        try {
            ActionFileUpgradeUtil.upgradeAndDelete(
                    new File(getDownloadDirectory(), fileName),
                    null,
                    downloadIndex,
                    true,
                    addNewDownloadsAsCompleted);
        } catch (IOException e) {
            com.google.android.exoplayer2.util.Log.e("DemoApplication", "Failed to upgrade action file: " + fileName, e);
        }
    }

    /**
     * Prefers the app's external files directory and falls back to internal storage when that
     * returns null, as with unmounted external storage; the result is kept for later calls.
     */
    public final File getDownloadDirectory() {
        if (downloadDirectory == null) {
            downloadDirectory = context.getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = context.getFilesDir();
            }
        }
        return downloadDirectory;
    }

    //构建DataSourceFactory对象，用以创建Datasource
    public DataSource.Factory buildDataSourceFactory(com.google.android.exoplayer2.upstream.TransferListener transferListener) {
        // Non-HTTP URIs are served by DefaultDataSourceFactory itself, HTTP ones through the
        // shared HTTP factory.
        com.google.android.exoplayer2.upstream.DefaultDataSourceFactory upstreamFactory =
                new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(context, transferListener, buildHttpDataSourceFactory(transferListener));
        Cache cache = getCache();
        // Reads try the cache first and go upstream on a miss; with no write sink factory,
        // upstream data is not stored, so only downloaded content ends up cached.
        return new CacheDataSourceFactory(cache, upstreamFactory, new com.google.android.exoplayer2.upstream.FileDataSource.Factory(), null,
                2, null);
    }

    //构建HttpDataSourceFactory对象，用以创建httpDatasource
    public HttpDataSource.Factory buildHttpDataSourceFactory(
            final com.google.android.exoplayer2.upstream.TransferListener listener) {
        // Memoized: the listener of the first call is kept, and later arguments are ignored until
        // onDestroy clears the field.
        if (httpDataSourceFactory == null) {
            if (listener != null) {
                httpDataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory(userAgent, listener);
            } else {
                httpDataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory(userAgent);
            }
        }

        return httpDataSourceFactory;
    }


    /**
     * useExtensionRenderers returns false here, so the mode is 0 unless a subclass overrides it;
     * with true and preferExtensionRenderer true the mode is 2.
     */
    public RenderersFactory buildRenderersFactory(boolean preferExtensionRenderer) {
        // extension renderer mode: 0 = off, 1 = on, 2 = prefer
        int extensionRendererMode =
                useExtensionRenderers()
                        ? (preferExtensionRenderer ? 2 : 1)
                        : 0;
        com.google.android.exoplayer2.DefaultRenderersFactory renderersFactory = new com.google.android.exoplayer2.DefaultRenderersFactory(context);
        renderersFactory.setExtensionRendererMode(extensionRendererMode);
        return renderersFactory;
    }

    public boolean useExtensionRenderers() {
        return false;
    }

    /**
     * Builds index, manager and tracker once; later calls do nothing while downloadManager is set.
     */
    public final synchronized void initDownloadManager() {

        if (downloadManager == null) {
            if (databaseProvider == null) {
                databaseProvider = new ExoDatabaseProvider(context);
            }
            DefaultDownloadIndex downloadIndex = new DefaultDownloadIndex(databaseProvider);
            // Legacy files are folded into the index before the manager is built from it;
            // tracked_actions entries are marked completed, actions entries are not.
            upgradeActionFile("actions", downloadIndex, false);
            upgradeActionFile("tracked_actions", downloadIndex, /* addNewDownloadsAsCompleted= */ true);

            // Downloaders write through the shared cache with the shared HTTP factory, which is
            // what lets buildDataSourceFactory play downloads back.
            downloadManager =
                    new DownloadManager(
                            context,
                            downloadIndex,
                            new DefaultDownloaderFactory(new CacheDataSource.Factory().setCache(getCache()).setUpstreamDataSourceFactory(buildHttpDataSourceFactory(transferListener))));
            // One download runs at a time; the rest stay queued.
            downloadManager.setMaxParallelDownloads(1);
            downloadTracker = new DownloadTracker(context, buildDataSourceFactory(transferListener), downloadManager);
        }
    }

    /**
     * Asks BplayerDownloadService to add the request without foreground start; a null context or
     * request makes this a silent no-op.
     */
    public void startDownload(DownloadRequest request) {
        // start download
        if (context != null) {
            if (request != null)
                DownloadService.sendAddDownload(
                        context,
                        BplayerDownloadService.class,
                        request, /* foreground= */
                        false);
        }
    }


    public void pauseDownload(String id) {
        if (context != null) {
            // Stop reason 1 stops just this download; a non-zero reason keeps it stopped until it
            // is set back to 0.
            DownloadService.sendSetStopReason(context, BplayerDownloadService.class, id, 1, false);
        }
    }

    /**
     * Pauses the manager as a whole, independent of per-download stop reasons; getDownloadManager
     * builds the manager if needed.
     */
    public void pauseDownloads() {
        if (context !=null) {
            if(getDownloadManager()!=null){
                getDownloadManager().pauseDownloads();
            }
        }
    }

    public void resumeDownload(String id) {
        if (context != null) {
            // Global resume comes first because a download whose stop reason is cleared still
            // cannot run while the manager is paused.
            resumeDownloads();
            DownloadService.sendSetStopReason(context, BplayerDownloadService.class, id, 0, false);
        }
    }
    public void resumeDownloads() {
        if (context !=null) {
            if(getDownloadManager()!=null){
                getDownloadManager().resumeDownloads();
            }
        }
    }

    /**
     * Builds the manager on first use, so callers need not call initDownloadManager first.
     */
    public DownloadManager getDownloadManager() {
        initDownloadManager();
        return downloadManager;
    }
    public CustomDownloadNotificationHelper getDownloadNotificationHelper() {
        if (null == downloadNotificationHelper) {
            downloadNotificationHelper = new CustomDownloadNotificationHelper( context, DOWNLOAD_NOTIFICATION_CHANNEL_ID);
        }
        return downloadNotificationHelper;
    }
    /**
     * The requirements apply to every download the manager runs, not only new ones.
     */
    public void downloadOverMobileData(boolean allow) {
        if (allow) {
            //any network, including mobile data
            getDownloadManager().setRequirements(new Requirements( Requirements.NETWORK));
        } else {
            //unmetered networks only
            getDownloadManager().setRequirements(new Requirements( Requirements.NETWORK_UNMETERED));
        }

    }

    public DownloadTracker getDownloadTracker() {
        initDownloadManager();
        return downloadTracker;
    }

    /**
     * The URL is parsed to a Uri for the tracker; false when no tracker exists.
     */
    public boolean isDownloaded(String url) {
        return getDownloadTracker() != null ? getDownloadTracker().isDownloaded(Uri.parse(url)) : false;
    }

    /**
     * null when there is no tracker; otherwise whatever the tracker returns for the parsed Uri.
     */
    public com.google.android.exoplayer2.offline.Download getDownloaded(String url) {
        return getDownloadTracker() != null ? getDownloadTracker().getDownloaded(Uri.parse(url)) : null;

    }

    public void removeDownload(String id) {
        if (getDownloadTracker() != null) {
            getDownloadTracker().removeDownload(id);
        }
    }

    /**
     * Releases the manager and drops context and HTTP factory; the static cache and
     * databaseProvider stay, and later context-guarded calls become no-ops.
     */
    public void onDestroy() {
        context = null;
        httpDataSourceFactory = null;
        if (downloadManager != null) {
            downloadManager.release();
        }
        downloadManager = null;
        downloadTracker = null;
    }

    /**
     * Every HttpDataSource the shared factory creates applies these defaults, so headers set here
     * reach playback and downloads alike; null before the factory exists or after onDestroy.
     */
    public HttpDataSource.RequestProperties getRequestProperties() {
        return (httpDataSourceFactory != null) ? httpDataSourceFactory.getDefaultRequestProperties(): null;
    }

}
