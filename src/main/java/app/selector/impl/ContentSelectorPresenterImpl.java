/*
 * Loads paged lists for a selector screen: purchased contents, most-watched channels, channels of
 * a selector, contents of a selector, catch-up channels and the watch list. Each loader follows
 * the same steps. It does nothing without a view and shows a NO_NETWORK error when offline.
 * Otherwise it calls navigateBack on the view, enqueues the request, and on either outcome calls
 * onRetry2 before handling the result. Errors go to the base presenter's handleErrorResponse in
 * every loader except loadMostWatched. Credentials come from the base presenter's preferences,
 * except in loadWatchList, which uses the store it is given.
 */
package app.selector.impl;

import com.veltevia.ottandroidbuildvariant.content_selector.model.ContentSelectorContentsRes;
import com.veltevia.ottandroidbuildvariant.home.model.EmbeddedItem;
import com.veltevia.ottandroidbuildvariant.home.model.WatchListRes;
import com.veltevia.waztv.R;

import app.network.ApiRequest.ResponseListener;
import app.network.BaseErrorResponse;
import h.d.b.profile.ProfileRepository;
import app.selector.ContentSelectorApi;
import app.selector.ContentSelectorPresenter;
import app.selector.ContentSelectorView;
import app.session.ErrorType;
import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;

public class ContentSelectorPresenterImpl extends BasePresenterImpl implements ContentSelectorPresenter {

    public final ContentSelectorApi api;
    /**
     * Final and set once in the constructor, so the null checks in the loaders only matter when a
     * null view was passed in.
     */
    public final ContentSelectorView view;

    public ContentSelectorPresenterImpl(PreferencesStore preferences, ContentSelectorView view, ContentSelectorApi api) {
        super(preferences);
        // Registers the view with the base presenter before keeping a direct reference.
        attachView(view);
        this.view = view;
        this.api = api;
    }

    @Override
    public void loadPurchasedContents(String selectorId, int page) {
        if (view != null) {
            if (view.isNetworkAvailable()) {
                // Called before the request is queued, so it happens even if the request later
                // fails.
                view.navigateBack();
                ResponseListener<ContentSelectorContentsRes> resCallback = new ResponseListener<ContentSelectorContentsRes>() {
                    @Override
                    public void onError(BaseErrorResponse baseErrorRes) {
                        // onRetry2 runs on both outcomes, ahead of error handling or display.
                        view.onRetry2();
                        handleErrorResponse(baseErrorRes);
                    }

                    @Override
                    public void onSuccess(ContentSelectorContentsRes res) {
                        view.onRetry2();
                        view.showContents(res);
                    }
                };


                // Passes the whole preferences store rather than a separate token and language.
                api.getContentSelectorpurchasedContents(getPreferences(), selectorId, page).enqueue(resCallback);
            } else {
                view.showError(ErrorType.NO_NETWORK, R.string.network_error_msg);
            }
        }
    }


    @Override
    public void loadMostWatched(int page) {
        if (view != null) {
            if (view.isNetworkAvailable()) {
                view.navigateBack();
                ResponseListener<ContentSelectorContentsRes> resCallback = new ResponseListener<ContentSelectorContentsRes>() {
                    @Override
                    public void onError(BaseErrorResponse baseErrorRes) {
                        String s = "getMostChannelData: onError() called with: baseErrorRes = [" + baseErrorRes + "]";
                        // Errors here only reach onRetry2; unlike the other loaders, this one does
                        // not call handleErrorResponse.
                        view.onRetry2();
                    }

                    @Override
                    public void onSuccess(ContentSelectorContentsRes res) {
                        String s = "getMostChannelData: onSuccess() called with: data = [" + res + "]";
                        view.onRetry2();
                        view.showContents(res);
                    }
                };

                // The selected language is read from the preferences and passed alongside the
                // store itself.
                api.getMostWatchedSelectorChannels(getPreferences(), getPreferences().getSelectedLang(), page).enqueue(resCallback);
            } else {
                view.showError(ErrorType.NO_NETWORK, R.string.network_error_msg);
            }
        }
    }

