package app.ui.theme;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import app.abtesting.ThemeColors;
import app.ui.theme3.ThemeApplier;

/**
 * Colours the "see more" label at the end of a shortened description with the theme's accent
 * colour. Does nothing while theming is disabled, so the text appearance set by the caller stays.
 */
public final class SeeMoreSpanStyler {

    public static final SeeMoreSpanStyler INSTANCE = new SeeMoreSpanStyler();

    private SeeMoreSpanStyler() {
    }

    /**
     * start is the label's index in text; the span covers the label only.
     */
    public final void styleSeeMore(SpannableString text, int start, String label) {
        if (!ThemeApplier.Companion.isEnabled()) {
            return;
        }
        text.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.Companion.getAccentColor())),
                start, start + label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
