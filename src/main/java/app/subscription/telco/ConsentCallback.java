/*
 * Bridges a repository result holding a payment url to a ToastView. A body with data shows the url
 * through showDialog, while a null body or an error shows a toast with the CallInfo message or the
 * exception message. When the listener is null, no method here has any visible effect.
 */
package app.subscription.telco;

import androidx.annotation.Nullable;

import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import app.subscription.ui2.ToastView;
import app.subscription.model.NagadPaymentUrlData;
import app.subscription.model.NagadPaymentUrlRsp;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ConsentCallback implements ResultCallback<NagadPaymentUrlRsp> {

    private final ToastView listener;

    public ConsentCallback(@Nullable ToastView listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(@Nullable NagadPaymentUrlRsp data, @Nullable CallInfo info) {
        String logMessage = "onSuccess() called with: data = " + data + ", callInfo = " + info;

        // A missing body counts as a failure; the toast text is the CallInfo message, or null when
        // there is no CallInfo.
        if (data == null) {
            if (listener != null) {
                String message = null;
                if (info != null) {
                    message = info.getMsg();
                }
                listener.showToast(message);
            }
            return;
        }

        if (listener != null) {
            NagadPaymentUrlData urlData = data.getData();
            // Throws NullPointerException if the body has no data object; a null url inside it is
            // passed on unchanged.
            Intrinsics.checkNotNull(urlData);
            listener.showDialog(urlData.getPaymentUrl());
        }
    }

    @Override
    public void onError(@NotNull final Throwable th, @Nullable final CallInfo callInfo) {
        String logMessage = "onFailure() called with: th = " + th + ", callInfo = " + callInfo;

        if (listener != null) {

            // The throwable's message may be null, and it is passed to showToast as is.
            listener.showToast(th.getMessage());
        }
    }
}
