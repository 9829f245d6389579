package app.ott.core.theme.tv;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.ui.theme3.GradientBackgroundStyler;

/**
 * Styles list cells for remote-control use on TV devices (and emulators), where items are reached
 * by focus instead of touch. The tag styling applies on every device.
 */
public final class TvViewStyler {

    private static final float FOCUSED_SCALE = 1.08f;

    private TvViewStyler() {
    }

    /**
     * The cell takes focus and grows a little while it has it; its focused state is passed to the
     * children, so marquee titles start scrolling.
     */
    public static void styleItem(View item) {
        if (item == null) {
            return;
        }
        item.setFocusable(true);
        item.setFocusableInTouchMode(false);
        item.setOnFocusChangeListener((view, hasFocus) -> {
            float scale = hasFocus ? FOCUSED_SCALE : 1f;
            view.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
            view.setSelected(hasFocus);
        });
    }

    /**
     * A title keeps to one line and scrolls while its cell is selected.
     */
    public static void styleTitle(View title) {
        if (!(title instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) title;
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setDuplicateParentStateEnabled(true);
    }

    /**
     * Prime and exclusive tags take the theme's gradient.
     */
    public static void styleTag(View tag) {
        if (tag == null) {
            return;
        }
        GradientBackgroundStyler.applyGradientBackground(tag);
    }
}
