/*
 * Presenter contract for login, extending the splash contract: it takes a listener and a callback,
 * sends OTPs, and runs OTP, MSISDN or type-based logins.
 */
package app.base.auth;

import app.session.SplashContract;

public interface LoginPresenter extends SplashContract {
  void setListener(OtpRequestListener listener);

  void loginWithOtp(String msisdn, String phoneCountryCode, String otp, String operator);

  void loginWithType(LoginType type);

  void setCallback(LoginCallback callback);

  void sendOtp2(String msisdn, String operator);

  void loginWithMsisdn(String msisdn, String operator);
}
