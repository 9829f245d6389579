/*
 * Presenter contract for the login screen. It checks the phone number and OTP input, asks for an
 * OTP to be sent, and logs in with it; results come back through repository listener callbacks.
 */
package app.login2;

import com.veltevia.ottandroidbuildvariant.network.model.login.LoginRqBody;

import app.session.SplashContract;
import app.watchlist2.AuthRepository;

public interface LoginContract extends SplashContract<LoginView> {
    void login(LoginRqBody body, AuthRepository.OtpVerifyListener listener);

    boolean isValidMsisdn(String msisdn);

    boolean isValidOtp(String otp);

    void requestOtp(String msisdn, String operator, AuthRepository.OtpSendListener listener);
}
