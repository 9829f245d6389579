/*
 * Implements MediaRepository by forwarding each call to a freshly built API client, so the class
 * keeps no state and every result arrives through the given callback. Besides favorites, it covers
 * profile fetch, profile update, avatar upload and watch-history IDs. checkContentInFavorites is
 * the one method with its own logic: it turns a page of favorite IDs into a yes or no answer.
 */
package app.watchlist2;

import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb;
import com.veltevia.mirevio.view.model.watch_list.ContentIdListRsp;

import app.account.model.ProfileInfo;
import app.net.result.BongoApiClient;
import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import app.user.model.ApiError;
import app.user.model.PersonalInfo;

import java.util.Collection;

import okhttp3.MediaType;

public final class FavoriteRepository implements MediaRepository {
    @Override
    public void getSourceList(ResultCallback<ProfileInfo> callback) {
        // The source list is the profile data from the API client.
        new BongoApiClient().getProfileData(callback);
    }

    @Override
    public void getContentIds(int offset, int limit, String contentType, ResultCallback<ContentIdListRsp> callback) {
        new BongoApiClient().getFavoriteIds(offset, limit, contentType, callback);
    }

    @Override
    public void uploadImage(String filePath, MediaType imageType, ResultCallback<ApiError> callback) {
        // Uploads the file as the profile avatar with the given media type.
        new BongoApiClient().uploadProfileAvatar(filePath, imageType, callback);
    }

    @Override
    public void setFavorite(String contentId, boolean isAdding, ResultCallback<Object> callback) {
        String str = "updateFavoriteStatus2() called with: contentId = " + contentId + ", isFavorite = " + isAdding + ", callback = " + callback;
        // Adding always tags the content as "VOD"; removal sends only the content ID.
        if (isAdding) {
            new BongoApiClient().addToFavorite(new ContentIdAddRqb(contentId, "VOD"), callback);
        } else {
            new BongoApiClient().removeFromFavorite(contentId, callback);
        }
    }

    @Override
    public void searchSources(PersonalInfo body, ResultCallback<ProfileInfo> callback) {
        // Sends the personal info as a profile update; the callback receives a ProfileInfo.
        new BongoApiClient().updateProfileInfo(body, callback);
    }

    @Override
    public void getRecentContentIds(int offset, int limit, ResultCallback<ContentIdListRsp> callback) {
        // Recent IDs come from watch history, paged by offset and limit.
        new BongoApiClient().getWatchHistoryIds(offset, limit, callback);
    }

    public void addContentToWatchList(String contentId, String contentType, ResultCallback<Object> callback) {
        // Records the content ID with its type in watch history.
        new BongoApiClient().addToWatchHistory(new ContentIdAddRqb(contentId, contentType), callback);
    }

    public void checkContentInFavorites(String contentId, ResultCallback<Boolean> callback) {
        String str = "isContentAddedToFavorite() called with: contentId = " + contentId + ", callback = " + callback;
        // Asks for the first page, offset 0 and limit 10, with contentId passed as the third
        // argument of getFavoriteIds; errors pass straight to the caller's callback.
        new BongoApiClient().getFavoriteIds(0, 10, contentId, new ResultCallback<ContentIdListRsp>() {
            @Override
            public void onError(Throwable th, CallInfo callInfo) {
                String str = "onFailure() called with: th = " + th + ", callInfo = " + callInfo;
                callback.onError(th, callInfo);
            }

            @Override
            public void onSuccess(ContentIdListRsp data, CallInfo callInfo) {
                String str = "onSuccess() called with: data = " + data + ", callInfo = " + callInfo;
                boolean hasFavorite = true;
                Collection collection;
                // the content is a favorite only when the response holds at least one item
                if (data == null || (collection = data.getItems()) == null || collection.isEmpty()) {
                    hasFavorite = false;
                }
                // For example, a response with three items yields true, while a null response,
                // null items or an empty list yields false.
                callback.onSuccess(hasFavorite ? true : false, callInfo);
            }
        });
    }
}
