/*
 * Two static checks on a number and on a number/operator pair, each returning a fixed result.
 */
package app.base.auth.util;

public class LoginValidator {
  public static boolean isPhoneValid(String msisdn) {
    return true;
  }


  public static boolean isRequestAllowed(String msisdn, String operator) {
    return false;
  }
}
