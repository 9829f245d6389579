/*
 * Receives a login outcome: the token on success, or a message and code on error.
 */
package app.base.auth;

public interface LoginCallback {
  void onLoginSuccess(String token);

  void onLoginError(String message, String code);
}
