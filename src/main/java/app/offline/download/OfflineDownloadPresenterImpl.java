/*
 * Reads and writes OfflineContent rows through the offline DAO. When it removes content, it also
 * asks the player helper to drop the downloaded media for the row's url. Only loadContents and
 * addContent call the OfflineDownloadView; the other operations change storage without touching
 * the view. The database is fetched once, in the constructor, from the OfflineDatabaseManager
 * singleton.
 */
package app.offline.download;

import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.offline.data.AppDb;
import com.veltevia.ottandroidbuildvariant.videodetails.model.DownloadOption;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;

import app.abtesting.CommonUtils;
import offline.database.OfflineDatabaseManager;
import app.offline.entity.OfflineContent;
import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;

import java.util.List;

public class OfflineDownloadPresenterImpl extends BasePresenterImpl implements OfflineDownloadPresenter {
    public OfflineDownloadView view;
    public AppDb database;

    public OfflineDownloadPresenterImpl(OfflineDownloadView view, PreferencesStore prefs) {
        super(prefs);
        this.view = view;
        database = OfflineDatabaseManager.getInstance().getDatabase();
    }

    @Override
    public void loadContents() {
        List<OfflineContent> items = database.getOfflineDao().findAll();
        view.showContents(items);
    }

    public final PlayerHelper getPlayerHelper() {
        return MainApplication.getInstance().getPlayerHelper();
    }

    /**
     * Rows without a download option are kept; an expired row loses both its player download and
     * its database row.
     */
    @Override
    public void removeExpiredContent() {
        List<OfflineContent> items = database.getOfflineDao().findAll();
        for (OfflineContent item : items) {
            String message = "removeExpiredContent: item: " + item;
            final DownloadOption option = CommonUtils.getDownloadOptionFor(item);
            if (option != null) {
                boolean isExpired = CommonUtils.isDownloadExpired(option);
                if (isExpired) {
                    String url = item.getUrl();
                    getPlayerHelper().removeDownload(url);
                    database.getOfflineDao().delete(item);
                }
            }
        }
    }

    @Override
    public void addContent(OfflineContent item) {
        // Null items are ignored; the item is only passed to the view, not stored.
        if (item == null) {
            return;
        }
        view.showContentAdded(item);
    }

    /**
     * Builds an unsaved item with a fixed id and quality 720; nothing is inserted.
     */
    @Override
    public OfflineContent createDummyContent() {
        OfflineContent content = new OfflineContent();
        content.setContentId("19999");
        content.setQuality(720);
        return content;
    }

    /**
     * Player downloads are removed one url at a time, then every row is deleted in a single DAO
     * call.
     */
    @Override
    public void deleteAllContent() {
        List<OfflineContent> items = database.getOfflineDao().findAll();
        for (OfflineContent item : items) {
            String url = item.getUrl();
            getPlayerHelper().removeDownload(url);
        }
        database.getOfflineDao().deleteAll();
    }

    @Override
    public void updateContent(OfflineContent item) {
        database.getOfflineDao().update(item);
    }

    @Override
    public void insertContent(OfflineContent item) {
        database.getOfflineDao().insert(item);
    }

    /**
     * Removes the player download for the item's url before deleting the row.
     */
    @Override
    public void deleteContent(OfflineContent item) {
        String titleMessage = "deleteContent: " + item.getTitle();
        String urlMessage = "deleteContent: " + item.getUrl();
        String url = item.getUrl();
        getPlayerHelper().removeDownload(url);
        database.getOfflineDao().delete(item);
    }
}
