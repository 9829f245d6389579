package app.subscription.subtitle;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson model: the card's subtitle lines in English and Bangla ("en" and "bn"); SubtitleHelper shows
 * one line a day in turn. A missing list reads as empty.
 */
public final class FscDetails {

    @SerializedName(value="en")
    private List<String> english;
    @SerializedName(value="bn")
    private List<String> bengali;

    public final List<String> getEnglish() {
        return this.english == null ? Collections.<String>emptyList() : this.english;
    }

    public final List<String> getBengali() {
        return this.bengali == null ? Collections.<String>emptyList() : this.bengali;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FscDetails)) {
            return false;
        }
        FscDetails fscDetails = (FscDetails)object;
        return Intrinsics.areEqual(this.english, fscDetails.english) && Intrinsics.areEqual(this.bengali, fscDetails.bengali);
    }

    @Override
    public int hashCode() {
        int n2 = this.english == null ? 0 : this.english.hashCode();
        return n2 * 31 + (this.bengali == null ? 0 : this.bengali.hashCode());
    }

    @Override
    public String toString() {
        return "FscDetails(en=" + this.english + ", bn=" + this.bengali + ')';
    }
}
