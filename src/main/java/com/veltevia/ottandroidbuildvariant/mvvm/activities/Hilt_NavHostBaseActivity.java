/*
 * Injects NavHostBaseActivity's dependencies once, when its context first becomes available.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.veltevia.ottandroidbuildvariant.mvvm.base.BaseViewActivity;

import app.shared.main.mvvm.injection.NavHostBaseActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NavHostBaseActivity extends BaseViewActivity {
  public boolean injected2 = false;

  public Hilt_NavHostBaseActivity() {
    // Registered in the constructor so the listener is in place before the activity gets a
    // context.
    registerContextListener2();
  }

  private void registerContextListener2() {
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
    // The flag makes later calls return early; the activity itself acts as the component manager
    // whose generated component performs the injection.
    if (injected2) return;
    injected2 = true;
    UnsafeCasts.unsafeCast(this);
    ((NavHostBaseActivity_GeneratedInjector) ((GeneratedComponentManager) this).generatedComponent())
        .inject((NavHostBaseActivity) UnsafeCasts.unsafeCast(this));
  }

}
