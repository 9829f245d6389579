/*
 * Holds nullable references to a tab wrapper, a global tab layout, a container and two selector
 * lists. TabController_ViewBinding fills each one that the bound view contains and nulls them all
 * on unbind.
 */
package com.veltevia.ottandroidbuildvariant.base.view;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.veltevia.waztv.R;
import com.google.android.material.tabs.TabLayout;

public class TabController {

    /**
     * Every field is optional, so callers must null-check before use.
     */
    @BindView(R.id.rlTabWrapper) @Nullable public RelativeLayout rlTabWrapper;
    @BindView(R.id.tabLayoutGlobal) @Nullable public TabLayout tabLayoutGlobal;
    @BindView(R.id.container) @Nullable public FrameLayout container;
    @BindView(R.id.rvCommonContentSelectors) @Nullable public RecyclerView rvCommonContentSelectors;
    @BindView(R.id.rvContentSelector) @Nullable public RecyclerView rvContentSelector;

    // Always throws a NullPointerException.
    public void setTabsVisible(boolean visible) {
        throw null;
    }

    // Always throws a NullPointerException.
    public void clearTabs() {
        throw null;
    }
}
