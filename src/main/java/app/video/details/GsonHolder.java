/*
 * Accepts a Gson instance, checks only that it is non-null, and stores nothing.
 */
package app.video.details;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class GsonHolder {
    public GsonHolder(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
    }
}
