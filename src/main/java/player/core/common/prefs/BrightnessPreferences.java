package player.core.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The screen brightness the player overlay last set, from 0 to 100, under
 * "set_selected_brightness". Callers write through {@link #getEditor()} and commit.
 */
public class BrightnessPreferences {
    public static final String PREFS_NAME = "bplayer_brightness";
    public static final String KEY_SELECTED_BRIGHTNESS = "set_selected_brightness";

    public final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    public BrightnessPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    /**
     * -1 when no brightness has been saved yet.
     */
    public int savedBrightness() {
        return preferences.getInt(KEY_SELECTED_BRIGHTNESS, -1);
    }
}
