/*
 * Holds a Firebase project's connection settings as five nullable strings read from snake_case
 * JSON keys. The full constructor takes them in a different order from the field declarations,
 * with storageBucket first. The mask bits, equals, hashCode and toString all follow that parameter
 * order.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Firebase {

    @SerializedName("api_key")
    private final String apiKey;

    @SerializedName("firebase_url")
    private final String firebaseUrl;

    @SerializedName("mobilesdk_app_id")
    private final String mobilesdkAppId;

    @SerializedName("project_id")
    private final String projectId;

    @SerializedName("storage_bucket")
    private final String storageBucket;

    public Firebase() {
        this(null, null, null, null, null, 31, null);
    }

    /**
     * The parameter order is storageBucket, apiKey, projectId, firebaseUrl, mobilesdkAppId.
     * Swapping two string arguments still compiles, so positional calls must keep this order.
     */
    public Firebase(String storageBucket, String apiKey, String projectId, String firebaseUrl, String mobilesdkAppId) {
        this.storageBucket = storageBucket;
        this.apiKey = apiKey;
        this.projectId = projectId;
        this.firebaseUrl = firebaseUrl;
        this.mobilesdkAppId = mobilesdkAppId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Firebase)) {
            return false;
        }
        Firebase firebase = (Firebase) o;
        return Intrinsics.areEqual(this.storageBucket, firebase.storageBucket) && Intrinsics.areEqual(this.apiKey, firebase.apiKey) && Intrinsics.areEqual(this.projectId, firebase.projectId) && Intrinsics.areEqual(this.firebaseUrl, firebase.firebaseUrl) && Intrinsics.areEqual(this.mobilesdkAppId, firebase.mobilesdkAppId);
    }

    /**
     * Uses the same 31-multiplier fold, starting from storageBucket. With only apiKey set to "a",
     * the result is 97 * 31 * 31 * 31 = 97 * 29791 = 2889727.
     */
    public int hashCode() {
        int i = 0;
        String str = this.storageBucket;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.apiKey;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.projectId;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.firebaseUrl;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.mobilesdkAppId;
        if (str5 != null) {
            i = str5.hashCode();
        }
        return hashCode4 + i;
    }

    public String toString() {
        return "Firebase(storageBucket=" + this.storageBucket + ", apiKey=" + this.apiKey + ", projectId=" + this.projectId + ", firebaseUrl=" + this.firebaseUrl + ", mobilesdkAppId=" + this.mobilesdkAppId + ")";
    }

    /**
     * Bit 1 nulls storageBucket, 2 apiKey, 4 projectId, 8 firebaseUrl and 16 mobilesdkAppId; the
     * mask 31 from the no-argument constructor nulls all five.
     */
    public Firebase(String str, String str2, String str3, String str4, String str5, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (i & 16) != 0 ? null : str5);
    }
}
