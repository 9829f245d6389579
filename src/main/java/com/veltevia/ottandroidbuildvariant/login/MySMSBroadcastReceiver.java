/*
 * Receives SMS Retriever broadcasts and forwards each outcome to one static callback. On a success
 * status it takes the message text, passes it to OtpParser, and reports either the extracted code
 * or that none was found. On a timeout status it reports the timeout. The listener is a static
 * field, so one registration serves every receiver instance until it is replaced.
 */
package com.veltevia.ottandroidbuildvariant.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import app.login2.OtpParser;

public class MySMSBroadcastReceiver extends BroadcastReceiver {

    public interface SmsCallback{
        void onSmsCodeReceived(String code);
        void onSmsCodeMissing();
        void onSmsTimeout();
    }
    /**
     * Shared by all receiver instances. Each callback is guarded by a null check, so a broadcast
     * that arrives with no listener set is dropped without error.
     */
    public static SmsCallback listener;

    public static void setListener(SmsCallback listener2) {
        listener = listener2;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            // Status codes other than SUCCESS and TIMEOUT match no case and produce no callback.
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    String smsMessage = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    String code = OtpParser.INSTANCE.extractOtp(smsMessage);
                    if (code != null) {
                        if (listener != null) listener.onSmsCodeReceived(code);
                    } else {
                        if (listener != null) listener.onSmsCodeMissing();
                    }

                    break;
                case CommonStatusCodes.TIMEOUT:
                    if (listener != null) listener.onSmsTimeout();
                    break;
            }
        }
    }
}
