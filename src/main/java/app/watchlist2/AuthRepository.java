/*
 * Declares the OTP login contract: one call asks for a code for a phone number and operator, and
 * another checks a login body. Each reports through its own listener.
 */
package app.watchlist2;

import com.veltevia.ottandroidbuildvariant.network.model.login.LoginRqBody;

public interface AuthRepository {

    interface OtpSendListener {
        void onSuccess(String otp);
        void onFailure(String message);
    }

    interface OtpVerifyListener {
        void onSuccess(String loginToken, String msisdn);
        void onFailure(String message);
    }


  void otpSend(String msisdn, String operator, OtpSendListener listener);
    void otpVerify(LoginRqBody loginRqBody, OtpVerifyListener listener);

}
