/*
 * A text view in the regular font whose layout text is parsed as HTML once, during construction.
 */
package com.veltevia.ottandroidbuildvariant.uicomponents;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.abtesting.FontManager;

public class CustomHtmlTextView extends AppCompatTextView {
	public CustomHtmlTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(context);
	}

	private void setTypeface(Context context) {
		setTypeface(FontManager.getInstance(context).getRegularTypeface());
		applyHtml();
	}

	/**
	 * Parses the current text as HTML, so text set later stays literal unless this is called
	 * again. Build N and above use legacy mode.
	 */
	public final void applyHtml() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			setText((Html.fromHtml(getText().toString(), Html.FROM_HTML_MODE_LEGACY)));
		} else {
			setText((Html.fromHtml(getText().toString())));
		}
	}
}
