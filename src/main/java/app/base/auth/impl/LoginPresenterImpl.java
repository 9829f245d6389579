/*
 * Runs the login flows. Each entry method sets loginType, builds a body from the stored device id
 * and the caller's number, and enqueues it through LoginApi; the answer arrives in the shared
 * tokenListener. On success, onLoginResult rewrites the stored session before the listener, screen
 * and callback are told; on error, anonymous topics are applied and the same parties are told.
 * sendOtp2 has its own handler and only updates the screen. The BaseView constructor leaves
 * loginScreen null, which the OTP methods need, while requestAnonymousToken needs the baseView
 * that only that constructor sets.
 */
package app.base.auth.impl;

import com.veltevia.ottandroidbuildvariant.login.model.AnonymousRqBody;
import com.veltevia.ottandroidbuildvariant.login.model.MsisdnLoginRequestBody;
import com.veltevia.ottandroidbuildvariant.login.model.TokenResponse;
import com.veltevia.waztv.R;
import com.google.gson.JsonObject;

import app.abtesting.CommonUtils;
import app.analytics.AnalyticsManager;
import app.analytics.UserProfileManager;
import app.analytics.content.AnalyticsTracker;
import app.base.auth.LoginApi;
import app.base.auth.LoginCallback;
import app.base.auth.LoginPresenter;
import app.base.auth.LoginScreen;
import app.base.auth.LoginType;
import app.base.auth.OtpRequestListener;
import app.constants.Defaults;
import app.network.ApiRequest;
import app.network.BaseErrorResponse;
import app.notification.TopicSubscriptionManager;
import app.session.BaseView;
import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;
import app.session2.SessionState;

public class LoginPresenterImpl extends BasePresenterImpl implements LoginPresenter {
  public LoginApi api;

  public BaseView baseView;

  public LoginScreen loginScreen;

  /**
   * Must be set before a request is sent, because onLoginResult and resolveSourceKey read it when
   * the answer arrives.
   */
  public LoginType loginType;

  /**
   * Set by OTP and MSISDN logins; onLoginResult strips '+' again and stores it unless the login is
   * anonymous.
   */
  public String msisdn;
  public OtpRequestListener listener;
  public LoginCallback callback;

  /**
   * Shared handler for every token request except OTP sending; each of listener, loginScreen and
   * callback is skipped when null.
   */
  public ApiRequest.ResponseListener<TokenResponse> tokenListener =
          new ApiRequest.ResponseListener<TokenResponse>() {
            @Override
            public void onError(BaseErrorResponse baseErrorRes) {
              String message = "onError() called with: baseErrorRes = [" + baseErrorRes + "]";
              // Any failed token request switches notification topics to the anonymous set.
              TopicSubscriptionManager.getInstance().applyAnonymousTopics();
              if (listener != null) {
                listener.onOtpRequested(

                        parseErrorMessage(baseErrorRes));
              }
              if (loginScreen != null) {
                loginScreen.onRetry2();
              }

              if (callback != null) {
                callback.onLoginError(baseErrorRes.getMessage(), baseErrorRes.getApiResCode());
              }
            }

            @Override
            public void onSuccess(TokenResponse response) {
              // The session is written before anyone is notified, so a callback that reads
              // preferences sees the new token.
              onLoginResult(response.token);
              if (CommonUtils.isNewUser()) {
                // Only ever set here, never reset, in this class.
                SessionState.pendingUserPref = true;
              }
              TopicSubscriptionManager.getInstance().applyLoggedInTopics();
              AnalyticsManager.instance.trackLogin(resolveSourceKey());

              if (listener != null) {
                listener.onOtpFailed(response.token);
              } else if (loginScreen != null) {
                loginScreen.onRetry2();
                loginScreen.showLoginScreen();
              }

              if (callback != null) {
                callback.onLoginSuccess(response.token);
              }
            }
          };

  public LoginPresenterImpl(BaseView baseView, PreferencesStore store, LoginApi api) {
    super(store);
    this.api = api;
    this.baseView = baseView;
  }

  public LoginPresenterImpl(LoginScreen loginScreen, PreferencesStore store, LoginApi api) {
    super(store);
    this.api = api;
    this.loginScreen = loginScreen;
    attachView(loginScreen);
  }

  @Override
  public void setListener(OtpRequestListener listener) {
    this.listener = listener;
  }

  /**
   * Example: after loginWithOtp this returns Defaults.authTypeOtp; after an MSISDN or anonymous
   * login it returns null.
   */
  public final String resolveSourceKey() {
    if (loginType == null) return null;
    if (loginType == LoginType.TYPE_ANONYMOUS) {
      return null;
    } else if (loginType == LoginType.TYPE_OTP_VERIFIED) {
      return Defaults.authTypeOtp;
    } else {
      return null;
    }
  }

  /**
   * Does not set loginType, so if it is called directly while loginType is null, onLoginResult
   * stores nothing. Offline, it shows the network snackbar and sends nothing.
   */
  public final void requestAnonymousToken() {
    if (baseView.isNetworkAvailable()) {
      ApiRequest<TokenResponse> request =
              api.generateToken(
                      AnonymousRqBody.getAnonymousRequestBody(getPreferences().getDeviceId()));
      request.enqueue(this.tokenListener);
    } else {
      baseView.showSnackbar(R.string.network_error_msg);
    }
  }

