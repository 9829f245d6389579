/*
 * RecyclerView adapter that shows one quality label per row in a QualityViewHolder. The listener
 * in itemClickListener is given to each holder when the holder is created.
 */
package app.player.sheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class QualityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * The constructor replaces this empty list with the caller's list, which is stored by
     * reference.
     */
    public List<String> items = new ArrayList<>();

    /**
     * Holders keep the listener they were created with, so it must be set before rows are created.
     */
    public QualityItemClickListener itemClickListener;

    public QualityAdapter(Context context, List<String> items) {
        this.items = items;
        String message = "RVAdapterBottomSheetItem: " + items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Every holder made by onCreateViewHolder is a QualityViewHolder.
        if (viewHolder instanceof QualityViewHolder) {
            String item = items.get(position);
            ((QualityViewHolder)viewHolder).bind(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutRes = QualityViewHolder.getLayoutRes();
        // attachToRoot is false because the RecyclerView attaches row views itself.
        View view = inflater.inflate(layoutRes, viewGroup, false);
        return new QualityViewHolder(view, itemClickListener);
    }
}
