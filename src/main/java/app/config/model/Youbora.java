/*
 * Holds an analytics account code and a platform string read from JSON. The account code is
 * exposed through a getter, while within this class the platform is read only by equals, hashCode
 * and toString.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Youbora {

    @SerializedName("accountCode")
    private final String accountCode;

    @SerializedName("platform")
    private final String platform;

    public Youbora() {
        this(null, null, 3, null);
    }

    public Youbora(String accountCode, String platform) {
        this.accountCode = accountCode;
        this.platform = platform;
    }

    /**
     * Returns null when the accountCode key was absent, so callers must check it before use.
     */
    public String getAccountCode() {
        return this.accountCode;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Youbora)) {
            return false;
        }
        Youbora youbora = (Youbora) o;
        return Intrinsics.areEqual(this.accountCode, youbora.accountCode) && Intrinsics.areEqual(this.platform, youbora.platform);
    }

    /**
     * Returns accountHash * 31 + platformHash, with nulls counted as 0. A null code with platform
     * "b" gives 98.
     */
    public int hashCode() {
        int i = 0;
        String str = this.accountCode;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.platform;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "Youbora(accountCode=" + this.accountCode + ", platform=" + this.platform + ")";
    }

    /**
     * Bit 1 nulls the account code and bit 2 the platform; mask 3 nulls both.
     */
    public Youbora(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2);
    }
}
