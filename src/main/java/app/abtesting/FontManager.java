/*
 * Loads the app's regular, medium and bold typefaces from font resources once and shares them
 * through a lazily created static instance. The first getInstance call creates the instance and
 * loads all three fonts; later calls return the same object and ignore their context argument.
 */
package app.abtesting;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.veltevia.waztv.R;

public class FontManager {
    public static FontManager INSTANCE;
    public Typeface regularTypeface;
    public Typeface mediumTypeface;
    public Typeface boldTypeface;

    /**
     * Pass a context whose resources contain the three font resources. getFont throws if a font
     * cannot be found, and in that case INSTANCE is already set, so later calls return it with
     * fonts missing.
     */
    public static FontManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new FontManager();
            INSTANCE.loadFonts(context);
        }
        return INSTANCE;
    }

    public void loadFonts(Context context) {
        regularTypeface = ResourcesCompat.getFont(context, R.font.default_font_regular);
        mediumTypeface = ResourcesCompat.getFont(context, R.font.default_font_medium);
        boldTypeface = ResourcesCompat.getFont(context, R.font.default_font_bold);
    }

    public Typeface getRegularTypeface() {
        return regularTypeface;
    }

    public Typeface getMediumTypeface() {
        return mediumTypeface;
    }

    public Typeface getBoldTypeface() {
        return boldTypeface;
    }
}
