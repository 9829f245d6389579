/*
 * Keeps the pull-to-refresh layout from intercepting gestures that move sideways, so horizontal
 * swipes reach the child views. Once a touch drifts past the touch slop on the x axis,
 * interception stays off until the next down event.
 */
package com.veltevia.ottandroidbuildvariant.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class OnlyVerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    public float initialTouchX;
    public boolean isScrolling;
    public int touchSlop; // min distance to qualify as a move

    public OnlyVerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialTouchX = MotionEvent.obtain(ev).getX();
                isScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float diffX = Math.abs(ev.getX() - initialTouchX);
                // Latches: with a slop of 24, a move 30 px sideways returns false, and so does
                // every later move until the next down.
                if (isScrolling || diffX > touchSlop) {
                    isScrolling = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
