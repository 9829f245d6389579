/*
 * Extends SplashContract over ItemListView, adding calls to show source items and a message.
 */
package app.home.contract;

import app.session.SplashContract;

public interface CategoryListView extends SplashContract<ItemListView> {
    void showSourceItems(String category, String bongo, boolean isClearDataset);
    void showMessage(String message, String token);
}
