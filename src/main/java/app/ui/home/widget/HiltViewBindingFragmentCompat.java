/*
 * Base for view-binding fragments that receive Hilt injection as WidgetFragment instances through
 * ViewInjector. A lazily built FragmentComponentManager supplies the generated component. On
 * attach, the host context is wrapped once and injection runs once. getContext, the layout
 * inflater and the default ViewModel factory all go through Hilt's fragment wrappers.
 */
package app.ui.home.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.fragment.BaseViewFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class HiltViewBindingFragmentCompat<VB extends ViewBinding>
        extends BaseViewFragment<VB> implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    /**
     * False until the first inject call and never reset, so later attaches skip injection.
     */
    public boolean injected;
    public final Object componentLock = new Object();

    /**
     * Volatile so that the unlocked read in getComponentManager sees a fully built manager once
     * the field is set.
     */
    public volatile FragmentComponentManager componentManager;


    /** Creates a new instance of {@link HiltViewBindingFragmentCompat}. */
    public HiltViewBindingFragmentCompat(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
        injected = false;
    }

    /** Returns the generated component for this fragment. */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /** Returns the component manager for this fragment, creating it on first use. */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so a thread that waited does not replace a manager
                // another thread has just built.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates a new component manager. */
    public FragmentComponentManager createComponentManager() {
        // Overridable; getComponentManager calls it at most once per instance.
        return new FragmentComponentManager(this);
    }

    public final void injectContextIfNeeded() {
        // The first call wins; super.getContext avoids recursing into the overridden getContext,
        // which itself calls this method.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /** Lazily injects the fragment */
    public void inject() {
        if (!injected) {
            // Flipping the flag before asking the component makes a nested call return early; the
            // cast expects this fragment to be a WidgetFragment.
            injected = true;
            ((ViewInjector) generatedComponent())
                    .injectView(UnsafeCasts.<WidgetFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null whenever no host is attached, before the first attach or once
        // detached.
        if (super.getContext() == null) {
            return null;
        }
        injectContextIfNeeded();
        return contextWrapper;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On a second attach the cached wrapper still resolves to the first activity, so attaching
        // to another activity fails this check.
        Preconditions.checkState(wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextIfNeeded();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses the same wrap-then-inject order as the Activity variant, without the activity
        // consistency check.
        injectContextIfNeeded();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated for this fragment receive a context wrapped with it, matching what
        // getContext returns.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), /* fragment= */ this));
    }
}
