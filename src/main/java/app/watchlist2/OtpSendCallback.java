/*
 * Turns the OTP-send response into OtpSendListener calls. A transport error becomes a fixed
 * failure text, and a success hands the response's code to the listener.
 */
package app.watchlist2;

import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import com.veltevia.ottandroidbuildvariant.network.model.login.OtpResponse;
import kotlin.jvm.internal.Intrinsics;

public final class OtpSendCallback implements ResultCallback<OtpResponse> {
    /**
     * May be null; then both outcomes are ignored.
     */
    public final AuthRepository.OtpSendListener listener;

    public OtpSendCallback(AuthRepository.OtpSendListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable th, CallInfo callInfo) {
        Intrinsics.checkNotNullParameter(th, "th");
        String logMessage =
                "otpSend: onFailure() called with: th = " +
                th +
                ", callInfo = " +
                callInfo;
        if (listener != null) {
            // The Throwable and callInfo are not passed on. The listener always gets the same
            // text, "otp send failed", whatever the cause.
            listener.onFailure("otp send failed");
        }
    }

    @Override
    public void onSuccess(OtpResponse otpResponse, CallInfo callInfo) {
        String logMessage =
                "otpSend: onSuccess() called with: data = " +
                otpResponse +
                ", callInfo = " +
                callInfo;
        // With no listener the response is not read at all. Otherwise the response and its code
        // both go through Intrinsics.checkNotNull before the code is delivered.
        if (listener != null) {
            // A null response or a null code throws here; it does not reach onFailure.
            Intrinsics.checkNotNull(otpResponse);
            String code = otpResponse.getCode();
            Intrinsics.checkNotNull(code);
            listener.onSuccess(code);
        }
    }
}
