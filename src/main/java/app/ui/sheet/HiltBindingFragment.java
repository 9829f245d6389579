/*
 * Adds Hilt member injection to a view-binding bottom sheet base class by acting as its own
 * GeneratedComponentManager. On attach, the fragment first wraps the host context, then injectOnce
 * asks the lazily created FragmentComponentManager for its component and injects the fragment, at
 * most once per instance. getContext and onGetLayoutInflater both hand out wrapped contexts, so
 * views and lookups resolve through the fragment's component. The default ViewModel factory is
 * routed through Hilt's fragment factory.
 */
package app.ui.sheet;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class HiltBindingFragment<VB extends ViewBinding> extends BaseBottomSheetFragment<VB>
        implements GeneratedComponentManager {
    /**
     * Built once by initContext from the host context and then reused; onAttach(Activity) checks
     * the activity behind it against a newly attached activity.
     */
    public ContextWrapper contextWrapper;
    public boolean injected;
    public final Object componentManagerLock;

    /**
     * volatile so that the unlocked first null check in componentManager sees a fully published
     * manager created on another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public HiltBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
        injected = false;
        componentManagerLock =  new Object();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the outer check skips the lock once a manager exists, and the inner
     * check under componentManagerLock stops two racing threads from each creating one.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /** Creates the component manager. Subclasses can override to return custom managers. */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Returns null whenever no host is attached, before the first attach or once
        // detached.
        if (super.getContext() == null) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's getFragmentFactory, and this fragment's
        // ViewModels are created with the factory that call returns.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Uses super.getContext() because the overridden getContext calls back into this method and
     * would recurse; only a call made while the field is null builds a wrapper.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    // Injects this fragment through the generated component, only once.
    public void injectOnce() {
        // Both onAttach overloads call this, so the flag stops a second injection when more than
        // one runs or the fragment attaches again.
        if (!injected) {
            injected = true;
            ((VideoDescriptionComponent)this.generatedComponent()).inject(UnsafeCasts.<VideoDescriptionBottomSheet>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // Passes on a first attach, when no wrapper exists yet; later it fails if the existing
        // wrapper belongs to a different activity than the one now attaching.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the inflater's context so views inflated through it can reach the fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
