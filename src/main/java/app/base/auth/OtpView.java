/*
 * View operations for the OTP step: show an error message or show the OTP screen.
 */
package app.base.auth;

public interface OtpView {
  void showOtpError(String errorMessage);

  void showOtpScreen();
}
