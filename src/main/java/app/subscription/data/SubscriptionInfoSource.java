/*
 * Abstracts fetching the user's subscription info as an ApiRequest built from values held in the
 * preferences store.
 */
package app.subscription.data;

import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_info_response.SubscriptionInfoResponse;

import app.session.prefs.PreferencesStore;
import app.network.ApiRequest;

public interface SubscriptionInfoSource {

    ApiRequest<SubscriptionInfoResponse> fetchSubscriptionInfo(PreferencesStore prefs);
}
