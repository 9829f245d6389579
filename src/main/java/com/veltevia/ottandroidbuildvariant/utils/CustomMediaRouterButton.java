/*
 * Lets an optional listener veto taps on the media route button. performClick asks the listener
 * first and runs the button's normal click handling only when the listener allows it or no
 * listener is set.
 */
package com.veltevia.ottandroidbuildvariant.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.mediarouter.app.MediaRouteButton;

public class CustomMediaRouterButton extends MediaRouteButton {

    public ClickActionListener clickActionListener;

    public CustomMediaRouterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ClickActionListener {
        boolean isClickAllowed();
    }

    @Override
    public boolean performClick() {
        // With no listener a click always goes through; a false answer returns false without
        // calling super, so the normal click handling is skipped.
        boolean isAllowed = (clickActionListener != null) ? clickActionListener.isClickAllowed() : true;

        if(isAllowed)
            return super.performClick();
        else
            return false;
    }

    public void setClickActionListener(ClickActionListener listener)
    {
        this.clickActionListener = listener;
    }
}
