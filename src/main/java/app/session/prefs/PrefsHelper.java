/*
 * Wraps one SharedPreferences file with typed save and get calls. Each save writes through the
 * single editor made in the constructor and commits at once. Each get returns the stored value, or
 * the caller's default when the key is absent.
 */
package app.session.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
  public String prefsName = "PREF_com.veltevia.waztv";
  public SharedPreferences prefs;
  public SharedPreferences.Editor editor;

  public PrefsHelper(Context context) {
    // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
    prefs = context.getSharedPreferences(prefsName, 0);
    editor = prefs.edit();
  }

  public void saveBoolean(String key, boolean value) {
    editor.putBoolean(key, value);
    // commit writes synchronously on the calling thread, and its boolean result is dropped here.
    editor.commit();
  }

  public void saveInt(String key, int value) {
    editor.putInt(key, value);
    editor.commit();
  }

  public void saveLong(String key, long value) {
    editor.putLong(key, value);
    editor.commit();
  }

  public void saveString(String key, String value) {
    editor.putString(key, value);
    editor.commit();
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return prefs.getBoolean(key, defaultValue);
  }

  public int getInt(String key, int defaultValue) {
    return prefs.getInt(key, defaultValue);
  }

  public long getLong(String key, long defaultValue) {
    return prefs.getLong(key, defaultValue);
  }

  public String getString(String key, String defaultValue) {
    return prefs.getString(key, defaultValue);
  }
}
