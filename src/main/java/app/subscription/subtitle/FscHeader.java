package app.subscription.subtitle;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson model: the floating subscription card's header line in English and Bangla, under the same
 * "en" and "bn" keys as the config labels. Either stays null when its key is absent.
 */
public final class FscHeader {

    @SerializedName(value="en")
    private String english;
    @SerializedName(value="bn")
    private String bengali;

    public final String getEnglish() {
        return this.english;
    }

    public final String getBengali() {
        return this.bengali;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FscHeader)) {
            return false;
        }
        FscHeader fscHeader = (FscHeader)object;
        return Intrinsics.areEqual(this.english, fscHeader.english) && Intrinsics.areEqual(this.bengali, fscHeader.bengali);
    }

    @Override
    public int hashCode() {
        int n2 = this.english == null ? 0 : this.english.hashCode();
        return n2 * 31 + (this.bengali == null ? 0 : this.bengali.hashCode());
    }

    @Override
    public String toString() {
        return "FscHeader(en=" + this.english + ", bn=" + this.bengali + ')';
    }
}
