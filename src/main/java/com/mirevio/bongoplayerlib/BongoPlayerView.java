/*
 * Extends CustomPlayerView with a lazily created map from view id to the View that findViewById
 * returned, so repeated lookups of the same id skip the search.
 */
package com.mirevio.bongoplayerlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mirevio.bongoplayerlib.custom_overlay.views.CustomPlayerView;

import java.util.HashMap;

public final class BongoPlayerView extends CustomPlayerView {

    public HashMap _$_findViewCache;

    public BongoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null result is also stored, but it reads back as a miss, so ids that are not found are
     * searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(i, findViewById);
        return findViewById;
    }

    /**
     * Empties the map but keeps it, so later lookups search the view tree again.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
