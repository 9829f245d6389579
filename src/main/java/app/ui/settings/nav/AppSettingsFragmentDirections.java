/*
 * Builds the navigation directions for leaving the app settings screen; each Companion method
 * wraps one action id in an ActionOnlyNavDirections, which carries no arguments of its own.
 */
package app.ui.settings.nav;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.veltevia.waztv.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppSettingsFragmentDirections {

    /**
     * Single shared instance through which callers reach the factory methods.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this overload only delegates to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionSelf() {
            return new ActionOnlyNavDirections(R.id.action_appSettingsFragment_self);
        }

        /**
         * Each call returns a new object, but the object holds nothing besides the action id.
         */
        public final NavDirections actionToConnectTvFragment() {
            return new ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_connectTvFragment);
        }

        public final NavDirections actionToLanguageChooserFragment() {
            return new ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_languageChooserFragment);
        }

        public final NavDirections actionToUpgradeToPremiumModalFragment() {
            return new ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_upgradeToPremiumModalFragment);
        }
    }
}
