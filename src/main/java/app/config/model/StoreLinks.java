/*
 * Two nullable store link strings read by Gson, with null-safe equality, a 31-based hash and a
 * labelled toString; no getters are provided.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StoreLinks {

    @SerializedName("applePlayStore")
    private final String applePlayStore;

    @SerializedName("googlePlayStore")
    private final String googlePlayStore;

    public StoreLinks() {
        this(null, null, 3, null);
    }

    /**
     * The first argument is googlePlayStore and the second applePlayStore, the reverse of field
     * declaration order.
     */
    public StoreLinks(String str, String str2) {
        this.googlePlayStore = str;
        this.applePlayStore = str2;
    }

    /**
     * Bit 1 nulls googlePlayStore and bit 2 applePlayStore, so mask 3 nulls both. The marker
     * argument is ignored.
     */
    public StoreLinks(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreLinks)) {
            return false;
        }
        StoreLinks storeLinks = (StoreLinks) obj;
        if (!Intrinsics.areEqual(this.googlePlayStore, storeLinks.googlePlayStore) || !Intrinsics.areEqual(this.applePlayStore, storeLinks.applePlayStore)) {
            return false;
        }
        return true;
    }

    /**
     * Result is googlePlayStore hash * 31 + applePlayStore hash, nulls as 0; for example, only
     * applePlayStore set gives just its hash.
     */
    @Override
    public int hashCode() {
        String str = this.googlePlayStore;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.applePlayStore;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Printing order follows the constructor, with the Google link first.
        return "StoreLinks(googlePlayStore=" + this.googlePlayStore + ", applePlayStore=" + this.applePlayStore + ")";
    }
}
