/*
 * Base class for bottom-sheet dialogs that build their layout through a view-binding factory and
 * receive shared services through injected public fields. A subclass passes its binding's inflate
 * function to the constructor. onCreateView calls that function and keeps the result in binding
 * until onDestroyView clears it, so getBinding works only between those two callbacks. Every sheet
 * uses BottomSheetDialogTheme, and openHome starts the home screen from the attached context.
 */
package app.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.waztv.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Inject;

import offline.database.OfflineDatabaseManager;
import app.session.prefs.PreferencesStore;
import app.data.prefs.AppDataStore;
import app.video.details.GsonHolder;
import app.video.details.ToastHelper;

import kotlin.jvm.functions.Function3;

public abstract class BaseBottomSheetFragment<VB extends ViewBinding>
        extends BottomSheetDialogFragment {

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

    public BaseBottomSheetFragment(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate
    ) {
        // The cast through raw Function3 turns the wildcard function type into exact parameter
        // types, so inflate can be invoked with a plain inflater, container and flag.
        this.inflate = (Function3<LayoutInflater, ViewGroup, Boolean, VB>) (Function3) inflate;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    public final VB getBinding() {
        return Objects.requireNonNull(binding);
    }

    public final PreferencesStore getPreferencesHelper() {
        return preferencesHelper;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment framework, which adds the root view
        // returned here.
        binding = inflate.invoke(inflater, container, false);
        return binding.getRoot();
    }

    public final void openHome() {
        // requireContext throws IllegalStateException when the sheet is not attached, so call this
        // only while it is attached.
        HomeActivity.startHomeActivity(requireContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // object lives on; getBinding throws until the next onCreateView.
        binding = null;
    }
}
