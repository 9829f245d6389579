/*
 * Presenter contract for login screens: starting login, loading subscription info, and routing on
 * two authentication-state flags.
 */
package app.login;

import app.session.SplashContract;
import app.subscription.data.SubscriptionCallback;

public interface LoginPresenter extends SplashContract {
    void startLogin();

    void showInfoDialog(SubscriptionCallback callback);

    void handleAuthState(boolean requestToken, boolean fetchDeviceInfo);
}
