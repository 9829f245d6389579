/*
 * Looks up the bundle title and button on the row and casts each to its widget type. When a view
 * is found, it gets a debouncing click listener that forwards to the matching handler on the
 * holder. Found views are kept in fields, so unbind can detach their listeners and also null the
 * holder's fields.
 */
package com.veltevia.ottandroidbuildvariant.home.view.view_holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.veltevia.waztv.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeBundleViewHolder_ViewBinding implements Unbinder {
  public HomeBundleViewHolder target;

  /**
   * Non-null only when the title view was found; unbind relies on this to decide whether to detach
   * a listener.
   */
  public View titleView;

  public View bundleButtonView;

  @UiThread
  public HomeBundleViewHolder_ViewBinding(HomeBundleViewHolder target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.tv_BundleTitle);
    // castView passes a null view through, so a missing title just leaves the field null; a view
    // of a different type makes it throw.
    target.tv_BundleTitle = Utils.castView(view, R.id.tv_BundleTitle, "field 'tv_BundleTitle'", TextView.class);
    if (view != null) {
      titleView = view;
      // The debouncing listener ignores further clicks until it re-enables itself on a later
      // main-thread post, so a fast double tap calls the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickCopyButton(v);
        }
      });
    }
    view = source.findViewById(R.id.btn_viewBundle);
    target.btn_viewBundle = Utils.castView(view, R.id.btn_viewBundle, "field 'btn_viewBundle'", Button.class);
    if (view != null) {
      bundleButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickInviteButton(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBundleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_BundleTitle = null;
    target.btn_viewBundle = null;

    // These checks match the optional lookups, because only views that were found were given a
    // listener.
    if (titleView != null) {
      titleView.setOnClickListener(null);
      titleView = null;
    }
    if (bundleButtonView != null) {
      bundleButtonView.setOnClickListener(null);
      bundleButtonView = null;
    }
  }
}
