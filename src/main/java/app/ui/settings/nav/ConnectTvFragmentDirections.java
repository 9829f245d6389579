/*
 * Builds the single navigation action out of the connect-TV screen. The Companion factory packs a
 * user code and a device name into an action object, and its getArguments turns them into a Bundle
 * for the target destination. The action is a value type: equals, hashCode and toString cover both
 * strings, and either may be null.
 */
package app.ui.settings.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.veltevia.waztv.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectTvFragmentDirections {

    public static final Companion Companion = new Companion(null);

    public static final class ActionConnectTvFragmentToTvAuthorizationModalFragment implements NavDirections {
        public final String deviceName;
        public final String userCode;

        /**
         * Parameter order is userCode, then deviceName; both are String, so swapped arguments
         * still compile and are stored swapped.
         */
        public ActionConnectTvFragmentToTvAuthorizationModalFragment(String userCode, String deviceName) {
            this.userCode = userCode;
            this.deviceName = deviceName;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionConnectTvFragmentToTvAuthorizationModalFragment)) {
                return false;
            }
            ActionConnectTvFragmentToTvAuthorizationModalFragment actionConnectTvFragmentToTvAuthorizationModalFragment = (ActionConnectTvFragmentToTvAuthorizationModalFragment) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so null
            // fields compare without throwing.
            if (!Intrinsics.areEqual(this.userCode, actionConnectTvFragmentToTvAuthorizationModalFragment.userCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deviceName, actionConnectTvFragmentToTvAuthorizationModalFragment.deviceName)) {
                return false;
            }
            return true;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_connectTvFragment_to_tvAuthorizationModalFragment;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The receiving destination must read these values under these exact keys; renaming a
            // key on one side only loses the value.
            bundle.putString("user_code", this.userCode);
            bundle.putString("device_name", this.deviceName);
            return bundle;
        }

        @Override
        public int hashCode() {
            String code = this.userCode;
            int deviceHash = 0;
            // userCode hash times 31 plus deviceName hash, with null counting as 0; e.g. userCode
            // "a" (hash 97) and a null deviceName give 97 * 31 + 0 = 3007.
            int hashCode = (code == null ? 0 : code.hashCode()) * 31;
            String name = this.deviceName;
            if (name != null) {
                deviceHash = name.hashCode();
            }
            return hashCode + deviceHash;
        }

        @Override
        public String toString() {
            return "ActionConnectTvFragmentToTvAuthorizationModalFragment(userCode=" + this.userCode + ", deviceName=" + this.deviceName + ')';
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Arguments pass to the constructor in the same userCode, deviceName order.
         */
        public final NavDirections actionToTvAuthorizationModalFragment(String userCode, String deviceName) {
            return new ActionConnectTvFragmentToTvAuthorizationModalFragment(userCode, deviceName);
        }
    }
}
