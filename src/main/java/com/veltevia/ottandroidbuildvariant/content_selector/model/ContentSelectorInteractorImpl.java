/*
 * Builds ApiRequest wrappers for content selector, purchased, channel, catch-up and most-watched
 * listings, creating a new ApiEndpoint service on each call. Some methods take the base URL
 * directly. Others pass store.getUserAccessToken() as the URL argument of createServiceForUrl, and
 * two of those also read the selected language from the PreferencesStore. Page numbers are plain
 * ints passed through unchanged.
 */
package com.veltevia.ottandroidbuildvariant.content_selector.model;

import com.veltevia.ottandroidbuildvariant.api.ApiEndpoint;

import app.session.prefs.PreferencesStore;
import app.network.ApiFactory;
import app.network.ApiRequest;
import app.selector.ContentSelectorApi;

public class ContentSelectorInteractorImpl implements ContentSelectorApi {
  @Override
  public ApiRequest<ContentSelectorContentsRes> getContentSelectorpurchasedContents(PreferencesStore store, String slug, int page) {
    // Sends the selected language, app name, slug and page, in that order.
    return ApiRequest.wrap(ApiFactory.createServiceForUrl(ApiEndpoint.class, store.getUserAccessToken()).getContentSelectorPurchasedData(store.getSelectedLang(), store.getAppName(), slug, page));
  }

  @Override public ApiRequest<ContentSelectorContentsRes> getContentSelectorContents(String apiUrl, String selectorId, String contentSelectorUrl, int page) {
    return ApiRequest.wrap(ApiFactory.createServiceForUrl(ApiEndpoint.class, apiUrl).getContentSelectorData(selectorId, contentSelectorUrl, page));
  }

  @Override public ApiRequest<ContentSelectorContentsRes> getChanelSelectorChanels(PreferencesStore store, String selectorId, int page) {
    ApiEndpoint anEndpoint = ApiFactory.createServiceForUrl(ApiEndpoint.class, store.getUserAccessToken());
    String lang = store.getSelectedLang();
    // A null selectorId falls back to the full channel list for the language; any non-null value,
    // even an empty one, requests that selector's channels.
    if (selectorId != null)
      return ApiRequest.wrap(anEndpoint.getChannelSelectorsData(lang, selectorId, page));
    else
      return ApiRequest.wrap(anEndpoint.getChannelData(lang, page));
  }

  @Override public ApiRequest<ContentSelectorContentsRes> getCatchChanelsList(String url, String slug, int page) {
    return ApiRequest.wrap(ApiFactory.createServiceForUrl(ApiEndpoint.class, url).getCatchUpList(slug, page));
  }

  /**
   * Unlike the purchased and channel calls, this one sends no language, only slug and page.
   */
  @Override public ApiRequest<ContentSelectorContentsRes> getMostWatchedSelectorChannels(PreferencesStore store, String slug, int page) {
    return ApiRequest.wrap(ApiFactory.createServiceForUrl(ApiEndpoint.class, store.getUserAccessToken()).getMostWatchedChannelsData(slug, page));
  }
}
