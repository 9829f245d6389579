/*
 * Shows a RecyclerView of content sources with a single selection mark, and the last position is
 * drawn as a see-all cell instead of its source. A tap on that last cell goes to the listener's
 * onSeeAllClick. A tap elsewhere goes through setChecked, which clears every source's checked flag
 * and toggles the tapped one, and the listener then receives the item at checkedPosition. Binding
 * styles each cell from the checked flag stored on the ContentSrc objects, so the selection lives
 * in the list data. setItems replaces that list whole.
 */
package app.discover.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.waztv.R;

import app.net.model.content.ContentSrc;
import app.net.model.content.DiscoverImg;
import app.ui.navtheme.ColorTextThemer;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Source adapter
 */
public final class SourceAdapter extends RecyclerView.Adapter<SourceAdapter.SourceViewHolder> {

    public interface SourceItemListener {
        void onItemSelected(ContentSrc item, int index);
        void onSeeAllClick();
    }

    /**
     * One layout serves both the source cells and the see-all cell; bind and showSeeAll switch
     * which child views are visible.
     */
    public final int layoutRes;

    public SourceItemListener listener;
    /**
     * Stays -1 until the first selection, and afterwards records the last tapped position even
     * when that tap unchecked the item.
     */
    public int checkedPosition;

    // data
    public ArrayList<ContentSrc> dataset = new ArrayList<>();

    public SourceAdapter(Context context) {
        this.layoutRes = R.layout.cell_source_item;
        this.checkedPosition = -1;
    }

    @NonNull
    @Override
    public SourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(layoutRes, parent, false);
        return new SourceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SourceViewHolder holder, int position) {
        // The last index shows the see-all cell, so the source stored there is read but never
        // drawn: a list of three sources shows two source cells and one see-all cell.
        ContentSrc item = dataset.get(position);
        if (position == getItemCount() - 1) {
            holder.showSeeAll();
        } else {
            holder.bind(item);
        }
    }

    public void setListener(@NonNull SourceItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }

    /**
     * Replaces the whole list and leaves checkedPosition unchanged.
     */
    public void setItems(List<ContentSrc> items) {
        dataset.clear();
        dataset.addAll(items);
        notifyDataSetChanged();
    }

    public ContentSrc getItem(int index) {
        return dataset.get(index);
    }


    /**
     * Set as checked
     * @param position Index (position) value
     */
    public void setChecked(int position) {
        // Negative positions, including the initial -1, are ignored; a position at or past the
        // list size throws from ArrayList.get.
        if (position < 0) return;
        // The prior state is read before the loop below clears it, so tapping a checked source
        // unchecks it. For example, with source 2 checked, tapping 2 leaves none checked, while
        // tapping 3 checks only 3.
        boolean isChecked = getItem(position).isChecked();

        checkedPosition = position;
        // Debug message, built but not used
        String logMessage = "setChecked: checkedPositionA: " + position;
        for (ContentSrc item : dataset) {
            item.setChecked(false);
        }
        dataset.get(position).setChecked(!isChecked);
        // Full refresh, since the previously checked row also has to be redrawn unchecked.
        notifyDataSetChanged();
        logMessage = "setChecked: checkedPositionB: " + checkedPosition;
    }

    public final class SourceViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumb;
        public View selectedTag;
        public TextView title;
        public TextView seeAll;
        public View halfCircleOverlay;

        public SourceViewHolder(View v) {
            super(v);
            thumb = v.findViewById(R.id.ivThumb);
            selectedTag = v.findViewById(R.id.viewSelected);
            title = v.findViewById(R.id.tvTitle);
            seeAll = v.findViewById(R.id.tvSeeAll);
            halfCircleOverlay = v.findViewById(R.id.viewHalfCircleOverlay);

            v.setOnClickListener(view -> {
                int adapterPosition = getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) return;
                // The last position is the see-all cell, so a tap there never changes the
                // selection.
                if (adapterPosition == getItemCount() - 1) {
                    Optional.ofNullable(listener).ifPresent(SourceItemListener::onSeeAllClick);
                    return;
                }

                // setChecked runs first so the listener sees the updated flag, and onItemSelected
                // is called even when the tap just unchecked the source.
                setChecked(adapterPosition);
                Optional.ofNullable(listener).ifPresent(l -> l
                            .onItemSelected(getItem(checkedPosition), checkedPosition));
            });

            // Theming is applied once at creation, and bind later switches the title between the
            // hint and title styles.
            ColorTextThemer.styler.applyPrimaryText(title);
            ColorTextThemer.styler.applyPrimaryText(seeAll);
            ColorTextThemer.styler.applyViewBackground(halfCircleOverlay);
        }

        /**
         * Each visibility is set explicitly because a recycled holder may come from the see-all
         * cell, which hides the title and thumbnail.
         */
        public void bind(ContentSrc item) {

            title.setText(item.getName());
            title.setVisibility(View.VISIBLE);
            seeAll.setVisibility(View.GONE);
            thumb.setVisibility(View.VISIBLE);

            Glide.with(thumb.getContext())
                    .load(getImageUrl(item))
                    .placeholder(R.drawable.placeholder_01)
                    .into(thumb);
            selectedTag.setVisibility(View.GONE);

            // The hint style is the default and gives way to the title style only for the checked
            // source, so a row that was checked loses its title style once unchecked.
            ColorTextThemer.styler.applyHintText(title);
            if (item.isChecked()) {
                selectedTag.setVisibility(View.VISIBLE);
                ColorTextThemer.styler.applyTitleText(title);
            }
        }

        public void showSeeAll() {
            title.setVisibility(View.GONE);
            seeAll.setVisibility(View.VISIBLE);
            thumb.setVisibility(View.GONE);
            selectedTag.setVisibility(View.GONE);
        }

        /**
         * Uses the avatar image and returns null when the source has no image object.
         */
        public String getImageUrl(ContentSrc item) {
            DiscoverImg img = item.getImage();
            return img == null ? null : img.getAvatar();
        }
    }
}
