/*
 * Home-screen presenter contract built on the splash contract. It covers category loading with or
 * without an explicit target view, the watch list, expiry information and its deletion, and the
 * lowest package price.
 */
package app.home.contract2;

import app.session.SplashContract;

public interface HomePresenter extends SplashContract {

    void reloadCategories(String platform, String categoryId);
    void loadExpiryInfo(String serviceId,String userId);

    void loadWatchList();

    void loadCategories(String platform,String categoryId);

    void loadCategoriesWithListener(String platform,String categoryId, EmbeddedView embeddedView);
    void loadPackagePrice(String platform,String serviceId);
    void deleteExpiryPopup(String userId);

}
