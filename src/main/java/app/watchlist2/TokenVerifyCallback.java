/*
 * Turns the token response from OTP verification into OtpVerifyListener calls. It keeps the
 * original login body, so a success can pair the returned token with the msisdn that was sent. An
 * error becomes a fixed failure text.
 */
package app.watchlist2;

import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import com.veltevia.ottandroidbuildvariant.login.model.TokenResponse;
import com.veltevia.ottandroidbuildvariant.network.model.login.LoginRqBody;
import kotlin.jvm.internal.Intrinsics;

public final class TokenVerifyCallback implements ResultCallback<TokenResponse> {
    public final AuthRepository.OtpVerifyListener listener;
    /**
     * Kept only for its msisdn on success. It is read with no null check here, but otpVerify has
     * already checked it for null.
     */
    public final LoginRqBody loginRqBody;

    public TokenVerifyCallback(AuthRepository.OtpVerifyListener listener, LoginRqBody loginRqBody) {
        this.listener = listener;
        this.loginRqBody = loginRqBody;
    }

    @Override
    public void onError(Throwable th, CallInfo callInfo) {
        Intrinsics.checkNotNullParameter(th, "th");
        String logMessage = "otpVerify: onFailure() called with: th = " +
                th +
                ", callInfo = " +
                callInfo;
        if (listener != null) {
            // The cause and callInfo are not passed on; the listener gets "otp verify failed".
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
        // msisdn from the request body; each goes through Intrinsics.checkNotNull first.
        if (listener != null) {
            Intrinsics.checkNotNull(tokenResponse);
            String token = tokenResponse.token;
            Intrinsics.checkNotNull(token);
            String msisdn = loginRqBody.getMsisdn();
            Intrinsics.checkNotNull(msisdn);
            listener.onSuccess(token, msisdn);
        }
    }
}
