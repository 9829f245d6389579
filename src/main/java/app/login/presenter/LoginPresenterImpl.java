/*
 * Drives the login screen by handing authentication to a separate auth-layer login manager built
 * in the constructor and by detecting the subscriber's number through the client-info provider.
 * handleAuthState is the entry point: it shows the login page, routes straight to home or
 * subscription from the stored logged-in flag, or first detects the number and tries a number
 * login. Client detection takes one of two paths chosen by the view's login type, and both reduce
 * the provider's result to a number and provider pair, where null, null means nothing was
 * detected. Each login call sets its listener on the shared login manager before starting the
 * request.
 */
package app.login.presenter;

import com.veltevia.ottandroidbuildvariant.client_detection.model.ResClientDetection;
import com.veltevia.waztv.R;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import app.base.auth.OtpRequestListener;
import app.base.auth.util.LoginValidator;
import app.login.ClientInfoCallback;
import app.login.ClientInfoListener;
import app.login.ClientInfoProvider;
import app.login.LoginPresenter;
import app.login.LoginType;
import app.login.LoginView;
import app.session.AppState;
import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;
import app.subscription.data.SubscriptionCallback;
import app.subscription.manager.SubscriptionManager;

public class LoginPresenterImpl extends BasePresenterImpl implements LoginPresenter {

    private app.base.auth.LoginPresenter loginManager;

    private final ClientInfoProvider clientInfoProvider;

    private LoginView view;

    public LoginPresenterImpl(LoginView view,
                              PreferencesStore preferences,
                              ClientInfoProvider clientInfoProvider) {
        super(preferences);
        this.view = view;

        this.clientInfoProvider = clientInfoProvider;
        // The auth-layer presenter that performs the login requests receives the same view,
        // preferences and provider as this presenter.
        this.loginManager = new
                app.base.auth.impl.LoginPresenterImpl(view, preferences, clientInfoProvider);
        attachView(view);
    }

    @Override
    public void startLogin() {
        // The listener is set before loginWithType so the anonymous login's outcome reaches these
        // handlers.
        loginManager.setListener(new OtpRequestListener() {
            @Override
            public void onOtpRequested(String message) {

                // Two known failure messages map to localized toasts: this exact text, compared
                // case-insensitively, and any message containing the proxy-auth 407 marker; every
                // other message, null included, goes to showToast2 as is.
                if ("Data provider not allowed".equalsIgnoreCase(message)) {
                    view.showToastRes(R.string.network_error_msg);

                } else if (message != null && message.contains("HTTP_PROXY_AUTH (407)")) {
                    view.showToastRes(R.string.required_proper_data_connection_msg);

                } else {
                    view.showToast2(message);
                }
                String str = "onFailed() called with: msg = [" + message + "]";
            }

            @Override
            public void onOtpFailed(String token) {
                // The token delivered through this callback is handed to the view to persist.
                view.saveToken(token);
                String str = "onToken() called with: token = [" + token + "]";
            }
        });
        loginManager.loginWithType(app.base.auth.LoginType.TYPE_ANONYMOUS);
    }

    /**
     * isLoggedIn is the stored flag captured before detection; it picks the route when no number
     * is detected, when the number is unchanged or not allowed, or when the number login calls
     * onOtpRequested.
     */
    private void requestLoginWithClientInfo(final boolean isLoggedIn) {
        ClientInfoListener callback = new ClientInfoListener() {
            @Override
            public void onClientInfoReceived(String msisdn, String provider) {
                String str = "onGetCustomHeaderInfo() called with: msisdn = [" + msisdn
                        + "], dataprovider = [" + provider + "]";
                // A null number means detection failed, so control falls through to the
                // stored-state route.
                if (msisdn != null) {
                    view.showMessageDialog(msisdn, provider);

                    // A number login is tried only when the detected number differs from the
                    // stored one and the validator allows it; e.g. stored 111 and detected 222
                    // tries a login, while detected 111 goes straight to applyLoginState.
                    if (!getPreferences().getMsisdn().equals(msisdn)
                            && LoginValidator.isRequestAllowed(msisdn, provider)) {
                        OtpRequestListener listener = new OtpRequestListener() {
                            @Override
                            public void onOtpRequested(String message) {
                                // onOtpRequested here falls back to the stored-state route instead
                                // of showing an error.
                                LoginPresenterImpl.this.applyLoginState(isLoggedIn);
                                String str = "onFailed() called with: msg = [" + message + "]";
                            }

                            @Override
                            public void onOtpFailed(String token) {
                                // onOtpFailed is the success path here: it confirms the login and
                                // goes home regardless of isLoggedIn.
                                view.showSnackbar(R.string.login_success_msg);
                                view.navigateToHome();
                                String str = "requestMsisdnAutoLogin onToken() called with: token = [" + token + "]";
                            }
                        };
                        loginWithMsisdn(msisdn, listener, "BD");
                        // Returning keeps applyLoginState below from navigating too; the listener
                        // makes the single navigation.
                        return;
                    }
                }
                applyLoginState(isLoggedIn);
            }
        };

        // Enum names are compared case-insensitively; TYPE_API_RESONSE parses the provider's JSON
        // body, while any other type uses the number and operator the provider already extracted.
        if (LoginType.TYPE_API_RESONSE.name().equalsIgnoreCase(view.getLoginType().name())) {
            fetchMsisdnInfo(view.getPhoneNumber(), callback);
        } else {
            fetchClientInfo(view.getPhoneNumber(), callback);
        }
    }

