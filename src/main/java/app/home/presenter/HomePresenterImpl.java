/*
 * Drives the home screen. It requests menu categories, the watch list, subscribed-package expiry
 * data, the lowest package price and expiry popup deletion, then passes each result to an
 * ExpiryPopupView. Each category entry point checks the network and then calls
 * fetchMenuCategories; the entry points differ in where the result goes and in how being offline
 * is reported. Every embedded item in a category response passes through filterEmbeddedItem, which
 * drops unwanted items and gives ad items an ad unit id. All requests are enqueued, so the view is
 * updated only from the response callbacks.
 */
package app.home.presenter;

import androidx.annotation.NonNull;

import app.abtesting.CommonUtils;
import app.abtesting.FeatureFlags;
import app.ads.model.AdsManager;
import app.home.contract2.EmbeddedView;
import app.home.contract2.ExpiryPopupView;
import app.home.contract2.HomePresenter;
import app.home.contract2.MenuCategoryRepository;
import app.network.ApiRequest;
import app.network.BaseErrorResponse;
import app.session.ErrorType;
import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;
import app.subscription.data.SubscriptionRemote;
import app.subscription.remote.SubscriptionRemoteImpl;
import app.watchlist.WatchListRepository;
import h.d.b.profile.ProfileRepository;

import com.veltevia.ottandroidbuildvariant.base.model.CategoryType;
import com.veltevia.ottandroidbuildvariant.base.model.CommonCategorySelector;
import com.veltevia.ottandroidbuildvariant.bundle.model.ExpiryPopUpModle.ExpiryModel;
import com.veltevia.ottandroidbuildvariant.bundle.model.ExpiryPopupDeleteResponse;
import com.veltevia.ottandroidbuildvariant.home.model.EmbeddedItem;
import com.veltevia.ottandroidbuildvariant.home.model.MenuCategoryRes;
import com.veltevia.ottandroidbuildvariant.home.model.WatchListRes;
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo;
import com.veltevia.ottandroidbuildvariant.subscription.model.Price;
import com.veltevia.waztv.R;

import java.util.ArrayList;
import java.util.List;

public class HomePresenterImpl extends BasePresenterImpl implements HomePresenter {

    /**
     * Target of every progress call and result; only category lists can be routed to a different
     * EmbeddedView.
     */
    public ExpiryPopupView view;

    public MenuCategoryRepository menuRepository;

    /**
     * Used only for the watch-list request; the constructor fills it with a new ProfileRepository.
     */
    public WatchListRepository categoryRepository;

    /**
     * Serves expiry data, the lowest package price and popup deletion; each method that uses it
     * skips its request when this public field is null.
     */
    public SubscriptionRemote packageRepository;

    public HomePresenterImpl(@NonNull final ExpiryPopupView view,
                             @NonNull MenuCategoryRepository menuRepository,
                             PreferencesStore preferences) {
        super(preferences);
        // The same view goes to the base class and into the typed field, which the callbacks use.
        attachView(view);
        this.view = view;
        this.menuRepository = menuRepository;
        // Only the menu repository and the preferences come from the caller; the other two
        // repositories are created here.
        categoryRepository = new ProfileRepository();
        packageRepository = new SubscriptionRemoteImpl();
    }

    @Override
    public void reloadCategories(String platform, String categoryId) {
        // Passing a null listener sends results to this presenter's own view, and being offline is
        // reported through showError rather than a snackbar.
        loadCategoriesWithListener(platform, categoryId, null);
    }

