/*
 * Declares the presenter for WatchListView, which is told about a selected item by id and position
 * and about a changed range by start and end.
 */
package app.account;

import app.session.SplashContract;

public interface WatchListPresenter extends SplashContract<WatchListView> {
    void onItemSelected(String id, int position);
    void onRangeChanged(int start, int end);
}
