/*
 * Fills ContentViewHolder's view fields from the row view and clears them again on unbind. ivThumb
 * is required and must be an ImageView, while the two tag views are looked up without checks and
 * may be null.
 */
package com.veltevia.ottandroidbuildvariant.home.view.view_holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.veltevia.waztv.R;

import butterknife.internal.Utils;

public class ContentViewHolder_ViewBinding implements Unbinder {
    public ContentViewHolder target;

    @UiThread
    public ContentViewHolder_ViewBinding(ContentViewHolder target, View source) {
        this.target = target;

        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
        target.viewPrimeTag = source.findViewById(R.id.viewPrimeTag);
        target.viewTvodTag = source.findViewById(R.id.viewTvodTag);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentViewHolder target = this.target;
        // target is nulled on the first call, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivThumb = null;
        target.viewPrimeTag = null;
        target.viewTvodTag = null;
    }
}
