/*
 * Feeds a RecyclerView of landscape content thumbnails from an internal list of ContentsItem.
 * getItemViewType marks positions that are multiples of DiscoverHomeFragment.BLOCK_SIZE as large,
 * and onCreateViewHolder inflates the matching layout. Each view holder loads the item's landscape
 * image with Glide and shows at most one of the prime and tvod tags. It reports clicks to an
 * optional listener with the item and its adapter position. setItems either appends to or replaces
 * the list and then refreshes every row.
 */
package app.discover.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.waztv.R;

import app.net.model.content.DiscoverImg;
import app.subscription.ui2.SubscriptionHelper;
import app.ui.navtheme.ViewTintThemer;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Home landscape content adapter
 */
public final class LandscapeContentAdapter extends
        RecyclerView.Adapter<LandscapeContentAdapter.LandscapeViewHolder> {

    /**
     * Layout ids for the large and small cells, fixed in the constructor and picked per view type
     * in onCreateViewHolder.
     */
    public final int largeLayoutRes;
    public final int smallLayoutRes;

    /**
     * Optional click receiver; clicks are dropped while it is null.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ContentsItem item, int index);
    }

    // data
    public ArrayList<ContentsItem> dataset = new ArrayList<>();

    public LandscapeContentAdapter(Context context) {
        this.largeLayoutRes = R.layout.cell_content_landscape_cs_large_item;
        this.smallLayoutRes = R.layout.cell_content_landscape_cs;
    }

    @NonNull
    @Override
    public LandscapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are ColumnType ordinals, so any value other than the large ordinal falls
        // through to the small layout.
        if (viewType == ColumnType.LARGE_COLUMN.ordinal()) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(largeLayoutRes, parent, false);
            return new LandscapeViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(smallLayoutRes, parent, false);
            return new LandscapeViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull LandscapeViewHolder holder, int position) {
        // Throws if position is outside the list; RecyclerView binds only positions below
        // getItemCount.
        ContentsItem item = dataset.get(position);
        holder.bind(item);
    }

    /**
     * Position 0 is always large because 0 modulo any block size is 0; with a block size of 4,
     * positions 0, 4 and 8 get the large cell and the rest get the small one.
     */
    @Override
    public int getItemViewType(int position) {
        // Every n-th position gets the large layout
        ColumnType type = (position % DiscoverHomeFragment.BLOCK_SIZE) == 0
                ? ColumnType.LARGE_COLUMN: ColumnType.SMALL_COLUMN;
        return type.ordinal();
    }

    public void setListener(@NonNull OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }

    /**
     * With isClearDataset false the new items go after the current ones, and with true they
     * replace them; notifyDataSetChanged redraws every row either way.
     */
    public void setItems(List<? extends ContentsItem> items, boolean isClearDataset) {
        if (isClearDataset) {
            dataset.clear();
        }
        dataset.addAll(items);
        notifyDataSetChanged();
    }

    public ContentsItem getItem(int index) {
        return dataset.get(index);
    }

    public final class LandscapeViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumb;
        public View primeTag;
        public View tvodTag;

        public LandscapeViewHolder(View v) {
            super(v);
            thumb = v.findViewById(R.id.ivThumb);
            primeTag = v.findViewById(R.id.viewPrimeTag);
            tvodTag = v.findViewById(R.id.viewTvodTag);

            // Tinting is applied once per holder when it is created, not on each bind.
            ViewTintThemer.styler.applyViewTint(this.itemView);

            // The listener and item are looked up at click time, so a listener set after binding
            // still gets clicks. NO_POSITION is skipped because the holder may be detached or
            // waiting for a layout pass.
            v.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Optional.ofNullable(listener)
                        .ifPresent(listener -> listener
                                .onItemClick(getItem(position), position));
            });
        }

        public void bind(ContentsItem item) {

            // Update prime & tvod tags
            updateTags(item.isPremium(), item.isTvod());

            // Load thumb
            Glide.with(thumb.getContext())
                    .load(getImageUrl(item))
                    .placeholder(R.drawable.ph_content_landscape)
                    .into(thumb);
        }

        /**
         * Returns null when the item has no image object, and Glide is then given a null model.
         */
        public String getImageUrl(ContentsItem item) {
            DiscoverImg img = item.getImage();
            return img == null ? null : img.getLandscape();
        }

        /**
         * Both tags are hidden first so a recycled holder does not keep a tag from its previous
         * item. The tvod tag shows only for a tvod item while SubscriptionHelper reports debug
         * mode, and otherwise a premium item gets the prime tag. An item that is both tvod and
         * premium shows the prime tag outside debug mode.
         */
        public void updateTags(boolean isPrime, boolean isTvod) {
            hide(primeTag);
            hide(tvodTag);
            if (isTvod && SubscriptionHelper.INSTANCE.isDebugMode()) {
                show(tvodTag);
            } else if (isPrime) {
                show(primeTag);
            }
        }

        /**
         * hide and show ignore null, since findViewById returns null when a layout lacks that tag
         * view.
         */
        public void hide(View tag) {
            if (tag == null) return;
            tag.setVisibility(View.GONE);
        }

        public void show(View tag) {
            if (tag == null) return;
            tag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the ordinals are used, as RecyclerView view types, so reordering the constants swaps
     * which layout counts as large.
     */
    public enum ColumnType {

        LARGE_COLUMN, SMALL_COLUMN
    }
}
