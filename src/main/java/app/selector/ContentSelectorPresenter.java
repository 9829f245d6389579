/*
 * Paged loaders for selector contents, channels, purchases, most-watched items and the watch list;
 * loadWatchList takes its own PreferencesStore.
 */
package app.selector;

import app.session.SplashContract;
import app.session.prefs.PreferencesStore;

public interface ContentSelectorPresenter extends SplashContract {
    void loadPurchasedContents(String selectorId, int page);

    void loadMostWatched(int page);

    void getChannelData(String selectorId, int page);

    void loadContentSelector(String selectorId, int page);

    void loadCatchChannels(int page);

    void loadWatchList(String type, int page, PreferencesStore store);
}
