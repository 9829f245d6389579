/*
 * Wraps a Gson element as a config Value: primitives give their text, while objects, arrays and
 * JSON null give null as NullValue does.
 */
package app.config.value;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;

public class JsonValue extends NullValue {

    public final JsonElement element;

    public JsonValue(@NonNull JsonElement element) {
        this.element = element;
    }

    @Nullable
    @Override
    public String asString() {
        if (!element.isJsonPrimitive()) return null;
        return element.getAsString();
    }
}
