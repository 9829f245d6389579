/*
 * View contract for a login form: it reads the number and country code, shows progress, navigates
 * back and exposes its presenter.
 */
package app.base.auth;

public interface LoginView {
  boolean isLoginInProgress();

  String getPhoneCountryCode();

  String getMsisdn();

  void setProgressVisible(boolean visible);

  void setMsisdn2(String msisdn);

  void setPhoneNumber2(String phoneNumber);

  LoginPresenter getPresenter();

  void setPhoneCountryCode(String message);

  void goBack();
}
