/*
 * Wraps a list of UserPrefItem as the items field of a JSON request. Two requests are equal when
 * both lists are null, or when the lists hold equal items in the same order, as decided by
 * List.equals and UserPrefItem.equals. A null list hashes to 0.
 */
package user.pref.payload;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserPrefRequest {
        /**
         * The given list reference is kept as is, so later changes to the caller's list show up in
         * this request.
         */
        public UserPrefRequest(List<UserPrefItem> items) {
                this.items =items;
        }

        @SerializedName("items")
        private List<UserPrefItem> items;

        @Override
        public boolean equals(Object other) {
                if (this == other) {
                        return true;
                }
                if (!(other instanceof UserPrefRequest)) {
                        return false;
                }
                UserPrefRequest userPrefRequest = (UserPrefRequest) other;
                if (!Intrinsics.areEqual(this.items, userPrefRequest.items)) {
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
                // The printed label is UserPrefRqb, not the class name, so searches of log output
                // need that string.
                return "UserPrefRqb(items=" + this.items + ")";
        }
}
