/*
 * Feeds a RecyclerView with channel cells from a list supplied by the caller. Each cell is sized
 * as a square a quarter of the screen wide, and taps go to a ContentClickListener as the tapped
 * ChannelsItem. The adapter keeps the caller's list object, not a copy, so addChannels and
 * replaceChannels change that list too, and each change redraws every row through
 * notifyDataSetChanged. Clicks are wired once per view holder in onCreateViewHolder, so
 * setListener has to be called before the RecyclerView creates its holders.
 */
package app.navigation2;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem;
import com.veltevia.waztv.R;

import app.home.contract2.ContentClickListener;
import app.home.viewholder.ChannelViewHolder;
import app.home.viewholder.ViewHolderFactory;
import h.d.b.n.view.ErrorCodeListener;
import app.abtesting.CommonUtils;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelViewHolder> {

    public ContentClickListener listener;

    public final List<ChannelsItem> channels;

    public ChannelAdapter(List<ChannelsItem> channels) {
        this.channels = channels;
    }

    public void addChannels(List<ChannelsItem> list) {
        channels.addAll(list);
        notifyDataSetChanged();
    }

    public void replaceChannels(List<ChannelsItem> list) {
        channels.clear();
        addChannels(list);
    }

    /**
     * When no display metrics are available, the inflated layout size is left unchanged. Example:
     * a 1080-pixel-wide screen and a getDpiBucket result of 10 give 1080 / 4 − 10 = 260, so the
     * cell becomes 260 by 260.
     */
    public final void applySize(ChannelViewHolder viewHolder) {
        DisplayMetrics metrics = CommonUtils.getDisplayMetrics2(viewHolder.itemView.getContext());
        if (metrics != null) {
            int width = metrics.widthPixels / 4 - CommonUtils.getDpiBucket(viewHolder.itemView.getContext());
            int height = width;
            viewHolder.itemView.getLayoutParams().width = width;
            viewHolder.itemView.getLayoutParams().height = height;
        }
    }

    public ChannelsItem getChannel(int position) {
        return channels.get(position);
    }

    public final int getLayoutRes() {
        return R.layout.view_channel;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        ChannelsItem channelsItem = getChannel(position);
        applySize(holder);
        holder.bind(channelsItem);
        CommonUtils.setPrimeTagVisible(channelsItem.isPremium(), holder.binding.tagContainer.primeTag);
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewHolderFactory.inflateLayout(getLayoutRes(), parent);
        ChannelViewHolder holder = new ChannelViewHolder(itemView);
        if (this.listener != null) {
            holder.setOnItemClickListener(new ErrorCodeListener() {
                @Override
                public void onErrorCode(int position) {
                    // A holder that is no longer bound to an adapter position reports NO_POSITION,
                    // which is -1, and getChannel(-1) would throw from List.get, so the tap is
                    // dropped.
                    if (position == RecyclerView.NO_POSITION) return;
                    listener.onChannelSelected(getChannel(position));
                }
            });
        }
        return holder;
    }

    public void setListener(ContentClickListener listener) {
        this.listener = listener;
    }
}
