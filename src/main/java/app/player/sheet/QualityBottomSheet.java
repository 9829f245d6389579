/*
 * Bottom sheet dialog listing the video quality labels from the R.array.video_qualities resource.
 * onCreateDialog inflates the layout, gets the BottomSheetBehavior, fills the list through
 * QualityAdapter and registers itself as the adapter's click handler. QualityViewHolder sends taps
 * back to handleItemClick, which collapses and dismisses the sheet and passes the chosen label to
 * listener.
 */
package app.player.sheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevio.bongoplayerlib.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QualityBottomSheet extends BottomSheetDialogFragment
        implements QualityItemClickListener
{
    public QualityAdapter adapter;
    public RecyclerView recyclerView;
    public BottomSheetBehavior behavior;
    /**
     * Set by the host; when null, a tap only closes the sheet.
     */
    public QualitySelectionListener listener;

    /**
     * Relies on behavior and adapter, which onCreateDialog assigns, and on position being a row
     * index into adapter.items.
     */
    public void handleItemClick(View itemView, int position, int id) {
        String message = "onRecyclerViewItemClick: " + position;
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        dismiss();
        if (listener != null) {
            // The label is read after dismiss, from the list the adapter still holds.
            String quality = adapter.items.get(position);
            listener.onItemSelected(position, quality);
        }
    }

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.bplayer_bottom_sheet, null);
        dialog.setContentView(view);
        // The behavior belongs to the container that setContentView wraps the view in, so it must
        // be fetched after that call.
        behavior = BottomSheetBehavior.from((View) view.getParent());

        recyclerView = view.findViewById(R.id.rvBottomSheetOptions);
        FragmentActivity context = getActivity();
        String[] array = getResources().getStringArray(R.array.video_qualities);
        List<String> list = Arrays.asList(array);
        // Arrays.asList gives a fixed-size list, so the labels are copied into an ArrayList.
        ArrayList<String> items = new ArrayList<>(list);

        String message = "getItems: " + items.toString();
        adapter = new QualityAdapter(context, items);
        context = getActivity();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // Holders capture this listener when they are created, so it is set here before any rows
        // are laid out.
        adapter.itemClickListener = this;

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet is collapsed to its peek height each time the fragment starts.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Told the tapped row's position and its quality label.
     */
    public interface QualitySelectionListener
    {
        void onItemSelected(int position, String item);
    }
}
