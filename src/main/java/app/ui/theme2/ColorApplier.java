/*
 * Static helpers that parse hex color strings with Color.parseColor and apply them to views. They
 * are written in extension style, with the receiver view as the first parameter. A null string
 * skips that color, except for the button background and the image tint, which are always parsed.
 * A string parseColor cannot read makes it throw IllegalArgumentException.
 */
package app.ui.theme2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

public final class ColorApplier {
    public static final void setBackgroundColorHex(View $this$setBackgroundColorHex, String hex) {
        Intrinsics.checkNotNullParameter($this$setBackgroundColorHex, "<this>");
        if (hex != null) {
            $this$setBackgroundColorHex.setBackgroundColor(Color.parseColor(hex));
        }
    }

    public static final void setCardTint(CardView $this$setCardTint, String tintHex) {
        Intrinsics.checkNotNullParameter($this$setCardTint, "<this>");
        if (tintHex != null) {
            // Tints the card's existing background drawable instead of replacing it.
            $this$setCardTint.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(tintHex)));
        }
    }

    public static final void setButtonColors(Button $this$setButtonColors, String backgroundHex, String textHex) {
        Intrinsics.checkNotNullParameter($this$setButtonColors, "<this>");
        // The background is always applied as a tint list; only the text color may be skipped.
        $this$setButtonColors.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(backgroundHex)));
        if (textHex != null) {
            $this$setButtonColors.setTextColor(Color.parseColor(textHex));
        }
    }

    public static final void setImageColors(ImageView $this$setImageColors, String backgroundHex, String tintHex) {
        Intrinsics.checkNotNullParameter($this$setImageColors, "<this>");
        if (backgroundHex != null) {
            $this$setImageColors.setBackgroundColor(Color.parseColor(backgroundHex));
        }
        // A single-color setColorFilter tints the drawable in SRC_ATOP mode.
        $this$setImageColors.setColorFilter(Color.parseColor(tintHex));
    }

    /**
     * Either color may be null on its own. ThemeViewBinders passes a null background here so that
     * only the text color changes.
     */
    public static final void setTextViewColors(TextView $this$setTextViewColors, String backgroundHex, String textHex) {
        Intrinsics.checkNotNullParameter($this$setTextViewColors, "<this>");
        if (backgroundHex != null) {
            $this$setTextViewColors.setBackgroundColor(Color.parseColor(backgroundHex));
        }
        if (textHex != null) {
            $this$setTextViewColors.setTextColor(Color.parseColor(textHex));
        }
    }
}
