/*
 * Empty Value whose asString always returns null; JsonValue extends it.
 */
package app.config.value;

import androidx.annotation.Nullable;

public class NullValue implements Value {

    @Nullable
    @Override
    public String asString() {
        return null;
    }
}
