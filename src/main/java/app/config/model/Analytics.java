/*
 * Groups analytics settings read from JSON: nested Youbora and Firebase objects, plus three plain
 * strings for Facebook app events, Google Analytics and Google Tag Manager. Getters exist only for
 * the Youbora object, the Firebase object and the Facebook event string. The other two strings are
 * used only in equals, hashCode and toString. The nested objects are compared and hashed through
 * their own equals and hashCode, so those classes decide how deep equality goes. Every field may
 * be null, so every getter may return null.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Analytics {
    @SerializedName("youbora")
    private final Youbora youbora;
    @SerializedName("facebookAppEvent")
    private final String facebookAppEvent;
    @SerializedName("googleAnalytics")
    private final String googleAnalytics;
    @SerializedName("firebase")
    private final Firebase firebase;
    @SerializedName("googleTagManager")
    private final String googleTagManager;

    public Analytics(){
        // Mask 31 (binary 11111) covers all five parameters, so every field starts null.
        this((Youbora) null, (String) null, (String) null, (Firebase) null, (String) null, 31, (DefaultConstructorMarker) null);
    }

    public Analytics(Youbora youbora, String facebookAppEvent, String googleAnalytics, Firebase firebase, String googleTagManager) {
        this.youbora = youbora;
        this.facebookAppEvent = facebookAppEvent;
        this.googleAnalytics = googleAnalytics;
        this.firebase = firebase;
        this.googleTagManager = googleTagManager;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with null.
    public Analytics(Youbora youbora, String facebookAppEvent, String googleAnalytics, Firebase firebase, String googleTagManager, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : youbora, (mask & 2) != 0 ? null : facebookAppEvent, (mask & 4) != 0 ? null : googleAnalytics,
                (mask & 8) != 0 ? null : firebase, (mask & 16) != 0 ? null : googleTagManager);
    }

    public final String getFacebookAppEvent() {
        return this.facebookAppEvent;
    }

    /**
     * Returns null when the firebase key is missing, so callers must check before reading nested
     * values.
     */
    public final Firebase getFirebase() {
        return this.firebase;
    }

    public final Youbora getYoubora() {
        return this.youbora;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Analytics) {
                Analytics that = (Analytics)other;
                // The && chain stops at the first field that differs, so a nested equals runs only
                // when all earlier fields already match.
                if (Intrinsics.areEqual(this.youbora, that.youbora) && Intrinsics.areEqual(this.facebookAppEvent, that.facebookAppEvent) && Intrinsics.areEqual(this.googleAnalytics, that.googleAnalytics) && Intrinsics.areEqual(this.firebase, that.firebase) && Intrinsics.areEqual(this.googleTagManager, that.googleTagManager)) {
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
        Youbora youbora = this.youbora;
        int defaultHash = 0;
        int youboraHash;
        if (youbora == null) {
            youboraHash = 0;
        } else {
            youboraHash = youbora.hashCode();
        }

        String text = this.facebookAppEvent;
        int facebookHash;
        if (text == null) {
            facebookHash = 0;
        } else {
            facebookHash = text.hashCode();
        }

        text = this.googleAnalytics;
        int analyticsHash;
        if (text == null) {
            analyticsHash = 0;
        } else {
            analyticsHash = text.hashCode();
        }

        Firebase firebase = this.firebase;
        int firebaseHash;
        if (firebase == null) {
            firebaseHash = 0;
        } else {
            firebaseHash = firebase.hashCode();
        }

        text = this.googleTagManager;
        int tagManagerHash = defaultHash;
        if (text != null) {
            tagManagerHash = text.hashCode();
        }

        // Fields are folded in declaration order with multiplier 31. If only youbora is set, to an
        // object hashing to h, the result is h*31^4 = h*923521, and an int overflow wraps without
        // error.
        return (((youboraHash * 31 + facebookHash) * 31 + analyticsHash) * 31 + firebaseHash) * 31 + tagManagerHash;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString, and null fields print as "null".
        return "Analytics(youbora=" + this.youbora + ", facebookAppEvent=" + this.facebookAppEvent + ", googleAnalytics=" + this.googleAnalytics + ", firebase=" + this.firebase + ", googleTagManager=" + this.googleTagManager + ")";
    }
}
