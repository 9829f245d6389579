/*
 * Kinds of login; the presenter keeps one and stores its name as the token type.
 */
package app.base.auth;

public enum LoginType {
  TYPE_ANONYMOUS,
  TYPE_FACEBOOK,
  TYPE_MSISDN_LOGIN,
  TYPE_OTP_VERIFIED,
  TYPE_DEFAULT
}
