/*
 * Holds one content id as a JSON entry under the key contentId, with equality based on that id
 * alone. equals uses Intrinsics.areEqual, so two items with null ids are equal. hashCode returns 0
 * for a null id, which keeps it consistent with equals when items are used in sets, maps or list
 * comparisons.
 */
package user.pref.payload;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserPrefItem {
        public UserPrefItem(String contentId) {
                this.contentId = contentId;
        }

        /**
         * The annotation fixes the JSON key, so renaming this field does not change what is sent
         * or read.
         */
        @SerializedName("contentId")
        private String contentId;

        @Override
        public boolean equals(Object other) {
                if (this == other) {
                        return true;
                }
                if (!(other instanceof UserPrefItem)) {
                        return false;
                }
                UserPrefItem userPrefItem = (UserPrefItem) other;
                if (!Intrinsics.areEqual(this.contentId, userPrefItem.contentId)) {
                        return false;
                }
                return true;
        }

        @Override
        public int hashCode() {
                String str = this.contentId;
                if (str != null) {
                        return str.hashCode();
                }
                return 0;
        }

        @Override
        public String toString() {
                return "UserPrefItem(contentId=" + this.contentId + ")";
        }
}
