/*
 * Connects a ContentSelectorAdapter.ViewHolder's fields to views found by id in its item view, and
 * clears them again on unbind. Every view is looked up as optional, so a cell layout without one
 * leaves that field null. The null checks in hideView, showView and for rlExclusiveTag handle
 * this.
 */
package com.veltevia.ottandroidbuildvariant.content_selector.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.veltevia.waztv.R;

import butterknife.internal.Utils;

public class ContentSelectorAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ContentSelectorAdapter.ViewHolder holder;

  @UiThread
  public ContentSelectorAdapter$ViewHolder_ViewBinding(ContentSelectorAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.divider = source.findViewById(R.id.divider);
    holder.viewPrimeTag = source.findViewById(R.id.viewPrimeTag);
    holder.viewTvodTag = source.findViewById(R.id.viewTvodTag);
    holder.ivThumb = Utils.findOptionalViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
    holder.rlExclusiveTag = Utils.findOptionalViewAsType(source, R.id.rlExclusiveTag, "field 'rlExclusiveTag'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentSelectorAdapter.ViewHolder holder = this.holder;
    // A second unbind throws, because the first one has already nulled holder.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.divider = null;
    holder.viewPrimeTag = null;
    holder.viewTvodTag = null;
    holder.ivThumb = null;
    holder.rlExclusiveTag = null;
  }
}
