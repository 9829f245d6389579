/*
 * Top-level response that wraps an AppConfig and a Menus object, read from the JSON keys
 * "configarations" and "menus". Either getter can return null, when its key is missing or when the
 * default constructor was used, so callers must check each one before going deeper. Equality and
 * hashing hand off to the nested types' own equals and hashCode.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppGlobalConfigRes {
    /**
     * The JSON key must be spelled exactly "configarations" to match the payload; the Java field
     * name plays no part in the mapping.
     */
    @SerializedName("configarations")
    private final AppConfig configurations;
    @SerializedName("menus")
    private final Menus menus;

    public AppGlobalConfigRes() {
        // Mask 3 replaces both arguments with null, leaving an empty response object.
        this((AppConfig) null, (Menus) null, 3, (DefaultConstructorMarker) null);
    }

    public AppGlobalConfigRes(AppConfig configurations, Menus menus) {
        this.configurations = configurations;
        this.menus = menus;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with null.
    public AppGlobalConfigRes(AppConfig configurations, Menus menus, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : configurations, (mask & 2) != 0 ? null : menus);
    }

    public final AppConfig getConfigurations() {
        return this.configurations;
    }

    public final Menus getMenus() {
        return this.menus;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AppGlobalConfigRes) {
                AppGlobalConfigRes that = (AppGlobalConfigRes) other;
                if (Intrinsics.areEqual(this.configurations, that.configurations) && Intrinsics.areEqual(this.menus, that.menus)) {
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
        AppConfig configurations = this.configurations;
        int configurationsHash;
        if (configurations == null) {
            configurationsHash = 0;
        } else {
            configurationsHash = configurations.hashCode();
        }

        Menus menus = this.menus;
        int menusHash;
        if (menus == null) {
            menusHash = 0;
        } else {
            menusHash = menus.hashCode();
        }

        // Two nulls hash to 0, and a null menus reduces the result to configurationsHash*31.
        return configurationsHash * 31 + menusHash;
    }

    @Override
    public String toString() {
        // Prints the JSON key spelling, not the field name.
        return "AppGlobalConfigRes(configarations=" + this.configurations + ", menus=" + this.menus + ")";
    }
}