    @Override
    public void getChannelData(String selectorId, int page) {
        if (view != null) {
            if (view.isNetworkAvailable()) {
                view.navigateBack();
                ResponseListener<ContentSelectorContentsRes> resCallback = new ResponseListener<ContentSelectorContentsRes>() {
                    @Override
                    public void onError(BaseErrorResponse baseErrorRes) {

                        String s = "getChannelData: onError() called with: baseErrorRes = [" + baseErrorRes + "]";

                        view.onRetry2();
                        handleErrorResponse(baseErrorRes);
                    }

                    @Override
                    public void onSuccess(ContentSelectorContentsRes res) {
                        String s = "getChannelData: onSuccess() called with: data = [" + res + "]";
                        view.onRetry2();
                        view.showContents(res);
                    }
                };
                // Uses the preferences store, like loadPurchasedContents, together with the
                // selector id and page.
                api.getChanelSelectorChanels(getPreferences(), selectorId, page).enqueue(resCallback);
            } else {
                view.showError(ErrorType.NO_NETWORK, R.string.network_error_msg);
            }
        }
    }


    @Override
    public void loadContentSelector(String selectorId, int page) {
        if (view != null) {
            if (view.isNetworkAvailable()) {
                view.navigateBack();
                ResponseListener<ContentSelectorContentsRes> resCallback = new ResponseListener<ContentSelectorContentsRes>() {
                    @Override
                    public void onError(BaseErrorResponse baseErrorRes) {
                        view.onRetry2();
                        handleErrorResponse(baseErrorRes);
                    }

                    @Override
                    public void onSuccess(ContentSelectorContentsRes res) {
                        view.onRetry2();
                        view.showContents(res);
                    }
                };

                // Token and language are read from preferences at call time, so a language change
                // applies to the next page requested.
                api.getContentSelectorContents(getPreferences().getUserAccessToken(), getPreferences().getSelectedLang(), selectorId, page).enqueue(resCallback);
            } else {
                view.showError(ErrorType.NO_NETWORK, R.string.network_error_msg);
            }
        }
    }

    @Override
    public void loadCatchChannels(int page) {
        if (view != null) {
            if (view.isNetworkAvailable()) {
                view.navigateBack();
                ResponseListener<ContentSelectorContentsRes> resCallback = new ResponseListener<ContentSelectorContentsRes>() {
                    @Override
                    public void onError(BaseErrorResponse baseErrorRes) {
                        view.onRetry2();
                        handleErrorResponse(baseErrorRes);
                    }

                    @Override
                    public void onSuccess(ContentSelectorContentsRes res) {
                        view.onRetry2();
                        view.showContents(res);
                    }
                };
                // Takes no selector id, only the token, language and page.
                api.getCatchChanelsList(getPreferences().getUserAccessToken(), getPreferences().getSelectedLang(), page).enqueue(resCallback);
            } else {
                view.showError(ErrorType.NO_NETWORK, R.string.network_error_msg);
            }
        }
    }

    @Override
    public void loadWatchList(String type, int page, PreferencesStore store) {
        if (view != null) {
            if (view.isNetworkAvailable()) {
                view.navigateBack();
                ResponseListener<WatchListRes> resCallback = new ResponseListener<WatchListRes>() {
                    @Override
                    public void onError(BaseErrorResponse baseErrorRes) {

                        view.onRetry2();
                        handleErrorResponse(baseErrorRes);
                    }

                    @Override
                    public void onSuccess(WatchListRes watchListRes) {

                        view.onRetry2();
                        // Only the embedded part of the response is handed to the view.
                        EmbeddedItem embeddedItem = watchListRes.getEmbedded();
                        view.showWatchListItem(embeddedItem);
                    }
                };
                // A new ProfileRepository is built for each call and given the caller's store, not
                // getPreferences().
                new ProfileRepository().getWatchList(store, page).enqueue(resCallback);
            } else {
                view.showError(ErrorType.NO_NETWORK, R.string.network_error_msg);
            }
        }
    }
}
