package app.ui.sheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * Hilt base for CommentsBottomSheet on top of BaseBottomSheetFragment. It supplies the component
 * manager, the wrapped context, one-time injection and the Hilt ViewModel factory.
 */
public abstract class BaseBottomSheetFragment2<VB extends ViewBinding>
        extends BaseBottomSheetFragment<VB> implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseBottomSheetFragment2(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingFactory) {
        super(bindingFactory);
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager on first use through componentManager().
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
        // Wraps the default factory with Hilt's so Hilt-injected ViewModels resolve in this sheet.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Wrap {@code super.getContext()} in a {@link ContextWrapper} once, then reuse. */
    public final void initContext() {
        if (componentContext == null) {
            // Needs an attached host. It is reached only after super.onAttach, or when
            // super.getContext() is non-null.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Cast the generated component to {@link BottomSheetEntryPoint} and dispatch injection.
     * The guard flag keeps both {@code onAttach} overloads from injecting twice.
     */
    public void inject() {
        if (!injected) {
            // Set before injection, so an exception during injection is not retried on the next
            // attach.
            injected = true;
            BottomSheetEntryPoint entryPoint =
                    (BottomSheetEntryPoint) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            // Requires the concrete subclass to be CommentsBottomSheet. Any other subclass fails
            // with ClassCastException here.
            entryPoint.inject((CommentsBottomSheet) this);
        }
    }

    /** Fails if the fragment is re-attached to a different activity. */
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // First attach passes with no wrapper yet. Re-attaching to a different activity fails this
        // check.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // After super.onAttach, so the host context exists for wrapping and injection.
        initContext();
        inject();
    }

    /** Both {@code onAttach} paths are safe due to the {@code injected} guard. */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same ordering as the Activity overload. The injected flag keeps injection to one run.
        initContext();
        inject();
    }

    /**
     * Creates a new wrapper around the inflater's context on each call, apart from
     * componentContext.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflate views through the Hilt component context wrapper
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
