/*
 * Holds the items list of a JSON response, built through the no-argument constructor. Nothing
 * shown assigns items, so it stays null unless a deserializer fills it. Equality and hashing
 * follow the list, with null hashing to 0.
 */
package user.pref.payload;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserPrefResponse {
    public UserPrefResponse(){}
    @SerializedName("items")
    private List<UserPrefItem> items;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserPrefResponse)) {
            return false;
        }
        UserPrefResponse userPrefResponse = (UserPrefResponse) other;
        if (!Intrinsics.areEqual(this.items, userPrefResponse.items)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<UserPrefItem> list = this.items;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // The printed label is UserPrefRsp rather than the class name.
        return "UserPrefRsp(items=" + this.items + ")";
    }
}
