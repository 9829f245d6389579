/*
 * Records the app install date once, counts the days since that date, reports whether the app
 * state is ready and turns a category name into a label. Every call fetches the preferences store
 * again from AppState, and the single INSTANCE holds no state of its own. getCount parses the date
 * that initDefault writes, using the same shared date pattern.
 */
package app.abtesting;

import app.session.AppState;
import app.session.prefs.PreferencesStore;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FeaturePreferences {

    public static final FeaturePreferences INSTANCE = new FeaturePreferences();

    /**
     * Fails with a Kotlin null-check exception instead of returning null when AppState has no
     * store.
     */
    public final PreferencesStore getPreferences() {
        PreferencesStore preferences = AppState.getPreferences();
        Intrinsics.checkNotNullExpressionValue(preferences, "getPreferencesHelper()");
        return preferences;
    }
    /**
     * A null category gives an empty string. "home" or "new" in any letter case gives "home". Any
     * other value gets a prefix, so "Movies" becomes "category: Movies".
     */
    public final String normalizeCategory(String
                                                   category) {
        if (category == null) {
            return "";
        }
        if (!StringsKt
                .equals(category, "home", true)
                && !
                StringsKt.equals(category,"new", true)
        ) {
            return Intrinsics.stringPlus("category: ", category);
        }
        return "home";
    }

    /**
     * Counts days from the stored install date to today. Any failure in parsing or counting is
     * rethrown unchanged through sneakyThrow, checked exceptions included.
     */
    public final int getCount() {
        try {
            return
                    DateFormatUtils.daysBetween(DateFormatUtils.parseDate(getPreferences().getAppInstallationDate(),
                            DateFormatUtils.datePattern()),DateFormatUtils.today());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    public final boolean isEnabled() {
        return AppState.isReady;
    }

    /**
     * Writes today's date only when no date is stored, so repeated calls keep the first date.
     */
    public final void initDefault() {
        Object value = this.getPreferences().getAppInstallationDate();
        if (value != null) {
            return;
        }
        this.getPreferences()
                .setAppInstallationDate(DateFormatUtils.formatDate(DateFormatUtils.datePattern()));
    }

    // Rethrows any exception, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
