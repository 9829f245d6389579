package app.player.core.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's own settings, kept in a private SharedPreferences file: the chosen video quality
 * ("auto" or a height such as "720p"), the subtitle switch and the autoplay-next switch.
 */
public class PlayerPreferences {
    public static final String PREFS_NAME = "bplayer_preferences";
    public static final String KEY_VIDEO_QUALITY = "video_quality";
    public static final String KEY_SUBTITLE_ENABLED = "subtitle_enabled";
    public static final String KEY_AUTO_PLAY_NEXT = "auto_play_next";

    public final SharedPreferences preferences;

    public PlayerPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null until a quality has been stored.
     */
    public String getVideoQuality() {
        return preferences.getString(KEY_VIDEO_QUALITY, null);
    }

    public void setVideoQuality(String videoQuality) {
        preferences.edit().putString(KEY_VIDEO_QUALITY, videoQuality).apply();
    }

    public boolean isSubtitleEnabled() {
        return preferences.getBoolean(KEY_SUBTITLE_ENABLED, false);
    }

    public void setSubtitleEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_SUBTITLE_ENABLED, enabled).apply();
    }

    /**
     * On until the user turns it off in the settings dialog.
     */
    public boolean isAutoPlayNext() {
        return preferences.getBoolean(KEY_AUTO_PLAY_NEXT, true);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
