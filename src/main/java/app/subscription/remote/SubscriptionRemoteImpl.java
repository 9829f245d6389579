/*
 * Implements the three subscription remote calls against the same endpoint interface. Each call
 * creates the service with the user's access token, sends the selected language and app name, and
 * returns the call wrapped as an ApiRequest.
 */
package app.subscription.remote;

import com.veltevia.ottandroidbuildvariant.api.ApiEndpoint;
import com.veltevia.ottandroidbuildvariant.bundle.model.ExpiryPopUpModle.ExpiryModel;
import com.veltevia.ottandroidbuildvariant.bundle.model.ExpiryPopupDeleteResponse;
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo;
import com.google.gson.JsonObject;

import app.network.ApiFactory;
import app.network.ApiRequest;
import app.session.prefs.PreferencesStore;
import app.subscription.data.SubscriptionRemote;

import java.util.List;

public class SubscriptionRemoteImpl implements SubscriptionRemote {

    @Override
    public ApiRequest<ExpiryModel> getSubscribedPackages(PreferencesStore prefs) {
        // The server response is parsed as an ExpiryModel rather than as a plain package list.
        return ApiRequest.wrap(ApiFactory.createServiceForUrl(ApiEndpoint.class, prefs.getUserAccessToken())
                .getSubscirbedPackages(prefs.getSelectedLang(), prefs.getAppName()));
    }

    @Override
    public ApiRequest<ExpiryPopupDeleteResponse> deleteExpiryPopup(PreferencesStore prefs, String ids) {
        // The ids string is sent unchanged in a JSON body of the form {"ids": ...}. A null ids
        // becomes JSON null, and joining several ids into one string is left to the caller.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ids", ids);

        return ApiRequest.wrap(ApiFactory.createServiceForUrl(ApiEndpoint.class, prefs.getUserAccessToken()).expiryIdDeleteReq(prefs.getSelectedLang(), prefs.getAppName(), jsonObject));
    }

    @Override
    public ApiRequest<List<PackageInfo>> getLowestPackage2(PreferencesStore prefs) {
        // The interface's getLowestPackage2 maps to the endpoint's getLowestPackage. As with the
        // other calls, prefs must be non-null, because it is read before the request is built.
        return ApiRequest.wrap(ApiFactory.createServiceForUrl(ApiEndpoint.class, prefs.getUserAccessToken())
                .getLowestPackage(prefs.getSelectedLang(), prefs.getAppName()));
    }
}
