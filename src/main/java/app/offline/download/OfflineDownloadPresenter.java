/*
 * Presenter contract for the offline downloads screen: loading, adding, inserting, updating,
 * deleting and expiring stored OfflineContent, plus building a placeholder item.
 */
package app.offline.download;

import app.offline.entity.OfflineContent;
import app.session.SplashContract;

public interface OfflineDownloadPresenter extends SplashContract {
    OfflineContent createDummyContent();

    void addContent(OfflineContent content);

    void deleteAllContent();

    void removeExpiredContent();

    void loadContents();

    void deleteContent(OfflineContent content);

    void insertContent(OfflineContent content);

    void updateContent(OfflineContent content);
}
