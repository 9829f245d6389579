/*
 * Declares three remote calls: the subscribed packages, deletion of expiry popups by id, and the
 * lowest package list. Each call is built from the credentials and settings in the preferences
 * store and returned wrapped in an ApiRequest.
 */
package app.subscription.data;

import com.veltevia.ottandroidbuildvariant.bundle.model.ExpiryPopUpModle.ExpiryModel;
import com.veltevia.ottandroidbuildvariant.bundle.model.ExpiryPopupDeleteResponse;
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo;

import app.session.prefs.PreferencesStore;
import app.network.ApiRequest;

import java.util.List;

public interface SubscriptionRemote {

    ApiRequest<ExpiryModel> getSubscribedPackages(PreferencesStore prefs);

    ApiRequest<ExpiryPopupDeleteResponse> deleteExpiryPopup(PreferencesStore prefs, String ids);

    ApiRequest<List<PackageInfo>> getLowestPackage2(PreferencesStore prefs);
}
