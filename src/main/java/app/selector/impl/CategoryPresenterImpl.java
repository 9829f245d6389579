/*
 * Loads the category rows of a menu screen and hands them to the view as one list. Phone and TV
 * devices use the MenuCategoryRes endpoint, whose items are filtered for ad rows. Other devices
 * use the VideoDetailsRes endpoint, whose channel and content selectors are converted into
 * EmbeddedItem rows. Every request uses the token, language and app name from the base presenter's
 * preferences. Nothing is requested while the view reports no network, and errors produce no view
 * update.
 */
package app.selector.impl;

import com.veltevia.ottandroidbuildvariant.base.model.CategoryType;
import com.veltevia.ottandroidbuildvariant.base.model.CommonCategorySelector;
import com.veltevia.ottandroidbuildvariant.home.model.EmbeddedItem;
import com.veltevia.ottandroidbuildvariant.home.model.MenuCategoryRes;

import java.util.ArrayList;
import java.util.List;

import app.abtesting.CommonUtils;
import app.abtesting.FeatureFlags;
import home.video.model.ChannelSelectorsItem;
import home.video.model.ContentSelectorsItem;
import home.video.model.VideoDetailsEmbedded;
import home.video.model.VideoDetailsRes;
import app.network.ApiRequest.ResponseListener;
import app.network.BaseErrorResponse;
import app.selector.CategoryPresenter;
import app.selector.CategorySelectorView;
import app.selector.CommonCategoryApi;
import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;

public class CategoryPresenterImpl extends BasePresenterImpl implements CategoryPresenter {
    public CategorySelectorView view;
    public CommonCategoryApi api;


    public CategoryPresenterImpl(PreferencesStore preferences, CategorySelectorView view, CommonCategoryApi api) {
        super(preferences);
        // Registers the view with the base presenter and also keeps a typed reference for
        // showCategorySelectors.
        attachView(view);
        this.view = view;
        this.api = api;
    }

    /**
     * Used only for devices that are neither phone nor TV; a null response or a null embedded part
     * leaves the view untouched.
     */
    public ResponseListener<VideoDetailsRes> contentSelectorCallback = new ResponseListener<VideoDetailsRes>() {
        @Override
        public void onError(BaseErrorResponse baseErrorRes) {
            String s = "onApiError() called with: baseErrorRes = [" + baseErrorRes + "]";
        }

        @Override
        public void onSuccess(VideoDetailsRes data) {
            if (data != null) {
                VideoDetailsEmbedded embedded = data.getEmbedded();
                if (embedded != null) {
                    // Channel rows are added before content rows. Two channel and three content
                    // selectors give five rows, with the channel ones at positions 0 and 1. If
                    // both lists are null, the view still gets an empty list.
                    List<CommonCategorySelector> items = new ArrayList<>();

                    List<ContentSelectorsItem> contentSelectorsItems = embedded.getContentSelectors();
                    List<ChannelSelectorsItem> channelSelectorsItems = embedded.getChannelSelectors();

                    if (channelSelectorsItems != null) {
                        for (ChannelSelectorsItem channelSelectorsItem : channelSelectorsItems) {
                            // The tag passed here marks the row as a channel selector; content
                            // rows use a different tag.
                            EmbeddedItem embeddedItem = new EmbeddedItem("channel-selector");
                            embeddedItem.setChannels(channelSelectorsItem.getChannels());
                            embeddedItem.setTitle(channelSelectorsItem.getTitle());
                            embeddedItem.setSlug(channelSelectorsItem.getSlug());
                            items.add(embeddedItem);
                        }
                    }

                    if (contentSelectorsItems != null) {
                        for (ContentSelectorsItem contentSelectorsItem : contentSelectorsItems) {
                            EmbeddedItem embeddedItem = new EmbeddedItem("content-selector");
                            embeddedItem.setContents(contentSelectorsItem.getContents());
                            embeddedItem.setTitle(contentSelectorsItem.getTitle());
                            // Only content rows carry the portrait flag; channel rows do not set
                            // it.
                            embeddedItem.setPortrait(contentSelectorsItem.isPortrait());
                            embeddedItem.setSlug(contentSelectorsItem.getSlug());
                            items.add(embeddedItem);
                        }
                    }

                    view.showCategorySelectors(items);
                }
            }
        }
    };

    @Override
    public void loadChannelDetails() {
        if (view.isNetworkAvailable()) {
            api.getCommonChannelDetails(getPreferences().getUserAccessToken(), getPreferences().getSelectedLang(), getPreferences().getAppName()).enqueue(new ResponseListener<MenuCategoryRes>() {
                @Override
                public void onError(BaseErrorResponse baseErrorRes) {

                }

                @Override
                public void onSuccess(MenuCategoryRes res) {
                    if (res != null) {
                        if (res.getEmbedded() != null) {
                            List<CommonCategorySelector> embedded = new ArrayList<>();
                            for (EmbeddedItem embeddedItem : res.getEmbedded()) {
                                // Null items and items without a category type are dropped. Ad
                                // rows are kept only when banner ads are enabled, the user is not
                                // ad-free and the row has ads. All other rows keep server order.
                                // For example, [content, ads row with null ads, channel] becomes
                                // [content, channel].
                                if (embeddedItem != null && embeddedItem.getCategoryType() != null) {
                                    if (embeddedItem.getCategoryType() == CategoryType.TYPE_ADMOB_MULTIPLE_ADS) {
                                        if (FeatureFlags.bannerAds && !CommonUtils.isAdFree() && embeddedItem.getAds() != null) {
                                            embedded.add(embeddedItem);
                                        }
                                    } else {
                                        embedded.add(embeddedItem);
                                    }
                                }
                            }
                            // The list is shown even when filtering removed every item.
                            view.showCategorySelectors(embedded);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void loadCommonContentSelectors() {
        if (view.isNetworkAvailable()) {
            // Applies the same filter as loadChannelDetails to the selectors response.
            final ResponseListener<MenuCategoryRes> contentSelectorCallbackNew = new ResponseListener<MenuCategoryRes>() {
                @Override
                public void onError(BaseErrorResponse baseErrorRes) {

                }

                @Override
                public void onSuccess(MenuCategoryRes res) {
                    if (res != null) {
                        if (res.getEmbedded() != null) {
                            List<CommonCategorySelector> embedded = new ArrayList<>();
                            for (EmbeddedItem embeddedItem : res.getEmbedded()) {
                                if (embeddedItem != null && embeddedItem.getCategoryType() != null) {
                                    if (embeddedItem.getCategoryType() == CategoryType.TYPE_ADMOB_MULTIPLE_ADS) {
                                        if (FeatureFlags.bannerAds && !CommonUtils.isAdFree() && embeddedItem.getAds() != null) {
                                            embedded.add(embeddedItem);
                                        }
                                    } else {
                                        embedded.add(embeddedItem);
                                    }
                                }
                            }
                            view.showCategorySelectors(embedded);
                        }
                    }
                }
            };

            // A phone or TV selects the MenuCategoryRes request with the local callback; any other
            // device uses the VideoDetailsRes request and the shared contentSelectorCallback.
            if (CommonUtils.isPhoneDevice() || CommonUtils.isTvDevice())
                api.getCommonContentSelectorsNew(getPreferences().getUserAccessToken(), getPreferences().getSelectedLang(), getPreferences().getAppName()).enqueue(contentSelectorCallbackNew);
            else
                api.getCommonContentSelectors(getPreferences().getUserAccessToken(), getPreferences().getSelectedLang(), getPreferences().getAppName()).enqueue(contentSelectorCallback);


        }
    }
}
