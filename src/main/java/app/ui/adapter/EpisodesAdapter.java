/*
 * Shows a season's episodes as rows with thumbnail, title, duration and a download button that
 * reflects download progress. onCreateViewHolder inflates and themes a row. onBindViewHolder
 * passes the episode, both callbacks and the row position to the holder's bind. Each bind resets
 * the row's visual state before applying the episode's data, because holders are reused between
 * positions. Taps on the thumbnail or download button go through the static onItemClick and
 * onDownloadClick helpers. These drop null episodes and forward the rest to the caller.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.mirevio.view.model.AssetsItem;
import com.veltevia.mirevio.view.model.EpisodesItem;
import com.veltevia.waztv.R;

import app.ui.binding.EpisodeRowBinding;
import app.video.details.VideoDetailsHelper;
import app.ui.theme.ThemeProgressBinder;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.EpisodeViewHolder> {

    /**
     * Holds only the binding from the latest onCreateViewHolder call; it is null until the first
     * row is created.
     */
    public EpisodeRowBinding binding;
    public final List<EpisodesItem> episodes;
    public final Function1<EpisodesItem, Unit> onItemClicked;
    /**
     * Receives the episode, its adapter position at bind time, and the tapped view.
     */
    public final Function3<EpisodesItem, Integer, View, Unit> onDownloadClicked;

    public EpisodesAdapter(
            List<EpisodesItem> dataSet,
            Function1<? super EpisodesItem, Unit> onItemClicked,
            Function3<? super EpisodesItem, ? super Integer, ? super View, Unit> onDownloadClicked
    ) {
        this.episodes = dataSet;
        this.onItemClicked = (Function1<EpisodesItem, Unit>) onItemClicked;
        this.onDownloadClicked = (Function3<EpisodesItem, Integer, View, Unit>) onDownloadClicked;
    }


    public final EpisodeRowBinding getBinding() {
        // Throws NullPointerException if no row has been inflated yet.
        return Objects.requireNonNull(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder viewHolder, int position) {
        viewHolder.bind(
                episodes.get(position),
                onItemClicked,
                onDownloadClicked,
                position
        );
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        this.binding = EpisodeRowBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                viewGroup,
                false
        );
        new ThemeProgressBinder(getBinding()).apply();
        return new EpisodeViewHolder(getBinding());
    }


    @Override
    public int getItemCount() {
        return episodes.size();
    }


    public static final class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public final EpisodeRowBinding binding;
        private final Drawable defaultDownloadIcon;

        public EpisodeViewHolder(EpisodeRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The drawable is read right after inflation, before any bind can swap it. That makes
            // it the layout's own icon, which later binds restore.
            this.defaultDownloadIcon = binding.downloadStatusButton.getDrawable();
        }

        public final void bind(
                final EpisodesItem episode,
                @NonNull Function1<? super EpisodesItem, Unit> onItemClicked,
                @NonNull Function3<? super EpisodesItem, ? super Integer, ? super View, Unit> onDownloadClicked,
                final int position
        ) {
            binding.episodeNameText.setText(episode == null ? null : episode.getTitle());
            // A missing episode or duration is formatted as "0".
            binding.episodeTimeText.setText(
                    VideoDetailsHelper.INSTANCE.formatDuration(
                            episode == null
                                    || episode.getDuration() == null
                                    ? "0"
                                    : episode.getDuration()
                    )
            );

            final Float downloadProgress = episode == null || episode.getDownloadProgress() == null
                    ? null
                    : episode.getDownloadProgress();
            // The icon is restored first because a recycled row may still show the downloaded icon
            // from another episode.
            binding.downloadStatusButton.setImageDrawable(defaultDownloadIcon);
            if (downloadProgress != null) {
                // Progress values above 0 and up to 99 show the bar with the value truncated, so
                // 42.7 draws 42. Other values hide the bar. A value that truncates to 100, such as
                // 100.4, also swaps in the downloaded icon. 0, negatives and values like 99.5 just
                // hide it.
                if (downloadProgress > 0 && downloadProgress <= 99) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(downloadProgress.intValue());
                } else {
                    if (downloadProgress.intValue() == 100) {
                        binding.progressBar.setVisibility(View.GONE);
                        binding.downloadStatusButton.setImageResource(R.drawable.ic_downloaded_ep);
                    } else {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
            } else {
                binding.progressBar.setVisibility(View.GONE);
            }

            // The download button appears only when the episode has a download option; progress is
            // still applied to it beforehand.
            if (episode != null && episode.getDownloadOption() != null) {
                binding.downloadStatusButton.setVisibility(View.VISIBLE);
            } else {
                binding.downloadStatusButton.setVisibility(View.GONE);
            }


            String url = null;
            if (episode != null && episode.getAssets() != null) {
                // Only the first asset whose code is THUMB_LANDSCAPE is used; null assets are
                // skipped by the null-safe code check.
                final List<AssetsItem> landscapeAssets = episode.getAssets()
                        .stream()
                        .filter(
                                assetsItem -> "THUMB_LANDSCAPE".equals(
                                        assetsItem == null ? null : assetsItem.getCode()
                                )
                        )
                        .collect(Collectors.toList());
                // The episode may have no landscape thumbnail
                if (!landscapeAssets.isEmpty() && landscapeAssets.get(0) != null) {
                    url = landscapeAssets.get(0).getLocation();
                }
            }
            // url stays null when there is no matching asset or location; the load still runs with
            // the landscape placeholder drawable set.
            Glide.with(binding.getRoot().getContext())
                    .load(url)
                    .placeholder(R.drawable.ph_content_landscape)
                    .into(binding.previewImage);
            // Both listeners are replaced on every bind, so a recycled row reports its current
            // episode and position.
            binding.previewImage.setOnClickListener(view -> onItemClick(episode, onItemClicked, view));
            binding.downloadStatusButton.setOnClickListener(
                    view -> onDownloadClick(
                            episode,
                            onDownloadClicked,
                            position,
                            view
                    )
            );
        }

    }

    private static void onItemClick(
            @Nullable EpisodesItem episode,
            @NonNull Function1<? super EpisodesItem, Unit> onItemClicked,
            View ignored
    ) {
        // A tap on a row bound with a null episode does nothing.
        if (episode != null) {
            onItemClicked.invoke(episode);
        }
    }

    private static void onDownloadClick(
            @Nullable EpisodesItem episode,
            @NonNull Function3<? super EpisodesItem, ? super Integer, ? super View, Unit> onDownloadClicked,
            int position,
            @NonNull View view
    ) {
        // The view is forwarded so the caller can anchor UI to the tapped button; null episodes
        // are dropped.
        if (episode != null) {
            onDownloadClicked.invoke(episode, position, view);
        }
    }
}
