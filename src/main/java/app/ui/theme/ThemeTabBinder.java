package app.ui.theme;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;
import com.google.android.material.tabs.TabLayout;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.VideoDetailsBinding;
import app.ui.theme3.ThemeApplier;

/**
 * A theme applier for the detailed media view that binds a
 * {@link VideoDetailsBinding} instance and applies theme colours to the primary
 * tab layout, progress indicators and informational copy.
 * <p>
 * The binder also exposes a nested helper with utilities for tinting text spans,
 * tab indicators and compound drawables. All behaviours respect
 * {@link ThemeApplier.Companion#isEnabled()}.
 */
public final class ThemeTabBinder extends ThemeApplier {
    public final VideoDetailsBinding binding;
    /**
     * Static and stateless. The helper's methods work on the views passed in, not on this binder's
     * binding.
     */
    public static final TextStyleHelper helper = new TextStyleHelper();

    /**
     * Binds the given {@link VideoDetailsBinding} so that theming operations
     * can operate on the inflated layout in {@link #apply()}.
     *
     * @param binding view binding of the detailed video container layout.
     */
    public ThemeTabBinder(VideoDetailsBinding binding) {
        this.binding = binding;
    }

    /**
     * Applies the active theme colours to the detailed view. The method updates
     * the root container background, loading drawable colours, textual labels
     * and call-to-action icons by delegating to {@link ThemeColors}.
     */
    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;
        VideoDetailsBinding b = this.binding;

        b.rootCopy.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
        // MULTIPLY scales the drawable's own colours by the brand colour, so light pixels take on
        // the brand colour and dark ones stay dark. This differs from the SRC_IN fills used
        // elsewhere.
        b.progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.Companion.getBrandColor()), PorterDuff.Mode.MULTIPLY);

        // Unselected and selected tab text get the same colour, so only the indicator set by
        // tintTabIndicator marks the selected tab.
        b.tabLayout.setTabTextColors(Color.parseColor(ThemeColors.Companion.getTextColor()), Color.parseColor(ThemeColors.Companion.getTextColor()));
        b.titleText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        b.vodInfoText.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        b.descriptionText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        b.voteText.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        b.shareText.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        b.downloadText.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        b.commentText.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        b.myListText.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        // The four action labels are tinted with the same second argument, 1, as the helper
        // methods below; keep them matching.
        CustomTextViewBold voteText = b.voteText;
        UiUtilsKt.tintCompoundDrawable(voteText, 1, ThemeColors.Companion.getHintColor());
        CustomTextViewBold shareText = b.shareText;
        UiUtilsKt.tintCompoundDrawable(shareText, 1, ThemeColors.Companion.getHintColor());
        CustomTextViewBold downloadText = b.downloadText;
        UiUtilsKt.tintCompoundDrawable(downloadText, 1, ThemeColors.Companion.getHintColor());
        CustomTextViewBold commentText = b.commentText;
        UiUtilsKt.tintCompoundDrawable(commentText, 1, ThemeColors.Companion.getHintColor());
    }

    /**
     * Helper exposing convenience utilities for styling {@link TextView}
     * instances and tab indicators that appear inside the detailed tab layout.
     * Every helper function guards on {@link ThemeApplier.Companion#isEnabled()}.
     */
    public static final class TextStyleHelper {
        /**
         * Default constructor for {@link TextStyleHelper}.
         */
        public TextStyleHelper() {
        }

        /**
         * Colours a specific span inside a {@link SpannableString} so that the
         * "see more" call to action renders with the themed hint colour.
         *
         * @param spannableString underlying span to update.
         * @param start start index for the span to recolour.
         * @param seeMore text representing the call to action that should be
         * coloured.
         */
        public final void applySeeMoreSpan(SpannableString spannableString, int start, String seeMore) {
            // When disabled the method returns before touching seeMore, so a null seeMore only
            // throws while theming is on.
            if (!ThemeApplier.Companion.isEnabled()) return;
            // Flag 34 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either edge of the
            // span also takes the hint colour. For example, start 10 with "See more" (8 chars)
            // colours indices 10 to 17, with an exclusive end of 18. start plus length must not
            // exceed the string length, or setSpan throws.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.Companion.getHintColor())), start, start + seeMore.length(), 34);
        }

        /**
         * Tints the selected tab indicator line using the brand colour when
         * theming is enabled.
         *
         * @param tabLayout the tab layout whose indicator should be styled.
         */
        public final void tintTabIndicator(TabLayout tabLayout) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            // Only the indicator line changes; tab text colours come from apply().
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
        }

        /**
         * Applies the primary text colour to the compound drawables of the
         * supplied {@link TextView}.
         *
         * @param textView the view whose drawables should be tinted.
         */
        public final void boldPrimaryText(TextView textView) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            UiUtilsKt.tintCompoundDrawable(textView, 1, ThemeColors.Companion.getTextColor());
        }

        /**
         * Applies the hint colour to the compound drawables of the supplied
         * {@link TextView}.
         *
         * @param textView the view whose drawables should adopt the hint tint.
         */
        public final void boldSecondaryText(TextView textView) {
            if (!ThemeApplier.Companion.isEnabled()) return;
            UiUtilsKt.tintCompoundDrawable(textView, 1, ThemeColors.Companion.getHintColor());
        }
    }
}
