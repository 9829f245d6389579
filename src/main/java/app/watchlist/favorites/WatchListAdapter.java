/*
 * Shows media items as themed rows with a title, a premium or TVOD tag, and a poster loaded by
 * Glide. Each holder attaches two click listeners when it is created, and both look up the row's
 * current adapter position at click time before calling the shared listener. addItems appends to
 * the list instead of replacing it, so successive pages build up. removeItem drops a single row
 * and animates its removal.
 */
package app.watchlist.favorites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.mirevio.view.model.watch_list.MediaItem;
import com.veltevia.waztv.R;

import app.subscription.ui2.SubscriptionHelper;
import app.abtesting.ImageUrls;
import app.ui.binding.ConstraintBinding;
import app.ui.theme3.PrimeTagThemer;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WatchListAdapter extends RecyclerView.Adapter<WatchListAdapter.ItemViewHolder> {
    public ArrayList<MediaItem> mediaItems = new ArrayList<>();
    public ItemActionListener listener;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ConstraintBinding binding = ConstraintBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        new PrimeTagThemer(binding).apply();
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(mediaItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mediaItems.size();
    }

    /**
     * Appending means the caller must clear or replace the list itself if it wants a fresh list.
     * notifyDataSetChanged rebinds every row, not only the new ones.
     */
    public final void addItems(List<MediaItem> items) {
        mediaItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The item is removed before notifyItemRemoved so the adapter's size already matches when
     * RecyclerView updates. An out-of-range position throws from ArrayList.remove.
     */
    public final void removeItem(int position) {
        mediaItems.remove(position);
        notifyItemRemoved(position);
    }

    public final MediaItem getItem(int i) {
        return mediaItems.get(i);
    }

    public final void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public interface ItemActionListener {
        void onItemClick(MediaItem mediaItem);
        void onItemActionClick(MediaItem mediaItem, int position);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintBinding binding;

        public ItemViewHolder(ConstraintBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(view -> {
                // The position is read at click time rather than at bind time, so it stays correct
                // after earlier rows are removed. NO_POSITION means the row is no longer backed by
                // data, and such clicks are ignored.
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) listener.onItemClick(getItem(position));
            });

            binding.moreButton.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // The position is passed along with the item so that a handler can later give it
                // to removeItem.
                if (listener != null && position != RecyclerView.NO_POSITION) listener.onItemActionClick(getItem(position), position);
            });
        }

        public final void bind(MediaItem item) {
            binding.title.setText(item.getTitle());

            setPrimeTagVisibility(item.isPremium(), item.isTvod());

            Glide.with(binding.poster.getContext())
                    .load(getImageUrl(item))
                    .placeholder(R.drawable.ph_content_landscape)
                    .into(binding.poster);
        }

        /**
         * Only type "episode" uses getContentImageUrlCopy. Type "content", a null type and any
         * other type all fall through to getContentImageUrl. Intrinsics.areEqual compares the two
         * values with null-safe equality.
         */
        public final String getImageUrl(MediaItem item) {
            if (item.getType() != null && Intrinsics.areEqual(item.getType(), "content")) {
                return ImageUrls.getContentImageUrl(item.getBongoId(), false);
            } else if (item.getType() != null && Intrinsics.areEqual(item.getType(), "episode")) {
                return ImageUrls.getContentImageUrlCopy(item.getBongoId(), false);
            }
            return ImageUrls.getContentImageUrl(item.getBongoId(), false);
        }

        public final void setPrimeTagVisibility(boolean isPremium, boolean isTvod) {
            String message = "setPrimeTagVisibility() called with: isPremium = " + isPremium + ", isTvod = " + isTvod;
            // Both tags are hidden first because a reused holder may still be showing a tag left
            // from its previous item.
            hideView(binding.primeTagContainer.primeTag);
            hideView(binding.tvodTagContainer.tvodTag);
            // At most one tag is shown, and TVOD takes precedence, but only in debug mode. For
            // example, with isPremium true and isTvod true but debug mode off, the prime tag is
            // shown. With both flags false, neither tag is shown.
            if (isTvod && SubscriptionHelper.INSTANCE.isDebugMode()) {
                showView(binding.tvodTagContainer.tvodTag);
            } else if (isPremium) {
                showView(binding.primeTagContainer.primeTag);
            }
        }

        public final void hideView(View view) {
            // Null views are ignored, so a missing tag view does not cause a crash.
            if (view == null) return;
            view.setVisibility(View.GONE);
        }

        public final void showView(View view) {
            if (view == null) return;
            view.setVisibility(View.VISIBLE);
        }
    }
}
