/* Stand-in for Firebase Performance (com.google.firebase:firebase-perf), which no registry here serves.
 * Only what the app calls. No traces are recorded: the call is simply handed on to OkHttp. */
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

/** Wraps OkHttp calls. */
public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
