/*
 * Serves content lookups from the remote API. Every method creates its own API client and forwards
 * its arguments. The caller's callback is passed through unchanged, except for content-selector
 * data, which goes through ContentSelectorCallback to unpack the contents list. No state is kept
 * between calls.
 */
package app.watchlist2;

import app.search.suggestion.model.SearchResultResponse;
import app.search.suggestion.model.SearchSuggestionResponse;
import app.net.result.BongoApiClient;
import app.net.result.ResultCallback;
import user.pref.payload.UserPrefRequest;
import user.pref.payload.UserPrefResponse;
import com.veltevia.mirevio.view.model.watch_list.ContentListRsp;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ContentRemoteDataSource implements ContentApi {

    /**
     * The id goes to the client's getSearchResult call, and the detail list's id string goes to
     * getSearchSuggestions; neither is null-checked here.
     */
    @Override
    public void getContentDetail(String contentId, ResultCallback<SearchResultResponse> callback) {
        BongoApiClient apiClient = new BongoApiClient();
        apiClient.getSearchResult(contentId, callback);
    }

    @Override
    public void getContentDetailList(String contentIdList, ResultCallback<SearchSuggestionResponse> callback) {
        BongoApiClient apiClient = new BongoApiClient();
        apiClient.getSearchSuggestions(contentIdList, callback);
    }

    /**
     * The id list is forwarded as given, and the caller's callback receives the ContentListRsp
     * directly.
     */
    public void getContentListByIds(List<String> contentIds, ResultCallback<ContentListRsp> callback) {
        BongoApiClient apiClient = new BongoApiClient();
        apiClient.getContentList(contentIds, callback);
    }

    /**
     * slug must be non-null, and offset is forwarded as given. The client answers with a
     * ContentSelectorContentsRes, which the wrapper reduces to its embedded List of ContentsItem
     * before the caller sees it.
     */
    public void getContentSelectorData(String slug, int offset, ResultCallback<List<ContentsItem>> callback) {
        Intrinsics.checkNotNullParameter(slug, "slug");

        String logMessage = "getContentSelectorData() called with: slug = " +
                slug +
                ", offset = " +
                offset +
                ", callback = " +
                callback;

        BongoApiClient apiClient = new BongoApiClient();
        apiClient.getContentSelectorData(slug, offset, new ContentSelectorCallback(callback));
    }

    /**
     * The preference body must be non-null; the response reaches the caller's callback directly.
     */
    public void postContentSelector(UserPrefRequest body, ResultCallback<UserPrefResponse> callback) {
        Intrinsics.checkNotNullParameter(body, "body");
        BongoApiClient apiClient = new BongoApiClient();
        apiClient.saveUserPref(body, callback);
    }
}
