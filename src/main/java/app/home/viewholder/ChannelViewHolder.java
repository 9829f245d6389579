/*
 * Holds one channel card: bind loads the channel's thumbnail with Glide, and
 * setOnItemClickListener reports the clicked card's adapter position to an ErrorCodeListener.
 */
package app.home.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem;
import com.veltevia.waztv.R;

import app.abtesting.ImageUrls;
import h.d.b.n.view.ErrorCodeListener;
import app.ui.binding.CardContentBinding;
import app.ui.theme3.GradientTextThemer;
import com.bumptech.glide.Glide;

public class ChannelViewHolder extends RecyclerView.ViewHolder {
    public CardContentBinding binding;
    /**
     * Passed to ImageUrls.getChannelImageUrl on every getImageUrl call, so changing it affects
     * only images loaded afterwards.
     */
    public boolean enableCdn = true;

    public ChannelViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = CardContentBinding.bind(itemView);
        new GradientTextThemer(binding).apply();
    }

    private void onItemClick(ErrorCodeListener listener, View view) {
        // The position is read at click time, so it follows moves in the adapter made after the
        // card was bound.
        listener.onErrorCode(getAdapterPosition());
    }

    public final String getImageUrl(String bongoId) {
        return ImageUrls.getChannelImageUrl(bongoId, enableCdn);
    }


    public void bind(ChannelsItem channel) {
        Glide.with(binding.thumbnail.getContext())
                .load(getImageUrl(channel.getBongoId()))
                .placeholder(R.drawable.ph_content_portrait)
                .centerCrop()
                .into(binding.thumbnail);
    }

    public void setOnItemClickListener(ErrorCodeListener errorCodeListener) {
        // A null listener is ignored, and any click handler from an earlier call stays attached.
        if (errorCodeListener == null) return;
        itemView.setOnClickListener(view -> onItemClick(errorCodeListener, view));
    }
}
