/*
 * Base class for dialog fragments that inflate through a view-binding factory and receive the same
 * injected services as the bottom-sheet base. The constructor stores the subclass's inflate
 * function. onCreateView fills binding, and onDestroyView clears it, so getBinding throws outside
 * that window. The dialog is styled with DialogFragmentTheme. Once the dialog starts, onStart
 * turns off the dimming of whatever lies behind it.
 */
package app.base.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;
import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Inject;

import offline.database.OfflineDatabaseManager;
import app.session.prefs.PreferencesStore;
import app.data.prefs.AppDataStore;
import app.video.details.GsonHolder;
import app.video.details.ToastHelper;

import kotlin.jvm.functions.Function3;

public abstract class BaseDialogFragment<VB extends ViewBinding>
        extends DialogFragment {

    @Inject
    public AppDataStore sessionStore;

    @Inject
    public ToastHelper navigator;

    @Inject
    public OfflineDatabaseManager eventBus;

    @Inject
    public Gson gson;

    @Inject
    public GsonHolder analytics;

    @Inject
    public PreferencesStore preferencesHelper;

    public VB binding;

    public final Function3<LayoutInflater, ViewGroup, Boolean, VB> inflate;

    public BaseDialogFragment(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate
    ) {
        // The cast through raw Function3 gives the wildcard function exact parameter types so it
        // can be invoked directly.
        this.inflate = (Function3<LayoutInflater, ViewGroup, Boolean, VB>) (Function3) inflate;
    }

    @Override
    public int getTheme() {
        return R.style.DialogFragmentTheme;
    }

    public final VB getBinding() {
        return Objects.requireNonNull(binding);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false leaves attaching to the framework, which adds the returned root itself.
        binding = inflate.invoke(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the old views on teardown; getBinding throws NullPointerException after this
        // point.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Done in onStart, after the dialog and its window exist; getDialog is null when
                // the fragment is not shown as a dialog, hence both checks.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }
}
