/*
 * View contract the presenter calls: showContents with the stored list, and showContentAdded for
 * one new item.
 */
package app.offline.download;

import app.offline.entity.OfflineContent;
import app.session.BaseView;

import java.util.List;

public interface OfflineDownloadView extends BaseView {
    void showContentAdded(OfflineContent item);

    void showContents(List<OfflineContent> items);
}
