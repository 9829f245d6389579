/*
 * Creates a PreferencesManager with no PrefsHelper; PreferencesInjector must supply one before
 * use.
 */
package app.session.prefs;

public final class PreferencesManagerFactory {
    public static PreferencesManager newInstance() {
        return new PreferencesManager();
    }
}
