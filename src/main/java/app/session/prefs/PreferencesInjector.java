/*
 * Sets the PrefsHelper of an existing PreferencesManager, for instances built with the no-arg
 * constructor.
 */
package app.session.prefs;

public final class PreferencesInjector {
  public static void injectPrefs(PreferencesManager instance, PrefsHelper prefsHelper) {
    instance.sharedPrefs = prefsHelper;
  }
}
