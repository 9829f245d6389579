/* Stand-in for DrawableToolbox (top.defaults:drawabletoolbox), which no registry here serves.
 * Only what the app calls. build() makes a StateListDrawable: the selected drawable while the view is
 * selected, the normal one otherwise (transparent if none was set). */
package top.defaults.drawabletoolbox;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

/** Collects one drawable per view state. Every setter returns this builder. */
public class StateListDrawableBuilder {

    private Drawable selected;
    private Drawable normal = new ColorDrawable(Color.TRANSPARENT);

    public StateListDrawableBuilder() {
    }

    public StateListDrawableBuilder selected(Drawable selected) {
        this.selected = selected;
        return this;
    }

    public StateListDrawableBuilder normal(Drawable normal) {
        this.normal = normal;
        return this;
    }

    public StateListDrawable build() {
        StateListDrawable drawable = new StateListDrawable();
        if (selected != null) {
            drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        }
        drawable.addState(StateSet.WILD_CARD, normal);
        return drawable;
    }
}
