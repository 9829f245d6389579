/*
 * Builds the subscription info request by creating the endpoint service with the user's access
 * token. It passes the selected language and app name to the call and wraps the result as an
 * ApiRequest for SubscriptionManager to enqueue.
 */
package app.subscription.remote;

import com.veltevia.ottandroidbuildvariant.api.ApiEndpoint;
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_info_response.SubscriptionInfoResponse;

import app.network.ApiFactory;
import app.network.ApiRequest;
import app.session.prefs.PreferencesStore;
import app.subscription.data.SubscriptionInfoSource;

public class SubscriptionInfoRemoteImpl implements SubscriptionInfoSource {

    @Override
    public ApiRequest<SubscriptionInfoResponse> fetchSubscriptionInfo(PreferencesStore prefs) {
        // prefs must be non-null, because its token, language and app name are read before any
        // request exists.
        return ApiRequest.wrap(ApiFactory.createServiceForUrl(ApiEndpoint.class, prefs.getUserAccessToken())
                .getSubscriptionInfo(prefs.getSelectedLang(), prefs.getAppName()));
    }
}
