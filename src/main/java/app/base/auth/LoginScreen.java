/*
 * A login view that shows OTP errors, the OTP screen and the login screen.
 */
package app.base.auth;

import app.session.BaseView;

public interface LoginScreen extends BaseView, OtpView {

  void showLoginScreen();
}
