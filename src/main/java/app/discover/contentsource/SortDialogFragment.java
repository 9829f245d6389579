/*
 * Shows a bottom sheet with three sort choices and a close button, and reports the chosen sort
 * field and direction to a SortListener. onCreateDialog inflates the binding, applies
 * CounterThemer, sets the content view, takes the BottomSheetBehavior from the content's parent,
 * and only then binds the listeners, because both the binding and the behavior must already exist.
 * The chosen position is kept in a static field, so it outlives the fragment and re-checks the
 * matching radio the next time the sheet opens. A choice collapses and dismisses the sheet before
 * the listener is told.
 */
package app.discover.contentsource;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding.SortDialogBinding;
import app.ui.theme3.CounterThemer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet for choosing the sort order of the content source list.
 */
public class SortDialogFragment extends BottomSheetDialogFragment {
    public BottomSheetBehavior behavior;

    /**
     * Static, so it is shared by every instance of this dialog: 0 is name A to Z, 1 is name Z to
     * A, 2 is popularity, and -1 means nothing has been chosen yet.
     */
    public static int selectedPosition = -1;
    public SortDialogBinding binding;

    /**
     * May stay null, in which case a choice still closes the sheet but reports nothing.
     */
    public SortListener listener;


    public final void bindClickListeners() {

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });


        binding.nameAzRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Position 0 sorts by name ascending; position 1 below uses the same field with
                // isDesc true.
                onSortSelected(0, "name", false);
            }
        });


        binding.nameZaRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onSortSelected(1, "name", true);
            }
        });

        binding.popularityRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Popularity is always requested in descending order.
                onSortSelected(2, "popularity", true);
            }
        });


        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Restores the previous choice from the static position; with -1 no radio is checked.
        if (selectedPosition == 0) {
            binding.nameAzRadio.setChecked(true);
        }
        if (selectedPosition == 1) {
            binding.nameZaRadio.setChecked(true);

        }
        if (selectedPosition == 2) {
            binding.popularityRadio.setChecked(true);

        }
    }

    /**
     * Records the position before dismissing so the next sheet can restore it; the listener is
     * called after dismiss, so it runs with the sheet already closing.
     */
    public final void onSortSelected(int pos, String sortBy, boolean isDesc) {
        String s = "onItemClick() called with: pos = [" + pos + "], sortBy = [" + sortBy + "], isDesc = [" + isDesc + "]";
        selectedPosition = pos;
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        dismiss();
        if (listener != null) {
            listener.onSortChanged(sortBy, isDesc);
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        new StringBuilder("onCreateDialog() called with: savedInstanceState = [").append(savedInstanceState).append("]");

        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        binding = SortDialogBinding.inflate(LayoutInflater.from(getContext()));
        View view = binding.getRoot();

        new CounterThemer(binding).apply();

        bottomSheetDialog.setContentView(view);

        // The root's parent only exists after setContentView, so this lookup has to follow that
        // call.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        this.behavior = behavior;

        bindClickListeners();

        return bottomSheetDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone so it isn't held past the view's lifetime.
        binding = null;
    }


    public interface SortListener {
        void onSortChanged(String sortBy, boolean isDesc);
    }

    public void setListener(SortListener listener) {
        this.listener = listener;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Forces the collapsed state each time the sheet starts; behavior is set in
        // onCreateDialog, which runs before onStart.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

}
