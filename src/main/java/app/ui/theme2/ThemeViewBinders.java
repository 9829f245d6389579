/*
 * Applies ThemeColors to particular view kinds through ColorApplier or direct setters, one color
 * role per helper. Several names differ from the color they actually use, so the color each one
 * reads is noted below; pick a helper by that color. Text helpers pass a null background, so only
 * the text color changes.
 */
package app.ui.theme2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeViewBinders {

    /**
     * Uses backgroundColor, the same effect as applyDefaultBackground.
     */
    public static final void applyBackgroundColor(View $this$applyBackgroundColor) {
        Intrinsics.checkNotNullParameter($this$applyBackgroundColor, "<this>");
        ColorApplier.setBackgroundColorHex($this$applyBackgroundColor, ThemeColors.INSTANCE.getBackgroundColor());
    }

    /**
     * Background tint comes from primaryColor and text from whiteColor.
     */
    public static final void applyButtonStyle(Button $this$applyButtonStyle) {
        Intrinsics.checkNotNullParameter($this$applyButtonStyle, "<this>");
        ThemeColors colors = ThemeColors.INSTANCE;
        ColorApplier.setButtonColors($this$applyButtonStyle, colors.getPrimaryColor(), colors.getWhiteColor());
    }

    public static final void applyDefaultBackground(View $this$applyDefaultBackground) {
        Intrinsics.checkNotNullParameter($this$applyDefaultBackground, "<this>");
        ColorApplier.setBackgroundColorHex($this$applyDefaultBackground, ThemeColors.INSTANCE.getBackgroundColor());
    }

    /**
     * Uses accentColor, which holds the config's alert color.
     */
    public static final void applyAccentBackground(View $this$applyAccentBackground) {
        Intrinsics.checkNotNullParameter($this$applyAccentBackground, "<this>");
        ColorApplier.setBackgroundColorHex($this$applyAccentBackground, ThemeColors.INSTANCE.getAccentColor());
    }

    /**
     * Uses iconColor, which is the literal white, the same as whiteColor.
     */
    public static final void applyWhiteTextColor(TextView $this$applyWhiteTextColor) {
        Intrinsics.checkNotNullParameter($this$applyWhiteTextColor, "<this>");
        ColorApplier.setTextViewColors($this$applyWhiteTextColor, null, ThemeColors.INSTANCE.getIconColor());
    }

    /**
     * Tints the image with primaryColor and leaves its background unchanged.
     */
    public static final void applyIconTint(ImageView $this$applyIconTint) {
        Intrinsics.checkNotNullParameter($this$applyIconTint, "<this>");
        ColorApplier.setImageColors($this$applyIconTint, null, ThemeColors.INSTANCE.getPrimaryColor());
    }

    public static final void applyRadioTint(RadioButton $this$applyRadioTint) {
        Intrinsics.checkNotNullParameter($this$applyRadioTint, "<this>");
        // Parses primaryColor directly and tints the radio's button drawable with it.
        $this$applyRadioTint.setButtonTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.INSTANCE.getPrimaryColor())));
    }

    /**
     * Fills the view with borderColor, which is the config's card color.
     */
    public static final void applyBorderBackground(View $this$applyBorderBackground) {
        Intrinsics.checkNotNullParameter($this$applyBorderBackground, "<this>");
        ColorApplier.setBackgroundColorHex($this$applyBorderBackground, ThemeColors.INSTANCE.getBorderColor());
    }

    /**
     * Uses whiteColor as the text color, not primaryColor.
     */
    public static final void applyPrimaryTextColor(TextView $this$applyPrimaryTextColor) {
        Intrinsics.checkNotNullParameter($this$applyPrimaryTextColor, "<this>");
        ColorApplier.setTextViewColors($this$applyPrimaryTextColor, null, ThemeColors.INSTANCE.getWhiteColor());
    }

    /**
     * Uses primaryColor as the text color.
     */
    public static final void applyBackgroundTextColor(TextView $this$applyBackgroundTextColor) {
        Intrinsics.checkNotNullParameter($this$applyBackgroundTextColor, "<this>");
        ColorApplier.setTextViewColors($this$applyBackgroundTextColor, null, ThemeColors.INSTANCE.getPrimaryColor());
    }

    /**
     * Uses the theme's textColor.
     */
    public static final void applyHintTextColor(TextView $this$applyHintTextColor) {
        Intrinsics.checkNotNullParameter($this$applyHintTextColor, "<this>");
        ColorApplier.setTextViewColors($this$applyHintTextColor, null, ThemeColors.INSTANCE.getTextColor());
    }

    /**
     * Typed text and hint both get hintColor, parsed directly rather than through ColorApplier.
     */
    public static final void applyEditTextColors(EditText $this$applyEditTextColors) {
        Intrinsics.checkNotNullParameter($this$applyEditTextColors, "<this>");
        $this$applyEditTextColors.setTextColor(Color.parseColor(ThemeColors.INSTANCE.getHintColor()));
        $this$applyEditTextColors.setHintTextColor(Color.parseColor(ThemeColors.INSTANCE.getHintColor()));
    }

    /**
     * Uses hintColor as the text color.
     */
    public static final void applyBorderTextColor(TextView $this$applyBorderTextColor) {
        Intrinsics.checkNotNullParameter($this$applyBorderTextColor, "<this>");
        ColorApplier.setTextViewColors($this$applyBorderTextColor, null, ThemeColors.INSTANCE.getHintColor());
    }
}
