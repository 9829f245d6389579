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

import com.veltevia.ottandroidbuildvariant.mvvm.fragments.PlayerDownloadFragment;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.VideoDetailsFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * Hilt base for VideoDetailsFragment, layered on PlayerDownloadFragment. It provides the component
 * manager, the wrapped context, one-time injection and the Hilt ViewModel factory.
 */
public abstract class BaseVideoDetailsFragment<VB extends ViewBinding>
        extends PlayerDownloadFragment<VB> implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseVideoDetailsFragment(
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
            // Requires an attached host. It is reached only after super.onAttach, or when
            // super.getContext() is known to be non-null.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Cast the generated component to {@link VideoDetailsFragmentComponent} and dispatch injection.
     * The guard flag keeps both {@code onAttach} overloads from injecting twice.
     */
    public void inject() {
        if (!injected) {
            // The guard is flipped before injection runs, so an exception during injection is not
            // retried on the next attach.
            injected = true;
            VideoDetailsFragmentComponent entryPoint =
                    (VideoDetailsFragmentComponent) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            // Holds only when the concrete subclass is VideoDetailsFragment.
            entryPoint.inject((VideoDetailsFragment) this);
        }
    }

    // ── Context / ViewModel ───────────────────────────────────────────────────

    @Override
    public Context getContext() {
        // Guard against inspecting context before onAttach
        if (super.getContext() == null) {
            // Returns null whenever no host is attached, before the first attach or once
            // detached.
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt-injected ViewModels be created here by wrapping the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Fails if the fragment is re-attached to a different activity. */
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach since no wrapper exists yet. A later attach to a different
        // activity fails this check.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Ordered after super.onAttach so the host context exists when the wrapper is created.
        initContext();
        inject();
    }

    /** Both {@code onAttach} paths are safe due to the {@code injected} guard. */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same ordering as the Activity overload: attach, then wrap, then inject once.
        initContext();
        inject();
    }

    /**
     * Creates a new wrapper per call from the inflater's context, independent of componentContext.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflate views through the Hilt component context wrapper
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
