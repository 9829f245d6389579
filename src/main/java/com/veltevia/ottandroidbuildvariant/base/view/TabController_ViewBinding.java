/*
 * Binder for TabController. The constructor looks up five views as optional, so the same
 * controller can bind to layouts that have only some of them. unbind nulls each field and may run
 * only once.
 */
package com.veltevia.ottandroidbuildvariant.base.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.waztv.R;
import com.google.android.material.tabs.TabLayout;

public class TabController_ViewBinding implements Unbinder {
  public TabController target;

  @UiThread
  public TabController_ViewBinding(TabController target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the id is absent, instead of throwing.
    target.rlTabWrapper = Utils.findOptionalViewAsType(source, R.id.rlTabWrapper, "field 'rlTabWrapper'", RelativeLayout.class);
    target.tabLayoutGlobal = Utils.findOptionalViewAsType(source, R.id.tabLayoutGlobal, "field 'tabLayoutGlobal'", TabLayout.class);
    target.container = Utils.findOptionalViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.rvCommonContentSelectors = Utils.findOptionalViewAsType(source, R.id.rvCommonContentSelectors, "field 'rvCommonContentSelectors'", RecyclerView.class);
    target.rvContentSelector = Utils.findOptionalViewAsType(source, R.id.rvContentSelector, "field 'rvContentSelector'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabController target = this.target;
    // Clearing target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTabWrapper = null;
    target.tabLayoutGlobal = null;
    target.container = null;
    target.rvCommonContentSelectors = null;
    target.rvContentSelector = null;
  }
}
