/*
 * Shows related content as themed image cards in a RecyclerView. Each row loads a landscape image
 * whose URL is built from the item's bongo id, and shows a premium tag when the item is premium. A
 * tap passes the item at the row's current position to the listener. replaceItems swaps the
 * contents of the same list object the adapter was built with.
 */
package app.ui.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.videodetails.model.RelatedContent;

import app.abtesting.CommonUtils;
import app.ui.binding.RecommendedItemBinding;
import app.ui.theme3.BackgroundThemer;

import java.util.List;

public class RelatedContentAdapter extends RecyclerView.Adapter<RelatedContentAdapter.RelatedContentViewHolder> {

    /**
     * The caller's list, held directly; replaceItems clears and refills it in place.
     */
    public List<RelatedContent> items;
    /**
     * May be null, in which case taps are ignored.
     */
    public final OnContentClickListener listener;

    public interface OnContentClickListener {
        void onContentClick(RelatedContent item);
    }

    public RelatedContentAdapter(List<RelatedContent> items, OnContentClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Set to the most recently created row binding; each holder keeps its own binding.
     */
    public RecommendedItemBinding binding;

    /**
     * Empties the current list, adds every element of the given list, then redraws all rows.
     */
    public void replaceItems(List<RelatedContent> list) {
        if (!items.isEmpty()) {
            items.clear();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RelatedContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                       int viewType) {
        binding = RecommendedItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        // The background theme is applied once, when the row is created.
        new BackgroundThemer(binding).apply();
        return new RelatedContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedContentViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class RelatedContentViewHolder extends RecyclerView.ViewHolder {

        public RecommendedItemBinding binding;
        public RelatedContentViewHolder(RecommendedItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            itemView.getRoot().setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            if (listener != null) {
                int adapterPosition = getAdapterPosition();
                // Skips taps while the row has no adapter position.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onContentClick(items.get(adapterPosition));
                }
            }
        }

        public void bind(RelatedContent item) {
            // The image URL is the resolved base path plus the item's bongo id and ".jpg"; Glide
            // loads it into the card image view.
            com.bumptech.glide.Glide.with(binding.getRoot().getContext())
                    .load(app.network.ApiFactory.resolveUrl("https://cdn.video-platform.example/upload/content/landscape/sd/") + item.getBongoId() + ".jpg")
                    .into(binding.recommendedImage);
            // Shows or hides the premium tag based on the item's premium flag.
            CommonUtils.setPrimeTagVisible(item.isPremium(), binding.premiumTag.tagView);
        }
    }
}
