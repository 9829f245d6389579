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

import com.veltevia.ottandroidbuildvariant.ui.settings.TvAuthorizationModalFragment;

import app.base.fragment.BaseBottomSheetFragment;

import i.a.b.c.c.a_2;
import i.a.b.c.d.f_2;
import i.a.c.c;
import i.a.c.d_2;
import i.a.c.e_2;

import n.x.c.q_2;

/**
 * Only TvAuthorizationModalFragment may extend this, because injectOnce casts this to it; any
 * other subclass fails with ClassCastException on first attach.
 */
public abstract class HiltTvAuthorizationModalFragmentBase<VB extends ViewBinding> extends BaseBottomSheetFragment<VB> implements c {

    public ContextWrapper componentContext;

    /**
     * volatile makes a manager assigned inside the lock visible to the unlocked first check in
     * getComponentManager.
     */
    public volatile f_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public HiltTvAuthorizationModalFragmentBase(q_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(inflate);
    }

    // Lazily creates the component manager with double-checked locking.
    public final f_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object V0() {
        return getComponentManager().V0();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = f_2.b(super.getContext(), this);
        }
    }

    public void injectOnce() {
        // The flag flips before injecting because both onAttach overloads call this, and
        // AndroidX's onAttach(Context) also calls onAttach(Activity); later calls do nothing.
        if (!this.injected) {
            this.injected = true;
            TvAuthorizationModalFragmentInjector injector = (TvAuthorizationModalFragmentInjector) V0();
            e_2.a(this);
            injector.inject((TvAuthorizationModalFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Null only before any attach; after that the cached componentContext is returned, even
        // once super.getContext() is null.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // True on first attach, or when f_2.d of the cached context is this same activity; a
        // different activity gives false.
        boolean contextMatches = contextWrapper == null || f_2.d(contextWrapper) == activity;
        d_2.c(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectOnce();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Inflated views get the context returned by f_2.c, not the plain one from super.
        return LayoutInflater.from(f_2.c(super.onGetLayoutInflater(bundle), this));
    }
}
