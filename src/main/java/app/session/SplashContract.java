/*
 * Presenter contract for the splash screen, typed by the BaseView it drives. It covers attaching
 * the view, the version-check result, dialogs and loading state, sending FCM and Adjust
 * identifiers, navigating home, and teardown.
 */
package app.session;

import com.veltevia.mirevio.view.model.AdjustIdRequest;
import com.veltevia.mirevio.view.model.FcmTokenUpdateRequest;
import com.veltevia.ottandroidbuildvariant.splash.model.VersionCheckModel;

import app.session.prefs.PreferencesStore;

public interface SplashContract<V extends BaseView> {

    /**
     * Expected before the other calls, which act on the attached view.
     */
    void attachView(V view);
    void navigateToHome();
    void onVersionChecked(VersionCheckModel versionCheckModel);
    void showDialog(String title, String description, String buttonName);
    void showLoading();
    void hideLoading();
    void onDestroy();
    void updateFcmTokenToOwnServer(FcmTokenUpdateRequest fcmId);
    void updateAdjustId(AdjustIdRequest adjustIdRequest);

    PreferencesStore getPreferences();
}
