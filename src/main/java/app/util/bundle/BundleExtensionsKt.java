/*
 * Helpers for Android Bundles. The putOptional methods write a key only when the value is
 * non-null, so a reader can tell a missing value from a present one by whether the key exists.
 * toJson converts a Bundle, including nested Bundles, maps, lists and arrays, into a JSONObject.
 */
package app.util.bundle;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BundleExtensionsKt {

    public static final void putOptionalBoolean(Bundle bundle, String key, Boolean value) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        Intrinsics.checkParameterIsNotNull(key, "key");
        // A null value leaves any existing entry under key untouched; it does not remove it.
        if (value != null) {
            bundle.putBoolean(key, value.booleanValue());
        }
    }

    public static final void putOptionalDouble(Bundle bundle, String key, Double value) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        Intrinsics.checkParameterIsNotNull(key, "key");
        if (value != null) {
            bundle.putDouble(key, value.doubleValue());
        }
    }

    public static final void putOptionalInt(Bundle bundle, String key, Integer value) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        Intrinsics.checkParameterIsNotNull(key, "key");
        if (value != null) {
            bundle.putInt(key, value.intValue());
        }
    }

    public static final void putOptionalLong(Bundle bundle, String key, Long value) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        Intrinsics.checkParameterIsNotNull(key, "key");
        if (value != null) {
            bundle.putLong(key, value.longValue());
        }
    }

    public static final void putOptionalBundle(Bundle bundle, String key, Bundle value) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        Intrinsics.checkParameterIsNotNull(key, "key");
        if (value != null) {
            bundle.putBundle(key, value);
        }
    }

    public static final void putOptionalIntegerList(Bundle bundle, String key, ArrayList<Integer> value) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        Intrinsics.checkParameterIsNotNull(key, "key");
        if (value != null) {
            bundle.putIntegerArrayList(key, value);
        }
    }

    public static final void putOptionalString(Bundle bundle, String key, String value) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        Intrinsics.checkParameterIsNotNull(key, "key");
        if (value != null) {
            bundle.putString(key, value);
        }
    }

    public static final void putOptionalStringList(Bundle bundle, String key, ArrayList<String> value) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        Intrinsics.checkParameterIsNotNull(key, "key");
        if (value != null) {
            bundle.putStringArrayList(key, value);
        }
    }

    /**
     * Visits every key once; strings, numbers and booleans are stored as they are, and a null
     * bundle fails the Kotlin check inside the try.
     */
    public static final JSONObject toJson(Bundle bundle) {
        try {
            Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
            JSONObject json = new JSONObject();


            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);

                if (value != null) {
                    if (value instanceof Bundle) {
                        // Nested Bundles are converted recursively, so the JSON keeps the Bundle's
                        // nesting.
                        value = toJson((Bundle) value);
                    } else if (value instanceof Map<?, ?>) {
                        value = new JSONObject((Map) value);
                    } else if (value instanceof List) {
                        value = new JSONArray((List) value);
                    } else if (value.getClass().isArray()) {

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("k", value);

                        // JSONObject(Map) wraps each value, which turns the array (including
                        // primitive arrays such as int[]) into a JSONArray that is then read back.
                        JSONObject jobj = new JSONObject(MapsKt.toMap(map));
                        JSONArray jarray = jobj.getJSONArray("k");

                        value = jarray;
                    }
                }

                // Putting a null value removes the key instead of storing JSON null, so null
                // entries are left out of the result; a NaN or infinite double makes put throw
                // JSONException.
                json.put(key, value);
            }

            return json;
        } catch (Throwable thrown) {
            // Every failure, including JSONException, is rethrown as the same object, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time. The RuntimeException return
        // type only lets callers write throw sneakyThrow(...), so the compiler accepts that the
        // method ends there.
        throw (T) thrown;
    }
}
