/*
 * Binds channel items to grid cells: each cell is inflated and themed, shows the channel image
 * loaded by Glide with a placeholder, and shows a premium tag when the channel is marked premium.
 * The adapter keeps its own list, filled by setChannels, and a tap passes the tapped item to the
 * click listener.
 */
package app.catchup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem;
import com.veltevia.waztv.R;

import app.ui.binding.SingleMoreTvItemBinding;
import app.ui.theme3.FrameThemeApplier;
import app.home.contract2.ContentClickListener;
import app.abtesting.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {

    public List<ChannelsItem> channels;

    public ContentClickListener clickListener;

    /**
     * Binding of the most recently created cell; each onCreateViewHolder overwrites it, while
     * every holder keeps its own reference.
     */
    public SingleMoreTvItemBinding itemBinding;


    public ChannelAdapter(List<ChannelsItem> items) {
        this.channels = items;
    }

    public ChannelAdapter() {
        channels = new ArrayList<>();
    }

    /**
     * Copies the given items into the adapter's own list, replacing the old ones. A null or empty
     * argument leaves the current items in place, yet the view is still told that the data
     * changed.
     */
    public void setChannels(List<ChannelsItem> channel) {
        if (channel != null) {
            if (channel.size() > 0) {
                if (channels.size() > 0) {
                    channels.clear();

                }
                channels.addAll(channel);
            }
        }

        notifyDataSetChanged();


    }

    public void setClickListener(ContentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the cell's root receives no layout params from the
        // RecyclerView at this point.
        itemBinding = SingleMoreTvItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        new FrameThemeApplier(itemBinding).apply();
        return new ChannelViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        holder.bind(channels.get(position));


    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public SingleMoreTvItemBinding binding;

        public ChannelViewHolder(@NonNull SingleMoreTvItemBinding bindingItem) {
            super(bindingItem.getRoot());
            binding = bindingItem;


            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the item is being removed or
                    // the data is reset, so such taps are dropped instead of reading a wrong
                    // index.
                    int position = getAdapterPosition();
                    if (clickListener != null && position != RecyclerView.NO_POSITION) {
                        clickListener.onChannelSelected(channels.get(position));
                    }
                }
            });
        }

        public void bind(ChannelsItem channel) {

            BaseRequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.banner_placeholder);

            // The image path is the resolved base plus the channel's id and .png; the placeholder
            // shows until Glide finishes.
            Glide.with(binding.getRoot())
                    .load(app.network.ApiFactory.resolveUrl("http://cdn.media.example/upload/channels/landscape/") + channel.getBongoId() + ".png")
                    .apply(options)
                    .into(binding.contentImage);

            if (channel != null) {
                CommonUtils.setPrimeTagVisible(channel.isPremium(), binding.premiumTag.tagTitle);

            }
        }
    }


}