    @Override
    public void loadExpiryInfo(String platform, String languageCode) {
        // On error the view is not told anything; on success the model goes to showExpiryPopup,
        // and an exception thrown there is printed instead of propagated.
        if(packageRepository!=null){
            packageRepository
                    .getSubscribedPackages(getPreferences())
                    .enqueue(new ApiRequest.ResponseListener<ExpiryModel>() {
                        @Override
                        public void onError(BaseErrorResponse baseErrorRes) {
                        }

                        @Override
                        public void onSuccess(ExpiryModel data) {
                            try {
                                view.showExpiryPopup(data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    public void loadWatchList() {
        categoryRepository
                .getWatchList(
                        getPreferences(), 0)
                .enqueue(new ApiRequest.ResponseListener<WatchListRes>() {
                    @Override
                    public void onError(BaseErrorResponse baseErrorRes) {
                        String message = "onError() called with: baseErrorRes = [" + baseErrorRes + "]";
                    }

                    @Override
                    public void onSuccess(WatchListRes data) {
                        // A null response or null embedded data leaves the view unchanged.
                        if (data != null && data.getEmbedded() != null) {
                            view.showEmbedded(data.getEmbedded());
                        }
                        String message = "onSuccess() called with: data = [" + data + "]";
                    }
                });
    }

    public final EmbeddedItem filterEmbeddedItem(EmbeddedItem embeddedItem, String categoryId) {
        String message = "filterEmbeddedItem() called with: embeddedItem = [" + embeddedItem + "], categoryId = [" + categoryId + "]";
        // A null return means the caller drops the item: a missing category id, item or category
        // type removes it.
        if (categoryId == null) {
            return null;
        }

        if (embeddedItem == null) {
            return null;
        }

        CategoryType type = embeddedItem.getCategoryType();
        if (type == null) {
            return null;
        }

        // Only multi-ad items face the checks below; items of every other type pass through
        // unchanged.
        if (type == CategoryType.TYPE_ADMOB_MULTIPLE_ADS) {
            if (!FeatureFlags.bannerAds) {
                return null;
            }

            if (CommonUtils.isAdFree()) {
                return null;
            }

            // The match ignores case, so a category id of "Kids" also drops the ad item.
            if (categoryId.equalsIgnoreCase("kids")) {
                return null;
            }

            if (embeddedItem.getAds() == null) {
                return null;
            }
            // A surviving ad item is changed in place: its ads object takes the slot returned by
            // AdsManager.INSTANCE.nextAdUnitId.
            embeddedItem.getAds().setSlot(
                    AdsManager.INSTANCE.nextAdUnitId());
        }

        return embeddedItem;
    }

    public MenuCategoryRepository getMenuRepository() {
        return menuRepository;
    }

    public final void fetchMenuCategories(String platform, final String categoryId, final EmbeddedView embeddedView) {
        String message = "loadData2() called with: platform = [" + platform + "], categoryId = [" + categoryId + "]";
        // With a null category id the method returns before showing progress, so the view gets no
        // callback at all.
        if (categoryId == null) {
            return;
        }
        // Progress is shown before the request, and both callbacks hide it before doing anything
        // else.
        view.showProgress();
        getMenuRepository()
                .getMenuCategories(
                        getPreferences().getUserAccessToken(),
                        getPreferences().getSelectedLang(),
                        platform, categoryId)
                .enqueue(new ApiRequest.ResponseListener<MenuCategoryRes>() {
                    @Override
                    public void onError(BaseErrorResponse baseErrorRes) {
                        view.hideProgress3();
                        // The error itself is handed to the base class's handleErrorResponse.
                        handleErrorResponse(baseErrorRes);
                    }

                    @Override
                    public void onSuccess(MenuCategoryRes data) {
                        String logMessage = "onSuccess() called with: data = [" + data + "]";
                        view.hideProgress3();
                        AdsManager adsManager = AdsManager.INSTANCE;
                        // The video ad counter is reset on every successful load. It is then set
                        // to 1 unless the category id is "new" in any case; "New", for example,
                        // keeps the reset value. The early return above guarantees categoryId is
                        // not null here.
                        adsManager.resetVideoAdCounter();
                        if (!categoryId.equalsIgnoreCase("new")) {
                            adsManager.setVideoAdCounter(1);
                        }
                        List<EmbeddedItem> items = data.getEmbedded();
                        // A null item list ends the callback without calling showCategories, so
                        // the progress is hidden but no categories are shown.
                        if (items == null) {
                            return;
                        }
                        // Kept items stay in response order. If every item is filtered out, an
                        // empty list is still shown.
                        List<CommonCategorySelector> categories = new ArrayList<>();
                        for (EmbeddedItem object : items) {
                            object = filterEmbeddedItem(object, categoryId);
                            if (object != null) {
                                categories.add(object);
                            }
                        }
                        // loadCategories and reloadCategories pass null here, so their results
                        // fall back to this presenter's own view.
                        EmbeddedView contextView = embeddedView;
                        if (contextView == null) {
                            contextView = view;
                        }
                        contextView.showCategories(categories);
                    }
                });
    }

    public void loadCategoriesIfOnline(String platform, String categoryId, EmbeddedView embeddedView) {
        if (view.isNetworkAvailable()) {
            fetchMenuCategories(platform, categoryId, embeddedView);
        } else {
            // This entry point reports being offline with a snackbar.
            view.showSnackbar(R.string.network_error_msg);

        }
    }

    @Override
    public void loadCategories(String s, String categoryId) {
        loadCategoriesIfOnline(s, categoryId, null);
    }
    @Override
    public void loadCategoriesWithListener(String s,String categoryId,EmbeddedView view) {
        // The parameter named view shadows the field, so the network check and the error report
        // must go through this.view.
        if (this.view.isNetworkAvailable()){
            fetchMenuCategories(s,categoryId,view);
        }else {
            this.view.showError(ErrorType.NO_NETWORK, R.string.network_error_msg);
        }
    }

    @Override
    public void loadPackagePrice(String platform, String serviceId) {
        if(packageRepository!=null){

            // Only the first package in the response is used, and the platform and service id are
            // not passed on.
            packageRepository
                    .getLowestPackage2(
                            getPreferences())
                    .enqueue(new ApiRequest.ResponseListener<List<PackageInfo>>() {
                        @Override
                        public void onError(BaseErrorResponse baseErrorRes) {

                        }

                        @Override
                        public void onSuccess(List<PackageInfo> data) {
                            try {
                                String price = null;
                                // A null or empty list leaves price null, so showPrice is not
                                // called.
                                if (data != null && data.size() >= 1) {
                                    Price object = data.get(0)
                                            .getPrice();

                                    // If getPrice gives 4.99 and getCurrency gives USD, the view
                                    // receives "4.99 USD". A null Price object throws here, and
                                    // the catch below prints it.
                                    price = object.getPrice() + " " + object.getCurrency();
                                }
                                if (price != null) {
                                    if (view != null) {
                                        view.showPrice(price);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    public void deleteExpiryPopup(String userId) {
        if(packageRepository!=null){
            // Both outcomes call setExpiryPopupVisible(true); only the success path catches
            // exceptions thrown by the view.
            packageRepository.deleteExpiryPopup(getPreferences(),userId).enqueue(new ApiRequest.ResponseListener<ExpiryPopupDeleteResponse>() {
                @Override
                public void onError(BaseErrorResponse baseErrorRes) {
                    view.setExpiryPopupVisible(true);
                }

                @Override
                public void onSuccess(ExpiryPopupDeleteResponse data) {
                    try {
                        view.setExpiryPopupVisible(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
