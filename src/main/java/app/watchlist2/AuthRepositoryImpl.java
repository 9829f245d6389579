/*
 * Carries out the OTP login contract by giving each request to a new API client. The caller's
 * listener is wrapped in a callback that turns raw responses into listener calls. otpSend builds
 * an OtpRqBody. otpVerify passes the login body on with the listener, so the verify callback can
 * read the msisdn back from it.
 */
package app.watchlist2;

import app.net.result.BongoApiClient;
import com.veltevia.ottandroidbuildvariant.network.model.login.LoginRqBody;
import com.veltevia.ottandroidbuildvariant.network.model.login.OtpRqBody;
import kotlin.jvm.internal.Intrinsics;

public final class AuthRepositoryImpl implements AuthRepository {

    @Override
    public void otpSend(String msisdn, String operator, OtpSendListener listener) {
        // msisdn and operator must be non-null, and Intrinsics throws before any request is built.
        // The listener itself may be null.
        Intrinsics.checkNotNullParameter(msisdn, "msisdn");
        Intrinsics.checkNotNullParameter(operator, "operator");

        String logMessage = "otpSend() called with: msisdn = " +
                msisdn +
                ", operator = " +
                operator +
                ", listener = " +
                listener;
        BongoApiClient apiClient = new BongoApiClient();
        apiClient.sendLoginOtp(
                new OtpRqBody(msisdn, operator),
                new OtpSendCallback(listener)
        );
    }

    @Override
    public void otpVerify(LoginRqBody loginRqBody, OtpVerifyListener listener){
        Intrinsics.checkNotNullParameter(loginRqBody, "loginRqBody");

        String logMessage =
                "otpVerify() called with: loginRqBody = " +
                loginRqBody + ", listener = " +
                        listener;
        BongoApiClient apiClient = new BongoApiClient();
        // The request body also goes to TokenVerifyCallback, because the success path takes the
        // msisdn from it and not from the token response.
        apiClient.generateToken(loginRqBody, new TokenVerifyCallback(listener, loginRqBody));
    }
}
