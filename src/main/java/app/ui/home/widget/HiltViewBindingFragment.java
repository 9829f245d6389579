/*
 * Base for view-binding fragments that take part in Hilt injection. It lazily builds one
 * FragmentComponentManager per instance, wraps the host context and the layout inflater with this
 * fragment, and routes default ViewModel creation through Hilt's factory. Each onAttach variant
 * first creates the context wrapper and then injects once per instance, by casting the generated
 * component to FragmentInjector.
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

public abstract class HiltViewBindingFragment<VB extends ViewBinding> extends BaseViewFragment<VB> implements GeneratedComponentManager {
    /**
     * Built on the first attach, or on the first getContext call while a host exists, and never
     * cleared, so it stays tied to the first host.
     */
    public ContextWrapper contextWrapper;

    public boolean injected;
    public final Object componentLock = new Object();

    public volatile FragmentComponentManager componentManager;

    public HiltViewBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void injectContextIfNeeded() {
        if (contextWrapper == null) {
            // Calls super.getContext so that building the wrapper does not recurse into the
            // overridden getContext.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!injected) {
            // The flag flips before the component is asked, so a nested call returns early; the
            // cast assumes this fragment is a WidgetContentListFragment.
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject(UnsafeCasts.<WidgetContentListFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null whenever no host is attached, before the first attach or once
        // detached.
        if (super.getContext() == null) {
            return null;
        } else {
            injectContextIfNeeded();
            return contextWrapper;
        }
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
        // On a repeat attach to a different activity this check fails, because the cached wrapper
        // still resolves to the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextIfNeeded();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContextIfNeeded();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated for this fragment get a context wrapped with it, the same kind of context
        // getContext returns.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
