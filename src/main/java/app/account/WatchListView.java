/*
 * Declares the view side of a watch list, which receives items, a message, a title and an item
 * count as separate calls.
 */
package app.account;

import app.session.BaseView;
import com.veltevia.mirevio.view.model.watch_list.MediaItem;

import java.util.List;

public interface WatchListView extends BaseView {
    void showItems(List<MediaItem> items);
    void showMessage4(String message);
    void showTitle(String title);
    void showCount(int count);
}
