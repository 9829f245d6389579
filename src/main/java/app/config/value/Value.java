/*
 * Contract for a config entry that can be read as optional text.
 */
package app.config.value;

import androidx.annotation.Nullable;

public interface Value {
    @Nullable
    String asString();
}
