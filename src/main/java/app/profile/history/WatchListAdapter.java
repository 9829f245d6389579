/*
 * RecyclerView adapter showing watch-history media items as rows with a title, a PRIME or TVOD
 * badge and a Glide-loaded poster. setItems replaces the whole list and redraws every row. Each
 * holder looks up its item by adapter position at click time and hands it to the optional
 * listener. Badge visibility is reset on every bind, because recycled holders keep their previous
 * state.
 */
package app.profile.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.mirevio.view.model.watch_list.MediaItem;
import com.veltevia.waztv.R;

import app.abtesting.ImageUrls;
import app.subscription.ui2.SubscriptionHelper;
import app.ui.binding.RowWatchHistoryBinding;
import app.ui.theme3.HeaderThemeApplier;

import java.util.ArrayList;
import java.util.List;

public final class WatchListAdapter
        extends RecyclerView.Adapter<WatchListAdapter.WatchListViewHolder> {

    public ArrayList<MediaItem> items = new ArrayList<>();
    public WatchListListener listener2;

    /**
     * Click listener for watch history items
     */
    public interface   WatchListListener {

        void onItemClick(MediaItem item);
    }

    /**
     * Copies newItems into the adapter's own list, so later changes to newItems are not seen;
     * newItems must be non-null. notifyDataSetChanged redraws all rows, since no per-item
     * difference is computed.
     */
    public final void setItems(List<MediaItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size-1, which is why the click
     * handler checks for NO_POSITION first.
     */
    public final MediaItem getItem(int position) {
        MediaItem item = items.get(position);
        return item;
    }

    public final void setListener(WatchListListener listener) {
        this.listener2 = listener;
    }

    @Override
    public WatchListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowWatchHistoryBinding binding = RowWatchHistoryBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // Theming runs once when the row is created and is not repeated when a holder is rebound
        // to another item.
        new HeaderThemeApplier(binding).apply();
        return new WatchListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(WatchListViewHolder holder, int position) {
        MediaItem item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ViewHolder for watch history items
     */
    public final class WatchListViewHolder extends RecyclerView.ViewHolder {
        public final RowWatchHistoryBinding binding;

        public WatchListViewHolder(RowWatchHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Set click listener for item
            binding.getRoot().setOnClickListener(view -> {
                // The listener is read at click time, so a listener set after rows were bound
                // still receives clicks, and a null listener makes clicks do nothing.
                WatchListListener listener = WatchListAdapter.this.listener2;
                // The position is read at click time rather than captured in bind, so it stays
                // correct after items move. NO_POSITION, which RecyclerView reports for a holder
                // no longer tied to an item, is ignored.
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(getItem(position));
                }
            });
        }

        public final void bind(MediaItem item) {
            // Bind title
            binding.tvTitle.setText(item.getTitle());

            // Update tag visibility (PRIME/TVOD)
            boolean isTvod = item.isTvod();
            boolean isPrime = item.isPremium();
            updateBadges(isPrime, isTvod);

            // Load thumbnail
            String imageUrl = getPosterUrl(item);
            com.bumptech.glide.Glide.with(binding.ivThumb.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.ph_content_landscape)
                    .into(binding.ivThumb);
        }

        /**
         * Only type "episode" uses getContentImageUrlCopy. "content", any other type and a null
         * type all fall through to getContentImageUrl. Both are called with getBongoId and false.
         */
        public final String getPosterUrl(MediaItem item) {
            String type = item.getType();
            String id = item.getBongoId();


            if (type != null) {

                if (type.equals("content")) {
                    return ImageUrls.getContentImageUrl(id, false);
                }
                if (type.equals("episode")) {
                    return ImageUrls.getContentImageUrlCopy(id, false);
                }
            }
            return ImageUrls.getContentImageUrl(item.getBongoId(), false);

        }

        /**
         * Both badges are hidden first so a recycled holder does not keep the previous item's
         * badge. TVOD takes precedence over PRIME, but only while
         * SubscriptionHelper.INSTANCE.isDebugMode() is true. For example, outside debug mode an
         * item that is both TVOD and premium shows PRIME, and a TVOD-only item shows no badge.
         */
        public final void updateBadges(boolean isPrime, boolean isTvod) {

            hideView(binding.primeTagBinding.llPrimeTag);
            hideView(binding.tvodTagBinding.llTvodTag);

            if (isTvod && SubscriptionHelper.INSTANCE.isDebugMode()) {
                showView(binding.tvodTagBinding.llTvodTag);
            } else if (isPrime) {
                showView(binding.primeTagBinding.llPrimeTag);
            }
        }

        /**
         * Null checks let a binding that lacks a tag view pass through without error.
         */
        public final void hideView(View view) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        public final void showView(View view) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

    }
}
