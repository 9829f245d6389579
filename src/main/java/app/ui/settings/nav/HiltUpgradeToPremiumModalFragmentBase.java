/*
 * Injects UpgradeToPremiumModalFragment, a bottom-sheet fragment, through Hilt. On attach it wraps
 * the host context once, casts the lazily built fragment component to
 * UpgradeToPremiumModalFragmentInjector and injects the fragment, at most once per instance.
 * getContext, the layout inflater and the default ViewModel factory all return Hilt-aware versions
 * from the one component manager. As injectOnce casts this to UpgradeToPremiumModalFragment, any
 * other subclass fails with ClassCastException at first attach.
 */
package app.ui.settings.nav;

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

import com.veltevia.ottandroidbuildvariant.ui.settings.UpgradeToPremiumModalFragment;

import app.base.fragment.BaseBottomSheetFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class HiltUpgradeToPremiumModalFragmentBase<VB extends ViewBinding> extends BaseBottomSheetFragment<VB> implements GeneratedComponentManager {

    /**
     * Stays null until the first attach; then the one wrapper is reused for every later getContext
     * call.
     */
    public ContextWrapper componentContext;

    /**
     * volatile so a thread reading outside the lock never gets a partly constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so a later attach or the second onAttach overload injects nothing.
     */
    public boolean injected = false;

    public HiltUpgradeToPremiumModalFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(inflate);
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Second null check inside the lock means threads racing past the first still
                // create one manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final void initializeComponentContext() {
        // Only valid once super.getContext() is non-null, as after super.onAttach or getContext's
        // null check.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            UpgradeToPremiumModalFragmentInjector injector = (UpgradeToPremiumModalFragmentInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.inject((UpgradeToPremiumModalFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null whenever no host is attached, before the first attach or once
        // detached.
        if (super.getContext() == null) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels that Hilt provides come from Hilt; all others go to the factory returned by
        // super.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // True on first attach, or when findActivity of the cached context is this same activity; a
        // different activity gives false.
        boolean contextMatches = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        // Throws with this message if the fragment is attached to an activity other than the one
        // behind its cached wrapper.
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectOnce();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // If both onAttach overloads run during one attach, the null check and the injected flag
        // leave the second pass with nothing to do.
        super.onAttach(context);
        initializeComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Inflated views get the context returned by createContextWrapper, not the plain one from super.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }
}
