/*
 * Builds a self-contained row by inflating a layout into this frame, binding its icon, title and
 * subtitle views, and styling them with a title theme. The constructor calls initView, which fills
 * the views from three XML attributes and colours the title from the theme's primaryText. The
 * binding is only usable during initView: the finally block sets it back to null, so later code
 * cannot reach the views through it.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription.feature;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.veltevia.waztv.R;

import app.base.ThemeAttributes;
import app.ui.binding.PhotoBinding;
import app.ui.theme3.TitleThemer2;

/**
 * A {@link FrameLayout} showing an icon, a title and a subtitle
 * read from its XML attributes.
 *
 * It applies {@link TitleThemer2} to the inflated views.
 */
public final class FeatureRow extends FrameLayout {

    public PhotoBinding binding;


    public FeatureRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }


    private PhotoBinding getBinding() {
        //noinspection ConstantConditions
        return binding;
    }

    /**
     * Resolves primaryText through the current theme and reads it back as a colour, falling back
     * to white when no colour is found; the TypedArray is recycled before the colour is applied.
     */
    private void setTextColorUponTheTheme(TextView textView) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getContext().getTheme();
        theme.resolveAttribute(R.attr.primaryText, typedValue, true);
        int[] attrs = {R.attr.primaryText};
        TypedArray ta = getContext().obtainStyledAttributes(typedValue.data, attrs);
        int textColor = ta.getColor(0, Color.WHITE);
        ta.recycle();

        textView.setTextColor(textColor);

    }

    public final void initView(AttributeSet attrs) {
        // Passing this as root attaches the inflated layout as this frame's child, which is why
        // getChildAt(0) below finds it.
        inflate(getContext(), R.layout.view_feature_item, this);
        // The layout just inflated into this row is its first child; the binding holds its views.
        binding = PhotoBinding.bind(getChildAt(0));

        new TitleThemer2(getBinding()).apply();

        // TypedArray indices follow the order of ThemeAttributes.attributeIds: index 0 is read as
        // the icon, 1 as the subtitle and 2 as the title.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, ThemeAttributes.attributeIds);

        try {

            String title = ta.getString(2);
            String subtitle = ta.getString(1);

            // A resource id of 0 means no icon was given, so the layout's own image is left in
            // place.
            int imageRes = ta.getResourceId(0, 0);
            if (imageRes != 0) {
                Drawable photo = AppCompatResources.getDrawable(getContext(), imageRes);
                getBinding().icon.setImageDrawable(photo);
            }

            getBinding().tvTitle.setText(title);

            setTextColorUponTheTheme( getBinding().tvTitle);

            getBinding().subtitle.setText(subtitle);

        } finally {
            // Recycling in finally returns the TypedArray even if setting a view throws.
            ta.recycle();
            binding = null;
        }
    }
}