  @Override
  public void loginWithOtp(String msisdn, String phoneCountryCode, String otp, String operator) {
    this.loginType = LoginType.TYPE_OTP_VERIFIED;
    this.requestOtpLogin(msisdn, phoneCountryCode, otp, operator);
  }

  /**
   * Requires the LoginScreen constructor and a non-null msisdn; every '+' is removed, so
   * "+15550100" becomes "15550100".
   */
  public final void requestOtpLogin(String msisdn, String phoneCountryCode, String otp, String operator) {

    msisdn = msisdn.replace("+", "");

    if (loginScreen.isNetworkAvailable()) {
      loginScreen.navigateBack();
      MsisdnLoginRequestBody reqBody =
              MsisdnLoginRequestBody.getOtpBasedRequestBody(
                      getPreferences().getDeviceId(), msisdn, phoneCountryCode, otp, operator);

      // Kept so that onLoginResult can store the number once the token arrives.
      this.msisdn = msisdn;

      ApiRequest<TokenResponse> request = this.api.generateToken(reqBody);

      request.enqueue(tokenListener);
    } else {
      loginScreen.showSnackbar(R.string.network_error_msg);
    }
  }

  /**
   * Clears the stored session before writing the new token, then writes the number, token type and
   * logged-in flag.
   */
  public final void onLoginResult(String token) {
    if (loginType == null) {
      return;
    }
    getPreferences().clearUserSession();
    getPreferences().setUserAccessToken(token);
    // The comparison ignores case, but for these distinct enum names it equals loginType ==
    // TYPE_ANONYMOUS.
    boolean isAnnonymouseLogin =
            LoginType.TYPE_ANONYMOUS.name().equalsIgnoreCase(loginType.name());
    // Anonymous logins, and logins with no captured number, skip storing the number and tracking
    // registration.
    if (msisdn != null && !isAnnonymouseLogin) {
      msisdn = msisdn.replace("+", "");
      getPreferences().setMsisdn(msisdn);
      getPreferences().setLoginPhoneNumber(msisdn);
      UserProfileManager.getPreferencesHelper().trackRegistration(loginType.name());
    }

    getPreferences().setTokenType(loginType.name());

    // True for every non-anonymous type, including MSISDN login.
    getPreferences().setUserLoggedIn(!isAnnonymouseLogin);

    // Reads the number back from preferences rather than from the field.
    AnalyticsTracker.INSTANCE.setUserPropertiesWhenLogin(getPreferences().getMsisdn(), null);
  }

  @Override
  public void loginWithType(LoginType loginType) {
    this.loginType = loginType;

    // Only TYPE_ANONYMOUS sends a request; other types only set loginType. A null type throws
    // here.
    switch (loginType) {
      case TYPE_ANONYMOUS:
        requestAnonymousToken();
        break;
    }
  }

  @Override
  public void setCallback(LoginCallback callback) {
    this.callback = callback;
  }

  @Override
  public void sendOtp2(String msisdn, String operator) {

    String message =
            "sendOtp() called with: phoneNumber = [" + msisdn + "], operatorName = [" + operator + "]";
    // A null number only shows a generic error snackbar.
    if (msisdn == null) {
      loginScreen.showSnackbar(R.string.somthing_went_wrong);
      return;
    }

    msisdn = msisdn.replace("+", "");
    if (loginScreen.isNetworkAvailable()) {
      loginScreen.navigateBack();

      JsonObject bodyParams = new JsonObject();
      bodyParams.addProperty("msisdn", msisdn);
      bodyParams.addProperty("operator", operator);

      // Sends the stored access token with a JSON body {msisdn, operator}; the reply bypasses
      // tokenListener, so the session stays unchanged.
      api.sentOtp(getPreferences().getUserAccessToken(), bodyParams)
              .enqueue(
                      new ApiRequest.ResponseListener<TokenResponse>() {
                        @Override
                        public void onError(BaseErrorResponse baseErrorRes) {

                          loginScreen.showOtpError(
                                  baseErrorRes.getMessage());
                          loginScreen.onRetry2();
                        }

                        @Override
                        public void onSuccess(TokenResponse tokenResponse) {
                          String message = "onSuccess: TokenResponse: " + tokenResponse;
                          loginScreen.onRetry2();
                          loginScreen.showOtpScreen();
                        }
                      });
    } else {
      loginScreen.showSnackbar(R.string.network_error_msg);
    }
  }

  @Override
  public void loginWithMsisdn(String msisdn, String operator) {
    this.loginType = LoginType.TYPE_MSISDN_LOGIN;

    // Does nothing without a listener, although loginType has already been changed.
    if (listener != null) {
      this.msisdn = msisdn;

      MsisdnLoginRequestBody reqBody =
              MsisdnLoginRequestBody.newInstance(
                      getPreferences().getDeviceId(), msisdn, operator);
      ApiRequest<TokenResponse> request = this.api.generateToken(reqBody);

      request.enqueue(tokenListener);
    }
  }
}
