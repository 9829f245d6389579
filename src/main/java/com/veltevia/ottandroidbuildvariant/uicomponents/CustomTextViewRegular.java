/*
 * A text view that takes the regular typeface from FontManager as soon as it is inflated, so
 * layouts get the font without extra code.
 */
package com.veltevia.ottandroidbuildvariant.uicomponents;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.abtesting.FontManager;

public class CustomTextViewRegular extends AppCompatTextView {
	public CustomTextViewRegular(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(context);
	}

	private void setTypeface(Context context) {
		setTypeface(FontManager.getInstance(context).getRegularTypeface());
	}
}
