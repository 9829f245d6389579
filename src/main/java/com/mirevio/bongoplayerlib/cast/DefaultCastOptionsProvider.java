/*
 * Supplies Google Cast options, reading the receiver app id from a string resource. When the
 * context is null or the lookup throws, it falls back to the default media receiver. It asks for
 * the receiver app to stop when a session ends and adds no extra session providers.
 */
package com.mirevio.bongoplayerlib.cast;

import android.content.Context;

import com.mirevio.bongoplayerlib.R;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.Collections;
import java.util.List;

public final class DefaultCastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {

        String chromeCastRecvAppId = null;
        // Any exception from the resource lookup is only printed, leaving the id null so the
        // default receiver id is used instead.
        try{
          chromeCastRecvAppId = context!= null? context.getString(R.string.chrome_cast_default_recv_app_id):null;
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return new CastOptions.Builder()
                .setReceiverApplicationId(chromeCastRecvAppId!=null?chromeCastRecvAppId:CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
                .setStopReceiverApplicationWhenEndingSession(true)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // An empty list means no session providers are added beyond the framework's own.
        return Collections.emptyList();
    }
}
