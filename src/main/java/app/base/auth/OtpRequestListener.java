/*
 * A callback pair that the presenter notifies with either a message or an error code.
 */
package app.base.auth;

public interface OtpRequestListener {
  void onOtpRequested(String message);

  void onOtpFailed(String errorCode);
}
