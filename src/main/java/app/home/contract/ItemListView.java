/*
 * View calls that receive source lists, either alone or together with a category string.
 */
package app.home.contract;

import app.net.model.content.ContentSrc;
import app.session.BaseView;

import java.util.List;

public interface ItemListView extends BaseView {
    void showItems(List<ContentSrc> items);
    void showItemsWithTitle(List<ContentSrc> items, String category);
}
