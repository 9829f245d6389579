/*
 * Injection superclass: the constructor hooks a context-available listener, which calls inject()
 * once the activity has a context. inject() then uses the lazily created activity component to
 * fill BaseViewActivity's fields. The component manager is built once under a lock and reused by
 * generatedComponent().
 */
package com.veltevia.ottandroidbuildvariant.mvvm.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.ActivityInjection;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseViewActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked read in componentManager() sees a fully built instance
     * without taking the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_BaseViewActivity() {
        registerContextListener();
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Field injection runs only once.
    public void inject() {
        // The flag is set before injecting, so a repeated context-available callback skips a
        // second injection.
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjection) generatedComponent()).inject((BaseViewActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass default so ViewModels with injected
        // dependencies can be created.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_BaseViewActivity.this.inject();
            }
        });
    }
}
