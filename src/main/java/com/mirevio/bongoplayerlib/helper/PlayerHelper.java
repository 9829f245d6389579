package com.mirevio.bongoplayerlib.helper;

import android.content.Context;
import android.net.Uri;

import com.mirevio.bongoplayerlib.offline_download.BplayerDownloadService;
import com.mirevio.bongoplayerlib.offline_download.CustomDownloadNotificationHelper;
import com.mirevio.bongoplayerlib.offline_download.DownloadTracker;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Requirements;

import h.m.b.c.d1.c;
import h.m.b.c.j1.k_2;
import h.m.b.c.j1.l_2;
import h.m.b.c.j1.m_2;
import h.m.b.c.j1.t_2;
import h.m.b.c.j1.x;
import h.m.b.c.p1.b0;
import h.m.b.c.p1.n0.b;
import h.m.b.c.p1.n0.f_2;
import h.m.b.c.p1.n0.s;
import h.m.b.c.p1.n_2;
import h.m.b.c.q1.o0;
import h.m.b.c.w0;

import java.io.File;
import java.io.IOException;

/**
 * Builds the offline download stack and the data source factories. Most parts are created lazily
 * on first use and then reused.
 */
public class PlayerHelper {

    public static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";
    /**
     * This field is static, so every PlayerHelper shares one cache. The first instance to call
     * getCache fixes its directory and database provider, and onDestroy never clears it.
     */
    public static b cache;
    public Context context;

    public h.m.b.c.p1.w httpDataSourceFactory;
    public File downloadDirectory;
    public h.m.b.c.d1.b databaseProvider;
    public t_2 downloadManager;
    public h.m.b.c.p1.l0 transferListener;
    public DownloadTracker downloadTracker;
    public CustomDownloadNotificationHelper downloadNotificationHelper;
    public String userAgent ;

    public PlayerHelper(Context context, String userAgent, h.m.b.c.p1.l0 transferListener) {
        this.context = context;
        this.transferListener = transferListener;
        // A null userAgent falls back to a value built from the context and the fixed
        // "ExoPlayerDemo" string.
        if(userAgent!=null){
            this.userAgent = userAgent;
        }else{
            this.userAgent = o0.a0(context, "ExoPlayerDemo");
        }
    }

    public synchronized b getCache() {
        if (cache == null) {
            File cacheDirectory = new File(getDownloadDirectory(), "exoCache");
            // databaseProvider is shared with initDownloadManager, and whichever runs first
            // creates it.
            if (databaseProvider == null) {
                databaseProvider = new c(context);
            }
            h.m.b.c.p1.n0.t_2 newCache=new h.m.b.c.p1.n0.t_2(
                    cacheDirectory,
                    new s(), databaseProvider);
            cache = newCache;
        }
        return cache;
    }

    public final void upgradeActionFile(
            String fileName, l_2 downloadIndex, boolean addNewDownloadsAsCompleted) {
        // The file is resolved under the download directory. An IOException is logged and
        // swallowed, so initialization carries on without that file's entries.
        try {
            k_2.b(
                    new File(getDownloadDirectory(), fileName),
                    null,
                    downloadIndex,
                    true,
                    addNewDownloadsAsCompleted);
        } catch (IOException e) {
            h.m.b.c.q1.t_2.d("DemoApplication", "Failed to upgrade action file: " + fileName, e);
        }
    }

