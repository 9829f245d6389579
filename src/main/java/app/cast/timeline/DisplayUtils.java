package app.cast.timeline;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels, read from the context's current display metrics.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The height of a 16:9 player that spans the screen width, for the portrait layout. For
     * example, a 1080 px wide screen gives 607 px.
     */
    public static int getDisplayHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels) * 9 / 16;
    }
}
