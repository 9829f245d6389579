/*
 * Holds Android app store details read from JSON: a Play Store URL and a package name, both
 * nullable strings. No getters are declared, so the values show up only through equals, hashCode
 * and toString. The no-argument constructor leaves both null, so missing keys stay null after
 * deserialization.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidMobile {
    @SerializedName("playStoreUrl")
    private final String playStoreUrl;
    @SerializedName("packageName")
    private final String packageName;

    public AndroidMobile() {
        // Mask 3 selects both parameters and replaces each with null.
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    public AndroidMobile(String playStoreUrl, String packageName) {
        this.playStoreUrl = playStoreUrl;
        this.packageName = packageName;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with null.
    public AndroidMobile(String playStoreUrl, String packageName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : playStoreUrl, (mask & 2) != 0 ? null : packageName);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AndroidMobile) {
                AndroidMobile that = (AndroidMobile)other;
                if (Intrinsics.areEqual(this.playStoreUrl, that.playStoreUrl) && Intrinsics.areEqual(this.packageName, that.packageName)) {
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
        String value = this.playStoreUrl;
        // Starts at 0 so a null packageName adds nothing; only the non-null branch below
        // overwrites it.
        int packageNameHash = 0;
        int playStoreUrlHash;
        if (value == null) {
            playStoreUrlHash = 0;
        } else {
            playStoreUrlHash = value.hashCode();
        }

        value = this.packageName;
        if (value != null) {
            packageNameHash = value.hashCode();
        }

        // For example, playStoreUrl null and packageName "a" give 0*31 + 97 = 97, since
        // "a".hashCode() is 97.
        return playStoreUrlHash * 31 + packageNameHash;
    }

    @Override
    public String toString() {
        return "AndroidMobile(playStoreUrl=" + this.playStoreUrl + ", packageName=" + this.packageName + ")";
    }
}
