/*
 * Builds paged requests for selector contents and channel lists. Some take the bearer token and
 * language directly, others take the whole PreferencesStore.
 */
package app.selector;

import com.veltevia.ottandroidbuildvariant.content_selector.model.ContentSelectorContentsRes;

import app.network.ApiRequest;
import app.session.prefs.PreferencesStore;

public interface ContentSelectorApi {
    ApiRequest<ContentSelectorContentsRes> getContentSelectorContents(String bearerToken, String userLang, String selectorId, int page);

    ApiRequest<ContentSelectorContentsRes> getChanelSelectorChanels(PreferencesStore preferences, String selectorId, int page);

    /**
     * Takes no selector id, only the token, language and page.
     */
    ApiRequest<ContentSelectorContentsRes> getCatchChanelsList(String bearerToken, String userLang, int page);


    ApiRequest<ContentSelectorContentsRes> getContentSelectorpurchasedContents(PreferencesStore preferences, String selectorId, int page);

    ApiRequest<ContentSelectorContentsRes> getMostWatchedSelectorChannels(PreferencesStore preferences, String userLang, int page);
}
