/*
 * ButterKnife binding that finds R.id.tvTag in the source view, assigns it to the holder's tvTag,
 * and clears that reference again on unbind.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewMedium;
import com.veltevia.waztv.R;

public class GenreTagAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GenreTagAdapter$ViewHolder target;

    @UiThread
    public GenreTagAdapter$ViewHolder_ViewBinding(GenreTagAdapter$ViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a CustomTextViewMedium; the quoted string
        // names the field in that error.
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", CustomTextViewMedium.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GenreTagAdapter$ViewHolder target = this.target;
        // Because target is nulled below, a second unbind call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTag = null;
    }
}
