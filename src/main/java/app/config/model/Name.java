/*
 * Holds one text value in English and Bengali, read from the en and bn JSON keys. Either value may
 * be null, so a caller choosing a language needs its own fallback.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Name {

    @SerializedName("en")
    private final String english;

    @SerializedName("bn")
    private final String bengali;

    public Name() {
        this(null, null, 3, null);
    }

    public Name(String english2, String bengali2) {
        this.english = english2;
        this.bengali = bengali2;
    }

    public final String getBengali() {
        return this.bengali;
    }

    public final String getEnglish() {
        return this.english;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Name)) {
            return false;
        }
        Name name = (Name) o;
        return Intrinsics.areEqual(this.english, name.english) && Intrinsics.areEqual(this.bengali, name.bengali);
    }

    /**
     * Returns englishHash * 31 + bengaliHash, with nulls counted as 0, so Name("a", null) hashes
     * to 97 * 31 = 3007.
     */
    public int hashCode() {
        int i = 0;
        String str = this.english;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.bengali;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Labels the values with their JSON keys, en and bn, rather than the field names.
     */
    public String toString() {
        return "Name(en=" + this.english + ", bn=" + this.bengali + ")";
    }

    /**
     * Bit 1 nulls the English text and bit 2 the Bengali; mask 3 nulls both.
     */
    public Name(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2);
    }
}
