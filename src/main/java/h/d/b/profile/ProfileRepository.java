/*
 * Builds profile requests as ApiRequest wrappers from the stored preferences. The watch list uses
 * the user profile endpoint with the access token, selected language and page number. For the
 * profile, the endpoint interface is chosen by device type.
 */
package h.d.b.profile;

import app.abtesting.CommonUtils;
import app.watchlist.WatchListRepository;
import app.account.model.ProfileResponse;
import app.session.prefs.PreferencesStore;
import app.network.ApiEndpoint2;
import app.network.ApiFactory;
import app.network.ApiRequest;
import com.veltevia.ottandroidbuildvariant.api.ApiEndpointNew;
import com.veltevia.ottandroidbuildvariant.home.model.WatchListRes;
import com.veltevia.ottandroidbuildvariant.profile.user_profile.repo.UserProfileEndPoint;
import com.google.gson.JsonObject;

public class ProfileRepository implements WatchListRepository {

    @Override
    public ApiRequest<WatchListRes> getWatchList(PreferencesStore prefs, int pageNumber) {

        // The body carries the app name under "platform", and the page number is sent alongside
        // the selected language.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("platform",prefs.getAppName());

        return ApiRequest.wrap(ApiFactory.createServiceForUrl(UserProfileEndPoint.class, prefs.getUserAccessToken())
                .getContinueHistoryData(prefs.getSelectedLang(), pageNumber, jsonObject));
    }

    @Override
    public ApiRequest<ProfileResponse> getProfile(PreferencesStore prefs) {
        // TV and phone devices use the ApiEndpointNew getProfileDataSaas call. Any other device
        // falls back to UserProfileEndPoint.getProfileData. Both use the access token and the
        // UNIVERSAL endpoint.
        if (CommonUtils.isTvDevice() ||CommonUtils.isPhoneDevice()) {
            return ApiRequest.wrap(ApiFactory
                    .createServiceForUrlAndEndpoint(ApiEndpointNew.class,prefs.getUserAccessToken(),ApiEndpoint2.UNIVERSAL)
                    .getProfileDataSaas(prefs.getSelectedLang()));
        }
        return ApiRequest.wrap(ApiFactory
                .createServiceForUrlAndEndpoint(UserProfileEndPoint.class,prefs.getUserAccessToken(),ApiEndpoint2.UNIVERSAL)
                .getProfileData(prefs.getSelectedLang()));
    }
}