    /**
     * Prefers app-specific external storage and falls back to internal storage when
     * getExternalFilesDir returns null. The result is kept for the life of the instance, even
     * after onDestroy.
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
    public n_2.a_2 buildDataSourceFactory(h.m.b.c.p1.l0 transferListener) {
        // Each call returns a new factory, but all of them read through the same static cache.
        h.m.b.c.p1.u upstreamFactory =
                new h.m.b.c.p1.u(context, transferListener, buildHttpDataSourceFactory(transferListener));
        b cache = getCache();
        return new f_2(cache, upstreamFactory, new h.m.b.c.p1.z.a_2(), null,
                2, null);
    }

    //构建HttpDataSourceFactory对象，用以创建httpDatasource
    public b0.b buildHttpDataSourceFactory(
            final h.m.b.c.p1.l0 listener) {
        // Built only once. The listener and userAgent matter only on the first call; listeners
        // passed later are ignored.
        if (httpDataSourceFactory == null) {
            if (listener != null) {
                httpDataSourceFactory = new h.m.b.c.p1.w(userAgent, listener);
            } else {
                httpDataSourceFactory = new h.m.b.c.p1.w(userAgent);
            }
        }

        return httpDataSourceFactory;
    }


    public w0 buildRenderersFactory(boolean preferExtensionRenderer) {
        // extension renderer mode: 0 = off, 1 = on, 2 = prefer
        int extensionRendererMode =
                useExtensionRenderers()
                        ? (preferExtensionRenderer ? 2 : 1)
                        : 0;
        h.m.b.c.z renderersFactory = new h.m.b.c.z(context);
        renderersFactory.i(extensionRendererMode);
        return renderersFactory;
    }

    public boolean useExtensionRenderers() {
        return false;
    }

    public final synchronized void initDownloadManager() {

        if (downloadManager == null) {
            if (databaseProvider == null) {
                databaseProvider = new c(context);
            }
            l_2 downloadIndex = new l_2(databaseProvider);
            // Both action files are merged into the index before the manager is built from it.
            // Entries from "tracked_actions" are added as completed; those from "actions" are not.
            upgradeActionFile("actions", downloadIndex, false);
            upgradeActionFile("tracked_actions", downloadIndex, /* addNewDownloadsAsCompleted= */ true);

            downloadManager =
                    new t_2(
                            context,
                            downloadIndex,
                            new m_2(new x(getCache(), buildHttpDataSourceFactory(transferListener))));
            downloadManager.t(1);
            // The tracker's factory reads through the same cache the manager downloads into.
            downloadTracker = new DownloadTracker(context, buildDataSourceFactory(transferListener), downloadManager);
        }
    }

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
            // Stop reason 1 pauses only this download; resumeDownload clears it again with 0.
            DownloadService.sendSetStopReason(context, BplayerDownloadService.class, id, 1, false);
        }
    }

    public void pauseDownloads() {
        if (context !=null) {
            if(getDownloadManager()!=null){
                getDownloadManager().p();
            }
        }
    }

    public void resumeDownload(String id) {
        if (context != null) {
            // All downloads are resumed first, so a manager-wide pause cannot keep this one
            // stopped.
            resumeDownloads();
            DownloadService.sendSetStopReason(context, BplayerDownloadService.class, id, 0, false);
        }
    }
    public void resumeDownloads() {
        if (context !=null) {
            if(getDownloadManager()!=null){
                getDownloadManager().s();
            }
        }
    }

    public t_2 getDownloadManager() {
        initDownloadManager();
        return downloadManager;
    }
    public CustomDownloadNotificationHelper getDownloadNotificationHelper() {
        if (null == downloadNotificationHelper) {
            downloadNotificationHelper = new CustomDownloadNotificationHelper( context, DOWNLOAD_NOTIFICATION_CHANNEL_ID);
        }
        return downloadNotificationHelper;
    }
    public void downloadOverMobileData(boolean allow) {
        // There is no context check here, so this call also creates the manager on first use.
        if (allow) {
            //any network, including mobile data
            getDownloadManager().u(new Requirements( Requirements.NETWORK));
        } else {
            //unmetered networks only
            getDownloadManager().u(new Requirements( Requirements.NETWORK_UNMETERED));
        }

    }

    public DownloadTracker getDownloadTracker() {
        initDownloadManager();
        return downloadTracker;
    }

    public boolean isDownloaded(String url) {
        // Returns false rather than failing when no tracker is available.
        return getDownloadTracker() != null ? getDownloadTracker().isDownloaded(Uri.parse(url)) : false;
    }

    public h.m.b.c.j1.n_2 getDownloaded(String url) {
        return getDownloadTracker() != null ? getDownloadTracker().getDownloaded(Uri.parse(url)) : null;

    }

    public void removeDownload(String id) {
        if (getDownloadTracker() != null) {
            getDownloadTracker().removeDownload(id);
        }
    }

    public void onDestroy() {
        // Methods that check context become no-ops after this. The static cache, databaseProvider,
        // downloadDirectory and notification helper are kept.
        context = null;
        httpDataSourceFactory = null;
        downloadManager = null;
        downloadTracker = null;
    }

    public b0.f_2 getRequestProperties() {
        // Null until buildHttpDataSourceFactory has run, and again after onDestroy.
        return (httpDataSourceFactory != null) ? httpDataSourceFactory.c(): null;
    }

}
