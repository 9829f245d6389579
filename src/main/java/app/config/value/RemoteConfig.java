/*
 * Holds fetched tags and a read-only view of key-to-Value entries; the id, name, date and source
 * arguments are accepted but not kept.
 */
package app.config.value;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RemoteConfig {

    public final List<String> tags;
    public final Map<String, Value> values;

    public RemoteConfig(
            String id,
            String name,
            Date fetchedAt,
            Date updatedAt,
            Date expiresAt,
            String source,
            List<String> tags,
            Map<String, Value> values) {
        this.tags = tags;
        // A read-only view, so later changes to the caller's map still show through.
        this.values = Collections.unmodifiableMap(values);
    }

    public Value getValue(String key) {
        Value value = values.get(key);

        // Missing keys give a new NullValue, so callers never get null here.
        return value != null ? value : new NullValue();
    }
}
