/*
 * Holds a content group name and its id read from JSON, both nullable strings. Only the id has a
 * getter, so callers pick content by contentGroupId, while contentGroup matters only to equals,
 * hashCode and toString. The no-argument constructor leaves both null, so a missing key gives a
 * null id that callers must check.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceConfig {
    @SerializedName("contentGroup")
    private final String contentGroup;
    @SerializedName("contentGroupId")
    private final String contentGroupId;

    public PreferenceConfig(){
        // Mask 3 replaces both parameters with null.
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    public PreferenceConfig(String contentGroup, String contentGroupId) {
        this.contentGroup = contentGroup;
        this.contentGroupId = contentGroupId;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with null.
    public PreferenceConfig(String contentGroup, String contentGroupId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : contentGroup, (mask & 2) != 0 ? null : contentGroupId);
    }

    /**
     * Returns null whenever the contentGroupId key was missing or the default constructor was
     * used.
     */
    public final String getContentGroupId() {
        return this.contentGroupId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PreferenceConfig) {
                PreferenceConfig that = (PreferenceConfig)other;
                // Both fields are compared, so two configs with the same id but different group
                // names are not equal.
                if (Intrinsics.areEqual(this.contentGroup, that.contentGroup) && Intrinsics.areEqual(this.contentGroupId, that.contentGroupId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.contentGroup;
        int contentGroupIdHash = 0;
        int contentGroupHash;
        if (value == null) {
            contentGroupHash = 0;
        } else {
            contentGroupHash = value.hashCode();
        }

        value = this.contentGroupId;
        if (value != null) {
            contentGroupIdHash = value.hashCode();
        }

        // contentGroup is weighted by 31, so ("a", "b") hashes to 97*31 + 98 = 3105.
        return contentGroupHash * 31 + contentGroupIdHash;
    }

    @Override
    public String toString() {
        return "PreferenceConfig(contentGroup=" + this.contentGroup + ", contentGroupId=" + this.contentGroupId + ")";
    }
}
