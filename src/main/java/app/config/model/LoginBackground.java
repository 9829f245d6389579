/*
 * Holds two nullable strings read from the stopTwo and stopOne JSON keys. stopTwo comes first in
 * the constructor, equals, hashCode and toString.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginBackground {

    @SerializedName("stopTwo")
    private final String stopTwo;

    @SerializedName("stopOne")
    private final String stopOne;

    public LoginBackground() {
        this(null, null, 3, null);
    }

    public LoginBackground(String stopTwo2, String stopOne2) {
        this.stopTwo = stopTwo2;
        this.stopOne = stopOne2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginBackground)) {
            return false;
        }
        LoginBackground loginBackground = (LoginBackground) o;
        return Intrinsics.areEqual(this.stopTwo, loginBackground.stopTwo) && Intrinsics.areEqual(this.stopOne, loginBackground.stopOne);
    }

    /**
     * Gives stopTwoHash * 31 + stopOneHash, with nulls counted as 0. For "a" and "b", that is 97 *
     * 31 + 98 = 3105.
     */
    public int hashCode() {
        int i = 0;
        String str = this.stopTwo;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.stopOne;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "LoginBackground(stopTwo=" + this.stopTwo + ", stopOne=" + this.stopOne + ")";
    }

    /**
     * Bit 1 nulls stopTwo and bit 2 stopOne; mask 3, used by the no-argument constructor, nulls
     * both.
     */
    public LoginBackground(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2);
    }
}
