package app.watchlist2;

import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import com.veltevia.ottandroidbuildvariant.login.model.TokenResponse;
import com.veltevia.ottandroidbuildvariant.network.model.login.LoginRqBody;
import n.x.d.m_2;

/**
 * Holds the original login request so the msisdn can be reported together with the token.
 */
public final class TokenVerifyCallback implements ResultCallback<TokenResponse> {
    public final AuthRepository.OtpVerifyListener listener;
    public final LoginRqBody loginRqBody;

    public TokenVerifyCallback(AuthRepository.OtpVerifyListener listener, LoginRqBody loginRqBody) {
        this.listener = listener;
        this.loginRqBody = loginRqBody;
    }

    @Override
    public void onError(Throwable th, CallInfo callInfo) {
        m_2.e(th, "th");
        String logMessage = "otpVerify: onFailure() called with: th = " +
                th +
                ", callInfo = " +
                callInfo;
        if (listener != null) {
            listener.onFailure("otp verify failed");
        }
    }

    @Override
    public void onSuccess(TokenResponse tokenResponse, CallInfo callInfo) {
        String logMessage = "otpVerify: onSuccess() called with: data = " +
                tokenResponse +
                ", callInfo = " +
                callInfo;
        // Nothing is read when the listener is null. The token comes from the response and the
        // msisdn from the request body; each goes through m_2.c first.
        if (listener != null) {
            m_2.c(tokenResponse);
            String token = tokenResponse.token;
            m_2.c(token);
            String msisdn = loginRqBody.getMsisdn();
            m_2.c(msisdn);
            listener.onSuccess(token, msisdn);
        }
    }
}
