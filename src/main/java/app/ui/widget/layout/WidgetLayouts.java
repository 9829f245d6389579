/*
 * Sizes and places Android views for widget items. setSize writes into the view's current layout
 * params, and setMargins swaps them for new wrap-content frame params with margins. applyItemSize
 * derives a size from the screen width and the layout type, then passes it to setSize.
 */
package app.ui.widget.layout;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import app.abtesting.CommonUtils;
import app.ui.home.widget.adapter.BaseViewHolder;

import java.security.InvalidParameterException;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetLayouts
{
	/**
	 * Takes height before width. It edits the view's existing params object in place, so the view
	 * must already have layout params.
	 */
	public static final void setSize(View view, int height, int width)
	{
		Intrinsics.checkNotNullParameter(view, "<this>");
		view.getLayoutParams().width = width;
		view.getLayoutParams().height = height;
	}

	/**
	 * Both sizes become WRAP_CONTENT (-2), so calling this after setSize discards that size.
	 */
	public static final void setMargins(View view, int left, int top, int right, int bottom)
	{
		Intrinsics.checkNotNullParameter(view, "<this>");
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
		layoutParams.setMargins(left, top, right, bottom);
		view.setLayoutParams(layoutParams);
	}

	// The short side is a third of the screen width minus 40 px, the long side 1.55 times that:
	// types 0 and 2 get a tall item, 1 and 3 a wide one, any other type throws.
	public static final void applyItemSize(int layoutType, BaseViewHolder<Object> holder)
	{
		DisplayMetrics metrics;
		Intrinsics.checkNotNullParameter(holder, "holder");
		metrics = CommonUtils.getDisplayMetrics2(holder.itemView.getContext());
		// Without display metrics nothing is resized.
		if (metrics != null)
		{
			int width = metrics.widthPixels / 3 - 40;
			// Type 2 breaks out to the tall branch below and shares it with type 0.
			tallItem:
			{
				if (layoutType != 0)
				{
					if (layoutType != 1)
					{
						if (layoutType == 2)
						{
							break tallItem;
						}
						if (layoutType != 3)
						{
							throw new InvalidParameterException("Please check your ViewType Param or add a new one");
						}
					}
					View itemView = holder.itemView;
					// Example: a 1080 px wide screen gives 1080/3 - 40 = 320 and round(320 × 1.55)
					// = 496. Passed as (320, 496), this item is 320 high and 496 wide.
					int height = kotlin.math.MathKt.roundToInt(width * 1.55);
					Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
					setSize(itemView, width, height);
					return;
				}
			}
			View itemView = holder.itemView;
			int height = kotlin.math.MathKt.roundToInt(width * 1.55);
			Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
			setSize(itemView, height, width);
		}
	}
}
