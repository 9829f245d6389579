/*
 * Gives a view-binding dialog fragment Hilt member injection by serving as its own
 * GeneratedComponentManager. onAttach wraps the host context and then injects through
 * DialogFragmentComponent, passing this fragment as a UserVoteDialogFragment. The flag set in
 * injectOnce keeps injection to a single call per instance. The FragmentComponentManager is
 * created on first use under a lock and kept, and getContext, onGetLayoutInflater and the default
 * ViewModel factory all route through Hilt.
 */
package ui.hilt.dialog;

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

import app.base.fragment.BaseDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class HiltBindingDialogFragment<VB extends ViewBinding> extends BaseDialogFragment<VB>
        implements GeneratedComponentManager {

    /**
     * Created by initContext and reused afterwards; the Activity overload of onAttach compares its
     * activity with a new one.
     */
    public ContextWrapper contextWrapper;
    public boolean injected;
    public final Object componentManagerLock;

    /**
     * volatile so the lock-free first check in componentManager reads a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public HiltBindingDialogFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
        injected = false;
        componentManagerLock = new Object();
    }


    /**
     * The first null check avoids locking once the manager is set; the second, under
     * componentManagerLock, keeps two threads from both creating one.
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


    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Calls super.getContext(), not the override, which would call straight back here; the wrapper
     * is only built while the field is null.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    // Injects this fragment through the generated component, only once.
    public void injectOnce() {
        // The flag is set before the inject call, so any later call, from either onAttach
        // overload, does nothing.
        if (!injected) {
            injected = true;
            ((DialogFragmentComponent) generatedComponent())
                    .inject(UnsafeCasts.<UserVoteDialogFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null whenever no host is attached, before the first attach or once
        // detached.
        if (super.getContext() == null) {
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory, which then serves this
        // fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null wrapper means this is the first attach and passes; otherwise the wrapper must
        // come from the same activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectOnce();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated through it reach the fragment's
        // component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }


}
