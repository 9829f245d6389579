/*
 * Shows ContentSrc items as grid cells in a RecyclerView and reports taps back to a listener.
 * setItems replaces the whole dataset and refreshes every row; onBindViewHolder passes each item
 * to its holder, which sets the name and loads the avatar image with Glide behind a placeholder. A
 * tap on a cell goes through dispatchItemClick, which looks up the holder's current position and
 * passes the item at that position to the listener.
 */
package app.discover.contentsource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.waztv.R;

import com.bumptech.glide.Glide;

import app.net.model.content.ContentSrc;
import app.net.model.content.DiscoverImg;

import java.util.ArrayList;
import java.util.List;

public final class SourceAdapter extends RecyclerView.Adapter<SourceAdapter.SourceViewHolder> {

    /**
     * Owned by the adapter: setItems copies the caller's elements in, so later changes to the
     * caller's list do not show up here.
     */
    public ArrayList<ContentSrc> dataset = new ArrayList<>();
    public OnItemClickListener listener;
    public final int layoutResId;

    public SourceAdapter(Context context) {

        layoutResId = R.layout.cell_source_item_grid;
    }

    public final void setListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * Clears before adding, so the argument must be non-null, and notifyDataSetChanged redraws
     * every row rather than animating the changes.
     */
    public final void setItems(List<ContentSrc> arrayList) {
        this.dataset.clear();
        this.dataset.addAll(arrayList);
        notifyDataSetChanged();
    }

    public final ContentSrc getItem(int i) {
        ContentSrc contentSrc = dataset.get(i);
        return contentSrc;
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }

    @NonNull
    @Override
    public SourceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        return new SourceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SourceViewHolder holder, int i) {
        ContentSrc contentSrc = dataset.get(i);
        holder.bind(contentSrc);
    }


    public final class SourceViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;


        public SourceViewHolder(View view) {
            super(view);

            View findViewById = view.findViewById(R.id.ivThumb);
            thumbnail = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.tvTitle);
            title = (TextView) findViewById2;

            // Installed once per holder; the position is read at click time, so a recycled holder
            // reports the item it currently shows.
            view.setOnClickListener(v -> dispatchItemClick(SourceAdapter.this, this, v));

        }

        public final void bind(ContentSrc contentSrc) {

            title.setText(contentSrc.getName());
            title.setVisibility(View.VISIBLE);
            thumbnail.setVisibility(View.VISIBLE);
            Glide.with(thumbnail.getContext())
                    .load(getThumbnailUrl(contentSrc))
                    .placeholder(R.drawable.placeholder_01)
                    .into(thumbnail);


        }

        /**
         * Returns the avatar of the item's image, or null when the item has no image.
         */
        public final String getThumbnailUrl(ContentSrc item) {

            DiscoverImg discoverImg = item.getImage();

            if (discoverImg != null) {

                return discoverImg.getAvatar();
            }
            return null;

        }


    }

    static void dispatchItemClick(SourceAdapter sampleThumbnailAdapter, SourceViewHolder sampleThumbnailHolder, View view) {
        OnItemClickListener onItemClickListener = sampleThumbnailAdapter.listener;
        int position = sampleThumbnailHolder.getAdapterPosition();
        // NO_POSITION means the holder no longer matches a row in the adapter, so such taps are
        // dropped, as are all taps while no listener is set.
        if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemClickListener.onItemClick(sampleThumbnailAdapter.getItem(position), position);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(ContentSrc contentSrc, int i);
    }
}
