/*
 * Shows a list of episodes in a RecyclerView, with one themed row per episode showing its title
 * and duration. A tap looks up the episode by the row's current adapter position, passes it to the
 * optional listener, then records that position as selected and rebinds the row. addEpisodes
 * appends to the same list object the adapter was built with.
 */
package app.ui.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.videodetails.model.Episode;

import app.ui.binding.SingleEpisodeBinding;
import app.ui.theme3.ImageCardThemer;

import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {

    /**
     * The caller's list, used directly and not copied; addEpisodes mutates it.
     */
    public List<Episode> episodes;

    /**
     * Holds only the most recently inflated row binding; each holder keeps its own binding.
     */
    public SingleEpisodeBinding binding;

    public OnEpisodeClickListener listener;

    /**
     * -1 means no row has been tapped yet.
     */
    public int selectedPosition = -1;

    public EpisodeAdapter(List<Episode> episodes) {
        this.episodes = episodes;
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        holder.bind(episodes.get(position));
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = SingleEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        // The card theme is applied once, when the row is created, so it is not reapplied when the
        // row is rebound.
        new ImageCardThemer(binding).apply();
        return new EpisodeViewHolder(binding);
    }

    public void setListener(OnEpisodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    /**
     * Appends in place and refreshes the whole list, not just the new range.
     */
    public void addEpisodes(List<Episode> newEpisodes) {
        episodes.addAll(newEpisodes);
        notifyDataSetChanged();
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        private final SingleEpisodeBinding itemBinding;

        public EpisodeViewHolder(SingleEpisodeBinding itemView) {
            super(itemView.getRoot());
            itemBinding = itemView;
            itemView.getRoot().setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            int position = getAdapterPosition();
            // Ignores taps that arrive while the row has no adapter position, such as during
            // removal.
            if (position == RecyclerView.NO_POSITION) return;

            if (listener != null) {
                listener.onEpisodeClick(episodes.get(getAdapterPosition()));
            }

            // Updated after the listener runs, then only this row is redrawn.
            selectedPosition = getAdapterPosition();
            notifyItemChanged(selectedPosition);
        }

        public void bind(Episode episode) {
            itemBinding.nameText.setText(episode.getTitle());
            if (episode.getDuration() != null) {
                // Converts the duration to a string by concatenation; a null duration shows as
                // empty text.
                itemBinding.durationText.setText("" + episode.getDuration());
            } else {
                itemBinding.durationText.setText("");
            }
        }
    }

    public interface OnEpisodeClickListener {
        void onEpisodeClick(Episode episode);
    }
}
