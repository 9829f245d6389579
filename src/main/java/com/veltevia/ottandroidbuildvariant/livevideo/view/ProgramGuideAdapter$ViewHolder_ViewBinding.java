/*
 * ButterKnife-style binder that wires the five view fields of a ProgramGuideAdapter.ViewHolder to
 * views found by id in the item layout, and clears them again on unbind.
 */
package com.veltevia.ottandroidbuildvariant.livevideo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewMedium;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.waztv.R;

public class ProgramGuideAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private ProgramGuideAdapter.ViewHolder target;

  @UiThread
  public ProgramGuideAdapter$ViewHolder_ViewBinding(ProgramGuideAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so every one of these five ids must exist in the inflated layout.
    target.tvEpgType = Utils.findRequiredViewAsType(source, R.id.tvEpgType, "field 'tvEpgType'", CustomTextViewRegular.class);
    target.tvProgTitle = Utils.findRequiredViewAsType(source, R.id.tvProgTitle, "field 'tvProgTitle'", CustomTextViewMedium.class);
    target.tvProgTime = Utils.findRequiredViewAsType(source, R.id.tvProgTime, "field 'tvProgTime'", CustomTextViewMedium.class);
    target.ivProgramStateIcon = Utils.findRequiredViewAsType(source, R.id.ivProgramStateIcon, "field 'ivProgramStateIcon'", ImageView.class);
    target.layoutDataHolder = Utils.findRequiredViewAsType(source, R.id.layoutDataHolder, "field 'layoutDataHolder'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramGuideAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the holder is not kept alive by
    // this binding afterwards.
    this.target = null;

    target.tvEpgType = null;
    target.tvProgTitle = null;
    target.tvProgTime = null;
    target.ivProgramStateIcon = null;
    target.layoutDataHolder = null;
  }
}
