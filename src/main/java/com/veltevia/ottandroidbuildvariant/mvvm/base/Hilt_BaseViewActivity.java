package com.veltevia.ottandroidbuildvariant.mvvm.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.ActivityInjection;

import i.a.b.c.d.a_2;
import i.a.c.c;
import i.a.c.e_2;

/**
 * Generated Hilt base. It builds the component manager lazily and injects the activity's fields
 * once a context is available.
 */
public abstract class Hilt_BaseViewActivity extends AppCompatActivity implements c {
    public volatile a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_BaseViewActivity() {
        // Registering here means injection runs during ComponentActivity.onCreate, before a
        // subclass's onCreate body reads the injected fields.
        registerContextListener();
    }

    /**
     * Double-checked locking. The volatile field and the lock make sure only one manager is
     * created and published, even if threads race.
     */
    public final a_2 componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public a_2 createComponentManager() {
        return new a_2(this);
    }

    // Field injection runs only once.
    public void inject() {
        if (!this.injected) {
            // The flag is set before inject, so a repeated context callback does nothing.
            this.injected = true;
            ((ActivityInjection) V0()).inject((BaseViewActivity) e_2.a(this));
        }
    }

    @Override
    public final Object V0() {
        // Delegates to the shared manager, which is created on first use.
        return componentManager().V0();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return i.a.b.c.c.a_2.a(this, super.getDefaultViewModelProviderFactory());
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
