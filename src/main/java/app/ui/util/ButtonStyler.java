/*
 * Recolors a button's background tint and text colour from theme attributes. One method applies
 * the brand look and the other the disabled look, and both resolve colours against the theme of
 * the given context.
 */
package app.ui.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.Button;

import com.veltevia.waztv.R;

import app.abtesting.CommonUtils;

public final class ButtonStyler {
    public static final ButtonStyler INSTANCE = new ButtonStyler();

    public final void applyDisabledStyle(Button btn, Context context) {
        btn.setEnabled(true);
        // ColorStateList.valueOf applies a single tint to every state, so pressed or focused
        // states show the same colour.
        btn.setBackgroundTintList(ColorStateList.valueOf(CommonUtils.resolveThemeColor(context, R.attr.colorBrandDisabled)));
        btn.setTextColor(CommonUtils.resolveThemeColor(context, R.attr.colorOnBrandDisabled));
    }

    public final void applyBrandStyle(Button btn, Context context) {
        btn.setEnabled(true);
        // The brand style uses the same single-state tint as the disabled style, with the brand
        // colour pair in its place.
        btn.setBackgroundTintList(ColorStateList.valueOf(CommonUtils.resolveThemeColor(context, R.attr.colorBrand)));
        btn.setTextColor(CommonUtils.resolveThemeColor(context, R.attr.colorOnBrand));
    }
}
