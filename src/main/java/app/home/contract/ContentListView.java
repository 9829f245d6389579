/*
 * Receives presenter results: showItems takes source lists, and showContents takes content items
 * plus an isClearDataset flag.
 */
package app.home.contract;

import app.net.model.content.ContentSrc;
import app.session.BaseView;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;

import java.util.List;

public interface ContentListView extends BaseView {
    void showItems(List<ContentSrc> items);
    void showContents(List<? extends ContentsItem> contentList, boolean isClearDataset);
}
