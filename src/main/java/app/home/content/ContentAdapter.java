/*
 * Shows content items as portrait thumbnails in a RecyclerView and lets the user toggle a checked
 * state on each one by tapping it. setItems replaces the backing list. Each tap flips the item's
 * flag, notifies the optional listener and rebinds every row. bind shows the selection overlay
 * only for checked items, and getCheckedItems collects the current selection.
 */
package app.home.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.abtesting.ImageUrls;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.waztv.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentViewHolder> {

    /**
     * setItems copies references into this list, so the ContentsItem objects are shared with the
     * caller and their checked flags change there as well.
     */
    private ArrayList<ContentsItem> dataset = new ArrayList<>();
    private OnItemClickListener listener;
    private final int layoutRes = R.layout.cell_content_portrait_up;

    public interface OnItemClickListener {
        void onItemClick(ContentsItem item, int position);
    }

    /**
     * Clears before adding, so passing the same list twice shows it once; an empty list leaves no
     * rows.
     */
    public void setItems(@NotNull List<? extends ContentsItem> items) {
        this.dataset.clear();
        this.dataset.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    public List<ContentsItem> getCheckedItems() {
        // Scans in display order and keeps that order; with nothing checked it returns an empty
        // list, not null.
        ArrayList<ContentsItem> list = new ArrayList<>();
        for (ContentsItem c : this.dataset) {
            if (c.isChecked()) {
                list.add(c);
            }
        }
        return list;
    }

    public ContentsItem getItem(int position) {
        return dataset.get(position);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        holder.bind(dataset.get(position));
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(layoutRes, parent, false);
        return new ContentViewHolder(v);
    }

    public void setListener(@NotNull OnItemClickListener listener) {
        this.listener = listener;
    }

    public final class ContentViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnail;
        private LinearLayout selectionView;

        public ContentViewHolder(@NotNull View v) {
            super(v);
            thumbnail = v.findViewById(R.id.ivThumb);
            selectionView = v.findViewById(R.id.viewSelection);
            v.setOnClickListener(view -> {
                // NO_POSITION means the holder is not tied to a current row, for example during a
                // data refresh, so the tap is ignored rather than indexing the list with -1.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                boolean status = dataset.get(getAdapterPosition()).isChecked();
                dataset.get(getAdapterPosition()).setChecked(!status);
                // The listener runs after the flag flips, so it sees the new state: tapping an
                // unchecked item passes an item whose isChecked() is now true.
                if (listener != null) {
                    listener.onItemClick(getItem(getAdapterPosition()), getAdapterPosition());
                }
                // Rebinding every row lets bind show or hide the overlay for the toggled item.
                notifyDataSetChanged();
            });
        }

        public void bind(@NotNull ContentsItem item) {
            this.selectionView.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
            // The URL comes from ImageUrls using getBongoId(). Glide then loads it into the
            // thumbnail and shows ph_content_portrait until the image arrives.
            String imgUrl = getImageUrl(item);

            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(thumbnail.getContext())
                    .load(imgUrl)
                    .placeholder(R.drawable.ph_content_portrait))
                    .into(thumbnail);
        }

        public String getImageUrl(@NotNull ContentsItem item) {
            return ImageUrls.getContentImageUrl(item.getBongoId(), true);
        }
    }
}
