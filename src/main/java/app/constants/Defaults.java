/*
 * Shared default strings for the OTP auth type and the anonymous user name.
 */
package app.constants;

public class Defaults {
    public static String authTypeOtp = "otp";
    public static String anonymousUserName = "anonymous";
}
