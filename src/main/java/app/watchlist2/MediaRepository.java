/*
 * Declares media operations that report through ResultCallback: paged content-id lists, a
 * recent-id list, a favourite toggle, profile source lookups, and an image upload that takes an
 * access token.
 */
package app.watchlist2;

import app.account.model.ProfileInfo;
import app.user.model.ApiError;
import app.user.model.PersonalInfo;
import app.net.result.ResultCallback;
import com.veltevia.mirevio.view.model.watch_list.ContentIdListRsp;
import okhttp3.MediaType;

public interface MediaRepository {

    void getContentIds(int offset, int limit, String suffix, ResultCallback<ContentIdListRsp> callback);

    void getRecentContentIds(int offset, int limit, ResultCallback<ContentIdListRsp> callback);

    void setFavorite(String contentId, boolean isFavorite, ResultCallback<Object> callback);

    void getSourceList(ResultCallback<ProfileInfo> callback);

    void searchSources(PersonalInfo personalInfo, ResultCallback<ProfileInfo> callback);

    void uploadImage(String accessToken, MediaType body, ResultCallback<ApiError> callback);
}
