/*
 * Holds the app's iOS store URL and id as two nullable strings mapped from JSON keys. The
 * constructor takes the URL before the id, the reverse of the field declaration order.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IosMobile {

    @SerializedName("appStoreId")
    private final String appStoreId;

    @SerializedName("appStoreUrl")
    private final String appStoreUrl;

    public IosMobile() {
        this(null, null, 3, null);
    }

    public IosMobile(String appStoreUrl2, String appStoreId2) {
        this.appStoreUrl = appStoreUrl2;
        this.appStoreId = appStoreId2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IosMobile)) {
            return false;
        }
        IosMobile iosMobile = (IosMobile) o;
        return Intrinsics.areEqual(this.appStoreUrl, iosMobile.appStoreUrl) && Intrinsics.areEqual(this.appStoreId, iosMobile.appStoreId);
    }

    /**
     * Computes urlHash * 31 + idHash, with nulls counted as 0. For appStoreUrl "a" and a null id,
     * that is 97 * 31 = 3007.
     */
    public int hashCode() {
        int i = 0;
        String str = this.appStoreUrl;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.appStoreId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "IosMobile(appStoreUrl=" + this.appStoreUrl + ", appStoreId=" + this.appStoreId + ")";
    }

    /**
     * Bit 1 nulls the URL and bit 2 the id, following the constructor's parameter order; mask 3
     * nulls both.
     */
    public IosMobile(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2);
    }
}
