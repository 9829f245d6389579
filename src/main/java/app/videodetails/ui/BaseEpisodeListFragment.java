package app.videodetails.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.mvvm.fragments.EpisodeListFragment;

import app.base.fragment.BaseViewFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * Hilt base for EpisodeListFragment. It supplies the component manager, the wrapped context,
 * one-time injection on attach and the Hilt ViewModel factory.
 */
public abstract class BaseEpisodeListFragment<VB extends ViewBinding>
        extends BaseViewFragment<VB> implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseEpisodeListFragment(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingFactory) {
        super(bindingFactory);
    }

    /**
     * Returns the Hilt component held by this fragment's component manager.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Lazily create and cache the {@link FragmentComponentManager}.
     * Uses a double-checked lock on {@code volatile componentManager} so
     * concurrent first-calls are safe.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Override in sub-classes for a custom {@code FragmentComponentManager}. */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Wrap {@code super.getContext()} in a {@link ContextWrapper} once, then reuse. */
    public final void initContext() {
        if (componentContext == null) {
            // This needs a host. Callers reach it only after super.onAttach, or when
            // super.getContext() is already non-null.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Cast the generated component to {@link EpisodeListFragmentComponent} and dispatch injection.
     * The guard flag keeps both {@code onAttach} overloads from injecting twice.
     */
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a failure inside injection is not retried on a
            // later attach.
            injected = true;
            EpisodeListFragmentComponent entryPoint =
                    (EpisodeListFragmentComponent) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            // This cast holds only when the concrete subclass is EpisodeListFragment.
            entryPoint.inject((EpisodeListFragment) this);
        }
    }

    // ── Context / ViewModel ───────────────────────────────────────────────────

    @Override
    public Context getContext() {
        // Guard against inspecting context before onAttach
        if (super.getContext() == null) {
            // componentContext is never cleared on detach, so a missing host returns null here
            // rather than the cached wrapper.
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's so Hilt-injected ViewModels can be created for
        // this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Fails if the fragment is re-attached to a different activity. */
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because componentContext is still null. Later attaches must be
        // to the same activity as the cached wrapper.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Runs after super.onAttach so super.getContext() already returns the host context.
        initContext();
        inject();
    }

    /** Both {@code onAttach} paths are safe due to the {@code injected} guard. */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same order as the Activity overload: the host must be set before wrapping and injecting.
        initContext();
        inject();
    }

    /**
     * Builds a fresh wrapper around the inflater's context on each call. This is separate from the
     * cached componentContext.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflate views through the Hilt component context wrapper
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
