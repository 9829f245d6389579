/*
 * Routes clicks on the bongPlatform view to HomeActivity.clickBongoPlatform through a debouncing
 * listener, which drops further clicks that arrive right after one. Unbind removes the listener
 * and forgets the view, and calling it a second time throws IllegalStateException.
 */
package com.veltevia.ottandroidbuildvariant.home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.waztv.R;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;

  public View platformView;

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.bongPlatform, "method 'clickBongoPlatform'");
    platformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBongoPlatform(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    platformView.setOnClickListener(null);
    platformView = null;
  }
}
