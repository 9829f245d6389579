/*
 * Runs Hilt injection for VideoDetailsActivity2 as soon as the activity has a context, using a
 * listener added during construction.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.veltevia.ottandroidbuildvariant.mvvm.base.BaseViewActivity;

import app.shared.main.mvvm.injection.VideoDetailsActivity2_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VideoDetailsActivity2 extends BaseViewActivity {
  public boolean injected3 = false;

  public Hilt_VideoDetailsActivity2() {
    registerContextListener3();
  }

  private void registerContextListener3() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    }
    );
  }

  @Override
  public void inject() {
    // Repeat calls return at once, so listeners or subclasses calling inject() again never inject
    // twice; the activity is cast to its component manager to reach the generated injector.
    if (injected3) return;
    injected3 = true;
    UnsafeCasts.unsafeCast(this);
    ((VideoDetailsActivity2_GeneratedInjector) ((GeneratedComponentManager) this).generatedComponent())
        .inject((VideoDetailsActivity2) UnsafeCasts.unsafeCast(this));
  }

}
