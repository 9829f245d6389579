/*
 * Builds the navigation action from the TV authorization modal to the connect-TV success screen,
 * carrying one device name, which may be null, as its only argument. The action object compares,
 * hashes and prints itself by that name alone.
 */
package app.ui.settings.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.veltevia.waztv.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TvAuthorizationModalFragmentDirections {

    public static final Companion Companion = new Companion(null);

    public static final class ActionTvAuthorizationModalFragmentToConnectTvSuccessFragment implements NavDirections {
        public final String tvDeviceName;

        public ActionTvAuthorizationModalFragmentToConnectTvSuccessFragment(String tvDeviceName) {
            this.tvDeviceName = tvDeviceName;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionTvAuthorizationModalFragmentToConnectTvSuccessFragment)) {
                return false;
            }
            // Null-safe: two null names are equal, while a null and a non-null name are not.
            if (!Intrinsics.areEqual(this.tvDeviceName, ((ActionTvAuthorizationModalFragmentToConnectTvSuccessFragment) obj).tvDeviceName)) {
                return false;
            }
            return true;
        }

        /**
         * Id of the navigation-graph action this object triggers.
         */
        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_tvAuthorizationModalFragment_to_connectTvSuccessFragment;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The target destination must read the name under this exact key.
            bundle.putString("tv_device_name", this.tvDeviceName);
            return bundle;
        }

        @Override
        public int hashCode() {
            String name = this.tvDeviceName;
            // A null name hashes to 0, otherwise to the String hash, so objects that are equal
            // under equals also get equal hashes.
            if (name == null) {
                return 0;
            }
            return name.hashCode();
        }

        @Override
        public String toString() {
            return "ActionTvAuthorizationModalFragmentToConnectTvSuccessFragment(tvDeviceName=" + this.tvDeviceName + ')';
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Thin factory over the action constructor; the name is passed through unchanged.
         */
        public final NavDirections actionToConnectTvSuccessFragment(String tvDeviceName) {
            return new ActionTvAuthorizationModalFragmentToConnectTvSuccessFragment(tvDeviceName);
        }
    }
}
