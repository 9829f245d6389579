/*
 * Argument-free callbacks for a watchlist screen's refresh, back, item click, show-more, error and
 * load-complete events.
 */
package app.watchlist;

public interface ViewActions {
    void onRefresh();
    void onBack();
    void onItemClick();
    void onShowMore();
    void onError();
    void onLoadComplete();
}