    /**
     * Custom-header path: relies on the provider calling onClientInfoReceived with the number and
     * provider; fetched JSON is ignored and errors become null, null.
     */
    public void fetchClientInfo(String phoneNumber, final ClientInfoListener callback) {
        clientInfoProvider.getClientInfo(phoneNumber, new ClientInfoCallback() {
            @Override
            public void onClientInfoFetched(JsonObject response, String action) {

            }

            @Override
            public void onClientInfoError(String error) {
                callback.onClientInfoReceived(null, null);
            }

            @Override
            public void onClientInfoReceived(String msisdn, String dataProvider) {
                callback.onClientInfoReceived(msisdn, dataProvider);
            }
        });
    }

    /**
     * API-response path: converts the fetched JSON with Gson into ResClientDetection and reports
     * its embedded number and operator, first passing the embedded country code to
     * AppState.setToken; the provider's onClientInfoReceived is ignored.
     */
    public void fetchMsisdnInfo(String phoneNumber, final ClientInfoListener callback) {
        clientInfoProvider.getClientInfo(phoneNumber, new ClientInfoCallback() {
            @Override
            public void onClientInfoFetched(JsonObject response, String messageStr) {
                try {
                    ResClientDetection resClientDetection = new GsonBuilder().create().fromJson(response, ResClientDetection.class);
                    if (resClientDetection != null && resClientDetection.getEmbedded() != null) {
                        String msisdn = resClientDetection.getEmbedded().getMsisdn();
                        String message = resClientDetection.getEmbedded().getOperator();
                        AppState.setToken(resClientDetection.getEmbedded().getCountryCode());
                        callback.onClientInfoReceived(msisdn, message);
                    } else {
                        // A missing body or embedded section is reported as nothing detected.
                        callback.onClientInfoReceived(null, null);
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is printed and reported as nothing detected, so the caller
                    // still gets a result and navigates.
                    e.printStackTrace();
                    callback.onClientInfoReceived(null, null);
                }
            }

            @Override
            public void onClientInfoError(String error) {
                callback.onClientInfoReceived(null, null);
            }

            @Override
            public void onClientInfoReceived(String msisdn, String dataProvider) {

            }
        });
    }

    /**
     * Sole routing decision from the stored flag: logged-in users go home, all others go to
     * subscription.
     */
    private void applyLoginState(boolean isLoggedIn) {
        if (isLoggedIn) {
            view.navigateToHome();
        } else {
            view.navigateToSubscription();
        }
    }

    /**
     * The listener is installed before the request so this call's outcome reaches it; countryCode
     * is passed through unchanged.
     */
    public void loginWithMsisdn(String msisdn, OtpRequestListener callback, String countryCode) {
        loginManager.setListener(callback);
        loginManager.loginWithMsisdn(msisdn, countryCode);
    }

    @Override
    public void showInfoDialog(SubscriptionCallback callback) {
        // A new SubscriptionManager is made per call and loading is delegated with the stored
        // preferences and the caller's callback; nothing in this method shows a dialog itself.
        SubscriptionManager manager = new SubscriptionManager();
        manager.loadSubscription(getPreferences(), callback);
    }

    @Override
    public void handleAuthState(boolean getNewToken, boolean requestDeviceInfo) {
        // false for getNewToken shows the login page and ignores requestDeviceInfo; with null
        // preferences neither route runs.
        if (!getNewToken) {
            view.showLoginPage();
        } else {
            if (getPreferences() != null) {
                boolean isLoggedIn = getPreferences().isLoggedIn();
                if (requestDeviceInfo) {
                    requestLoginWithClientInfo(isLoggedIn);
                } else {
                    this.applyLoginState(isLoggedIn);
                }
            }
        }
    }
}
