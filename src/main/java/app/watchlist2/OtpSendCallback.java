package app.watchlist2;

import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import com.veltevia.ottandroidbuildvariant.network.model.login.OtpResponse;
import n.x.d.m_2;

public final class OtpSendCallback implements ResultCallback<OtpResponse> {
    public final AuthRepository.OtpSendListener listener;

    public OtpSendCallback(AuthRepository.OtpSendListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable th, CallInfo callInfo) {
        m_2.e(th, "th");
        String logMessage =
                "otpSend: onFailure() called with: th = " +
                th +
                ", callInfo = " +
                callInfo;
        // The throwable is dropped, so listeners always see the same fixed message.
        if (listener != null) {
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
        // both go through m_2.c before the code is delivered.
        if (listener != null) {
            m_2.c(otpResponse);
            String code = otpResponse.getCode();
            m_2.c(code);
            listener.onSuccess(code);
        }
    }
}
