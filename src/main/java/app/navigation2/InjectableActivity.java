/*
 * Base activity that hooks its subclass into generated dependency injection. The constructor
 * registers a context-available listener that calls inject once the activity's context exists.
 * inject fetches the generated component through a lazily created ActivityComponentManager and
 * injects through SettingsInjector. The injected flag limits this to one run, and the manager is
 * built only once, under a lock.
 */
package app.navigation2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.ottandroidbuildvariant.home.view.SettingsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity
    extends BaseActivity
    implements GeneratedComponentManagerHolder {

    /**
     * volatile, so the double-checked locking in componentManager sees a fully built manager from
     * any thread.
     */
    public volatile ActivityComponentManager componentManager;

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final Object lock = new Object();

    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so injection runs as soon as the context becomes
        // available, ahead of subclass onCreate code.
        setupInjection();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels come from the injection library's activity
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public void inject() {
        if (injected == false) {
            injected = true;
            // The component must implement SettingsInjector, and this object must be a
            // SettingsActivity, or these casts throw ClassCastException.
            SettingsInjector injector = (SettingsInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);

            injector.inject((SettingsActivity) this);
        }
    }

}
