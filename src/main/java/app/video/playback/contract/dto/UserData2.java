/*
 * Carries a user's like flag and rating from JSON as a boxed Boolean and Integer, so a missing
 * value stays null and can be told apart from false or 0. Equality and hashing cover both fields.
 */
package app.video.playback.contract.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserData2 {

    @SerializedName("userLike")
    private final Boolean userLike;

    @SerializedName("userRating")
    private final Integer userRating;

    public UserData2() {
        // Mask 3 leaves both userLike and userRating null.
        this(null, null, 3, null);
    }

    public UserData2(Boolean bool, Integer num) {
        this.userLike = bool;
        this.userRating = num;
    }

    public final Boolean getUserLike() {
        return this.userLike;
    }

    public final Integer getUserRating() {
        return this.userRating;
    }

    @Override
    public String toString() {
        return "UserData(userLike=" + this.userLike + ", userRating=" + this.userRating + ")";
    }

    @Override
    public int hashCode() {
        Boolean bool = this.userLike;
        int i2 = 0;
        // Boolean.hashCode is 1231 for true and 1237 for false. For example, userLike true and
        // userRating 4 gives 1231 * 31 + 4 = 38165.
        int hashCode = (bool != null ? bool.hashCode() : 0) * 31;
        Integer num = this.userRating;
        if (num != null) {
            i2 = num.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserData2)) {
            return false;
        }
        UserData2 userData = (UserData2) obj;
        if (!Intrinsics.areEqual(this.userLike, userData.userLike) || !Intrinsics.areEqual(this.userRating, userData.userRating)) {
            return false;
        }
        return true;
    }

    // Default-arguments constructor: each set bit in the mask leaves that argument null
    public UserData2(Boolean bool, Integer num, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? null : bool, (i2 & 2) != 0 ? null : num);
    }
}
